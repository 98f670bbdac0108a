package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect: shows that sanity has fallen below zero. Other code looks it up; it does nothing itself.
 */
public class SanityLowMobEffect extends MobEffect {
	public SanityLowMobEffect() {
		super(MobEffectCategory.HARMFUL, -6710887);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
