/*
 * Harmful effect that, on removal, first lets the base class undo its attribute changes and then
 * calls PanickedEffectEffectExpiresProcedure with the entity.
 */
package net.mcreator.qliphothprotocol.potion;

import net.mcreator.qliphothprotocol.procedures.PanickedEffectEffectExpiresProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class PanickedEffectMobEffect extends MobEffect {
    public PanickedEffectMobEffect() {
        super(MobEffectCategory.HARMFUL, -10066330);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        PanickedEffectEffectExpiresProcedure.execute(entity);
    }

    /**
     * Answers true for every duration and amplifier, although no tick behaviour is defined here.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
