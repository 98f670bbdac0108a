/*
 * Keeps the per-player capability flag player_fixer_ranged in step with equipped gear, re-checking
 * only on some player ticks. The flag is set true only when the chest item carries the
 * qliphoth_protocol:ranged_attribute item tag and the head item is not BORIS_GLASSES_HELMET; every
 * other case sets it false. Each evaluation writes the flag and calls syncPlayerVariables, even
 * when the value is unchanged.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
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
public class PlayerFixerAttributesProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the check runs at most once per tick rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Re-evaluate once every 20 ticks
		if (world.m_6106_().m_6793_() % 20 == 0) {
			// Non-living entities are tested against ItemStack.f_41583_ rather than a real slot,
			// and the tag key is created from its id on every call.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:ranged_attribute")))) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.BORIS_GLASSES_HELMET.get()) {
					{
						boolean _setval = false;
						// Because of ifPresent, an entity without the capability is left untouched
						// and no sync is sent.
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_fixer_ranged = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						boolean _setval = true;
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_fixer_ranged = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				{
					boolean _setval = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_fixer_ranged = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
