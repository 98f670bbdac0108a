/*
 * Runs the plain SUNSHOWER_EGO_ARMOR_CHESTPLATE effects for whoever has it in the CHEST slot, at
 * the END phase of each player tick. The sunshower_timer value in persistent data drives SINKING
 * decay with an SP cost, strong SINKING adds a short f_19606_ effect, and current_sp moves by one
 * every 10 counts of m_6793_(). SP is written through the PlayerVariables capability and synced
 * after each change.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
public class SunshowerEGOArmorChestplateTickEventProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * The event argument is never read, so the null-passing overload acts the same as the
	 * subscriber.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// SINKING m_19564_() plus one, or 0 when the effect is absent.
		double sinking_stacks = 0;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_CHESTPLATE.get()) {
			// Every 200 ticks the sinking effect costs SP and loses one level
			if ((entity.getPersistentData().m_128459_("sunshower_timer")) >= 200) {
				// Resetting here gives one decay step per 201 worn calls. The sunshower_timer key
				// is shared with SunshowerCorrosionChestplateOnTickProcedure.
				entity.getPersistentData().m_128347_("sunshower_timer", 0);
				if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(QliphothProtocolModMobEffects.SINKING.get())) {
					sinking_stacks = ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(QliphothProtocolModMobEffects.SINKING.get())
							? _livingEntity.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
							: 0) + 1);
					{
						// The read falls back to a fresh PlayerVariables, but the write below is
						// skipped when the capability is absent. An m_19564_() of 2 costs 3 SP.
						double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp
								- sinking_stacks;
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.current_sp = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// At 0 the effect is removed rather than re-added with an amplifier of -1.
					if ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(QliphothProtocolModMobEffects.SINKING.get())
							? _livingEntity.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
							: 0) == 0) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
					} else if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						// the stronger effect is removed first, since adding a weaker one keeps the stronger
						_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
						// The re-added amplifier is one lower (2 becomes 1). When m_5776_() is
						// true, nothing is removed or added here.
						_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.SINKING.get(), 2000, (int) (sinking_stacks - 2), (false), (false)));
					}
				}
			} else {
				entity.getPersistentData().m_128347_("sunshower_timer", (entity.getPersistentData().m_128459_("sunshower_timer") + 1));
			}
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(QliphothProtocolModMobEffects.SINKING.get())) {
				sinking_stacks = ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(QliphothProtocolModMobEffects.SINKING.get())
						? _livingEntity.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
						: 0) + 1);
				// The int cast truncates the double: 2 or 3 stacks give amplifier 0, 4 or 5 give
				// 1.
				if (sinking_stacks >= 2) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, (int) (sinking_stacks / 2 - 1), (false), (false)));
				}
			}
			// Every 10 counts, current_sp drops by 1 if m_20071_() is true and rises by 1
			// otherwise.
			if (entity.m_20071_() && world.m_6106_().m_6793_() % 10 == 0) {
				{
					double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - 1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (world.m_6106_().m_6793_() % 10 == 0) {
				{
					double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp + 1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
