/*
 * Harmful status effect whose tick hook passes the affected entity and its level to
 * BleedingOnEffectActiveTickProcedure, which decides when damage actually lands.
 */
package net.mcreator.qliphothprotocol.potion;

import net.mcreator.qliphothprotocol.procedures.BleedingOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BleedingMobEffect extends MobEffect {
    public BleedingMobEffect() {
        super(MobEffectCategory.HARMFUL, -7989995);
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        BleedingOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity);
    }

    /**
     * True for every duration and amplifier, so the tick hook runs each tick and the 20-tick
     * pacing is left to the procedure.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
