package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect: shows that sanity has fallen to the critical mark. Other code looks it up; it does nothing itself.
 */
public class SanityCriticalMobEffect extends MobEffect {
	public SanityCriticalMobEffect() {
		super(MobEffectCategory.HARMFUL, -10092544);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
