/*
 * Pairs the base effect teardown with a follow-up procedure call, in that order, and otherwise
 * acts as a plain harmful effect.
 */
package net.mcreator.qliphothprotocol.potion;

import net.mcreator.qliphothprotocol.procedures.KCorpDecayEffectExpiresProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * Harmful effect that runs KCorpDecayEffectExpiresProcedure when it is removed.
 */
public class KCorpDecayMobEffect extends MobEffect {
    public KCorpDecayMobEffect() {
        super(MobEffectCategory.HARMFUL, -13369549);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        // Runs only after the super call has finished removing the base attribute changes.
        KCorpDecayEffectExpiresProcedure.execute(entity);
    }

    /**
     * Answers true for any duration and amplifier, although this class adds no per-tick work.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
