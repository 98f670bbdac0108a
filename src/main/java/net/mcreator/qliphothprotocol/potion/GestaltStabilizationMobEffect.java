/*
 * Beneficial effect that hooks both ends of its lifetime. When it is applied, the base attribute
 * setup runs and then GestaltStabilizationEffectStartedappliedProcedure is called. When it is
 * removed, the base teardown runs and then GestaltStabilizationEffectExpiresProcedure is called.
 */
package net.mcreator.qliphothprotocol.potion;

import net.mcreator.qliphothprotocol.procedures.GestaltStabilizationEffectExpiresProcedure;
import net.mcreator.qliphothprotocol.procedures.GestaltStabilizationEffectStartedappliedProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class GestaltStabilizationMobEffect extends MobEffect {
    public GestaltStabilizationMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -5754193);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        // Called after super, so the base attribute modifiers are already applied when the
        // procedure sees the entity.
        GestaltStabilizationEffectStartedappliedProcedure.execute(entity);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        // Called after super, once the base attribute modifiers have been removed.
        GestaltStabilizationEffectExpiresProcedure.execute(entity);
    }

    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
