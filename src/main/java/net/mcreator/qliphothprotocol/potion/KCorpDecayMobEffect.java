package net.mcreator.qliphothprotocol.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Harmful effect. Its only behaviour here is its colour and the true result below.
 */
public class KCorpDecayMobEffect extends MobEffect {
    public KCorpDecayMobEffect() {
        super(MobEffectCategory.HARMFUL, -13369549);
    }

    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
