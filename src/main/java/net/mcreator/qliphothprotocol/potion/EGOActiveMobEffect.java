package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect: shows that E.G.O. is manifested. Other code looks it up; it does nothing itself.
 */
public class EGOActiveMobEffect extends MobEffect {
	public EGOActiveMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -26317);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
