package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect: shows that the Waxen Pinion E.G.O. is active. Other code looks it up; it does nothing itself.
 */
public class WaxenMobEffect extends MobEffect {
	public WaxenMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13312);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
