package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect: shows that the Sunshower E.G.O. is active. Other code looks it up; it does nothing itself.
 */
public class SunshowerMobEffect extends MobEffect {
	public SunshowerMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6697729);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
