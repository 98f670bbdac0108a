package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect: shows that trail of afterimages that the client draws behind a dodging player. Other code looks it up; it does nothing itself.
 */
public class GhostTrailMobEffect extends MobEffect {
	public GhostTrailMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -3355444);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
