/*
 * Listens for living-entity damage and reacts to tagged armour. A damaged player wearing a
 * boss_orders chest piece or an empowered_shot head piece receives a timed effect, gated by a
 * cooldown deadline kept in that player's persistent data. An attacking player wearing a
 * stigma_weaponry chest piece has a 15% chance to call m_20254_(3) on the victim. The event hook
 * forwards to the private execute, and the public overload passes a null event to it.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BossOrdersProcedureProcedure {
    // Event hook for when an entity takes damage
    @SubscribeEvent
    public static void entityTakesDamage(LivingDamageEvent event) {
        if (event != null && event.getEntity() != null) {
            // The attacker comes from the damage source and may be null. In that case execute
            // returns before any armour check, so damage without an attacker entity triggers
            // neither the defensive nor the offensive effects.
            execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
        }
    }

    public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
        execute(null, world, entity, sourceentity);
    }

    // Checks the armor pieces worn by the damaged player and the attacking player, and applies their effects
    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
        if (entity == null || sourceentity == null)
            return;

        double order_count = 0;

        // --- DEFENSIVE ARMOR CHECKS ---
        // Chest (Boss Orders)
        if (entity instanceof Player && (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:boss_orders")))) {
            // The cooldown is a stored game-time deadline, and a missing key reads 0, so the first
            // qualifying hit always passes. For example, a trigger at game time 5000 stores 6200,
            // and hits before 6200 are ignored.
            if (world.m_6106_().m_6793_() >= (entity.getPersistentData().m_128459_("boss_orders_cooldown"))) {
                {
                    Entity _ent = entity;
                    if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
                        // Lasts 300 ticks at amplifier 0; the two flags make it non-ambient and
                        // visible.
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 0, (false), (true)));
                    }
                }
                // The deadline is written whenever this branch is reached, even if the client-side
                // check skipped the effect.
                entity.getPersistentData().m_128347_("boss_orders_cooldown", world.m_6106_().m_6793_() + 1200);
            }
        }

        // Helm (Empowered Shot)
        if (entity instanceof Player && (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:empowered_shot")))) {
            // Uses the same deadline scheme as the chest piece, but under its own key, so the two
            // cooldowns run independently.
            if (world.m_6106_().m_6793_() >= (entity.getPersistentData().m_128459_("empowered_shot_cooldown"))) {
                {
                    Entity _ent = entity;
                    if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
                        // Lasts 80 ticks at amplifier 0, with the same flags as the chest effect.
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 80, 0, (false), (true)));
                    }
                }
                entity.getPersistentData().m_128347_("empowered_shot_cooldown", world.m_6106_().m_6793_() + 1200);
            }
        }

        // --- OFFENSIVE ARMOR CHECK (STIGMA WEAPONRY) ---
        // If the attacker (sourceentity) is a Player wearing the Stigma Weaponry Chestplate
        if (sourceentity instanceof Player && (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:stigma_weaponry")))) {
            // Rolled once per damage event, so each hit from the wearer has an independent 15%
            // chance.
            if (Math.random() < 0.15) {
                entity.m_20254_(3);
            }
        }
    }
}
