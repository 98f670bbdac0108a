/*
 * Each player tick, at the END phase, this code adjusts the current_sp value held in the
 * player-variables capability, but only when the entity's f_19797_ counter is a multiple of 20.
 * When sp_regen_paused is false, current_sp climbs by 1 toward max_sp. When the flag is true and
 * the chest-slot item carries the qliphoth_protocol:corrosive tag, a separate branch lowers
 * current_sp and can apply a corrosion damage source. SPZeroEffectsProcedure sets the paused flag
 * this code reads.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SPPassiveRegenProcedure {
	/**
	 * Only the END phase is handled, so the body runs once per player tick instead of once per
	 * phase.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it passes null, and the private overload never
	 * reads the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The modulo gate limits changes to one tick in twenty: counter values 0, 20 and 40 act,
		// while 1 through 19 do nothing.
		if (entity.f_19797_ % 20 == 0) {
			// Each read falls back to a fresh PlayerVariables when the capability is missing,
			// while writes go through ifPresent, so an entity without the capability is never
			// changed.
			if (!(entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).sp_regen_paused) {
				// Regen stops at max_sp: with max_sp 100 and current_sp 99.0, one step gives 100.0
				// and the next check fails. A value already above max_sp is left as it is.
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp < (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp) {
					double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp + 1.0;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// This is a separate if, not an else, and it reads the flag again after the regen
			// block has run.
			if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).sp_regen_paused) {
				// For an entity that is not a LivingEntity, ItemStack.f_41583_ is tested in place
				// of the chest slot.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:corrosive")))) {
					// This branch acts only at -45 or below, lowering the value by 1 per 20-tick
					// pass; for example, -45 becomes -46 and keeps falling on later passes.
					if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp <= -45) {
						double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - 1;
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.current_sp = _setval;
							capability.syncPlayerVariables(entity);
						});
						// Once the lowered value reaches -100 or less, is_corroded is stored as
						// false and then 9999 damage is applied.
						if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp <= -100) {
							{
								final String _tagName = "is_corroded";
								final boolean _tagValue = false;
								entity.getPersistentData().m_128379_(_tagName, _tagValue);
							}
							// The damage source wraps the qliphoth_protocol:corrosion entry of the
							// Registries.f_268580_ registry, fetched through world.m_9598_().
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:corrosion")))), 9999);
						}
					}
				}
			}
		}
	}
}
