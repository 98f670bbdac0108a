/*
 * Plain harmful effect that sets only its category and colour and answers true to the per-tick
 * check.
 */
package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SinkingMobEffect extends MobEffect {
    public SinkingMobEffect() {
        super(MobEffectCategory.HARMFUL, -14019886);
    }

    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
