/*
 * While a player wears the sunshower chestplate, this drains one sinking stack on a timer and
 * keeps a vanilla effect applied in proportion to the remaining stacks. The end-phase player tick
 * feeds the private execute. A sunshower_timer in persistent data counts the ticks, and each drain
 * lowers current_sp by the stack count and re-adds sinking one amplifier lower, as the
 * attack-triggered drain does. Taking the chestplate off pauses the timer without resetting it.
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SunshowerArmorChestplateOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so this runs once per player tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double sinking_stacks = 0;
		if (((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get())) {
			// The timer climbs from 0 to 200 by one per tick and resets on the tick it reads 200,
			// so a drain happens every 201 ticks of wearing the chestplate.
			if (entity.getPersistentData().m_128459_("sunshower_timer") >= 200) {
				entity.getPersistentData().m_128347_("sunshower_timer", 0);
				if (entity instanceof LivingEntity _livingEntity7 && _livingEntity7.m_21023_(QliphothProtocolModMobEffects.SINKING.get())) {
					sinking_stacks = (double) ((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(QliphothProtocolModMobEffects.SINKING.get()))
							? _livEnt2.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
							: 0) + 1;
					{
						// There is no Player check here; an entity without the capability is left
						// unchanged because ifPresent writes nothing.
						double _setval = (double) ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - sinking_stacks);
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.current_sp = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((((entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(QliphothProtocolModMobEffects.SINKING.get()))
							? _livEnt5.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
							: 0)) == 0) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
					} else {
						// the stronger effect is removed first, since adding a weaker one keeps the stronger
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
							_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
							// For example, 4 stacks (amplifier 3) become amplifier 2 with a fresh
							// 2000-tick duration.
							_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.SINKING.get(), 2000, (int) (sinking_stacks - 2), false, false));
						}
					}
				}
			} else {
				entity.getPersistentData().m_128347_("sunshower_timer", (entity.getPersistentData().m_128459_("sunshower_timer") + 1));
			}
			if (entity instanceof LivingEntity _livingEntity57 && _livingEntity57.m_21023_(QliphothProtocolModMobEffects.SINKING.get())) {
				// Recomputed here so the effect below reflects any stack the drain just removed.
				sinking_stacks = (double) ((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(QliphothProtocolModMobEffects.SINKING.get()))
						? _livEnt2.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
						: 0) + 1;
				if (sinking_stacks >= 2) {
					// The amplifier is stacks / 2 - 1, truncated: 2 or 3 stacks give 0, and 4 or 5
					// give 1. The 10-tick duration is renewed every tick, so the effect lapses
					// shortly after the chestplate comes off or the stacks fall below 2.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, (int) ((sinking_stacks) / 2 - 1), false, false));
				}
			}
		}
	}
}
