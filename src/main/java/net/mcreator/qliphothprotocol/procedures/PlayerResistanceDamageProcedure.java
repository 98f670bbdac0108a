/*
 * Rescales the damage a player takes according to damage category. A category is recognised either
 * by an item tag on the stack the attacker returns from m_21205_, or by a damage-type key on the
 * damage source. The Forge LivingHurtEvent hook forwards to a private execute, which runs seven
 * checks in a fixed order: red, white, black, pale, pierce, blunt and slash. Each matching check
 * rewrites the event amount as the original amount times the player's matching resistance from the
 * capability, and white and black also lower current_sp. Since every match recomputes from the
 * unmodified amount, the last matching category sets the final health damage.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registration on the Forge event bus makes the static onEntityAttacked method receive every
 * LivingHurtEvent.
 */
@Mod.EventBusSubscriber
public class PlayerResistanceDamageProcedure {

    @SubscribeEvent
    public static void onEntityAttacked(LivingHurtEvent event) {
        if (event != null && event.getEntity() != null) {
            // The attacker comes from event.getSource().m_7639_(); when that is null, execute
            // returns at once and the damage stays unchanged.
            execute(event, event.getSource(), event.getEntity(), event.getSource().m_7639_(), event.getAmount());
        }
    }

	/**
	 * With no event, no setAmount call can run, so through this overload only the SP drains of
	 * white and black damage take effect.
	 */
	public static void execute(DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		execute(null, damagesource, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		// Only players are affected; because Player is a LivingEntity, the -1 and
		// ItemStack.f_41583_ fallbacks for the target in later branches are never taken here.
		if (entity instanceof Player) {
			// Red damage changes health only: amount 10 with player_red_resist 0.5 sets 5. If the
			// attacker is not a LivingEntity, ItemStack.f_41583_ is tested in place of a held
			// stack.
			if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:red_damage")))
					|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:red_mob_damage"))))
					&& event instanceof LivingHurtEvent _evt)
				_evt.setAmount((float) (amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_red_resist));
			// White damage drains SP instead of health
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:white_damage"))) 
					|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:white_mob_damage")))) {
				{
					// SP is read through orElse, which falls back to a fresh PlayerVariables, and
					// written through ifPresent, which does nothing without the capability;
					// current_sp 20, amount 4 and player_white_resist 0.5 give 18, with no lower
					// bound applied.
					double _setval = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp
							- amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_white_resist);
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						// syncPlayerVariables runs after the field is set, so it carries the new
						// SP value.
						capability.syncPlayerVariables(entity);
					});
				}
				// Health damage is zeroed, but a later matching category in this method can set it
				// again from the original amount.
				if (event instanceof LivingHurtEvent _evt)
					_evt.setAmount(0);
			}
			// Black damage hits both health and SP
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:black_damage"))) 
					|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:black_mob_damage")))) {
				// Black damage applies the same scaled value twice: amount 4 with
				// player_black_resist 1.5 removes 6 health and 6 SP.
				if (event instanceof LivingHurtEvent _evt)
					_evt.setAmount((float) (amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_black_resist));
				{
					double _setval = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp
							- amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_black_resist);
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Pale damage scales with the player's max health when that yields more damage
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:pale_damage")))
					|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:pale_mob_damage")))) {
				// The m_21233_ result is divided by 20, then multiplied by amount and
				// player_pale_resist, and this larger value is used only when it exceeds the raw
				// amount; with 40, amount 5 and resist 1 it gives 10 > 5, so 10 is set.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 20 * amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_pale_resist > amount) {
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 20 * amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_pale_resist));
				} else {
					// This branch drops the m_21233_/20 factor: with 10, amount 5 and resist 1 the
					// scaled value 2.5 is not above 5, so 5 is set; when the factor is 1 both
					// branches give the same number.
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) (amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_pale_resist));
				}
			}
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:pierce_damage"))) 
					|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:pierce_mob_damage")))) {
				// A head-slot stack from m_6844_ carrying grit_tag takes 1 off amount before
				// scaling, so amount 6 with player_pierce_resist 0.5 gives 2.5 instead of 3.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:grit_tag")))) {
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) ((amount - 1) * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_pierce_resist));
				} else {
					// Without grit_tag on the head stack, pierce damage is simply amount times
					// player_pierce_resist.
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) (amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_pierce_resist));
				}
			}
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:blunt_damage"))) 
					|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:blunt_mob_damage")))) {
				// Same grit_tag reduction as pierce, scaled by player_blunt_resist instead.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:grit_tag")))) {
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) ((amount - 1) * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_blunt_resist));
				} else {
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) (amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_blunt_resist));
				}
			}
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:slash_damage"))) 
					|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:slash_mob_damage")))) {
				// Same grit_tag reduction again, scaled by player_slash_resist.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:grit_tag")))) {
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) ((amount - 1) * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_slash_resist));
				} else {
					// Slash is checked last, so when its tag or key matches, its amount replaces
					// whatever any earlier category set.
					if (event instanceof LivingHurtEvent _evt)
						_evt.setAmount((float) (amount * (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_slash_resist));
				}
			}
		}
	}
}
