/*
 * Harmful effect with no behaviour of its own: it supplies a fixed translation key and an empty
 * cure list.
 */
package net.mcreator.qliphothprotocol.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

public class EGOCooldownMobEffect extends MobEffect {
    public EGOCooldownMobEffect() {
        super(MobEffectCategory.HARMFUL, -45472);
    }

    public String m_19481_() {
        return "effect.qliphoth_protocol.ego_cooldown";
    }

    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    /**
     * A fresh empty list on each call means no item is accepted as a cure for this effect.
     */
    public List<ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }
}
