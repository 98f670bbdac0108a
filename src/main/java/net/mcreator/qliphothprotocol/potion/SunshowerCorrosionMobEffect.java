package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect: shows that the Sunshower E.G.O. has corroded. Other code looks it up; it does nothing itself.
 */
public class SunshowerCorrosionMobEffect extends MobEffect {
	public SunshowerCorrosionMobEffect() {
		super(MobEffectCategory.HARMFUL, -10053121);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
