/*
 * Upgrades a player's temperance level by one step in exchange for enkephalin boxes, for levels 1
 * through 5. It reads player_temperance_level from the mod's player-variables capability and sums
 * m_41613_ over every inventory slot whose item is ENKEPHALIN_BOX. When that sum reaches the
 * step's cost, it removes that many boxes, writes the next level and adds 0.1 to dodge_power,
 * calling syncPlayerVariables after each write. The branches differ only in cost and target level.
 * Any other level, including 6 after the last step, matches no branch and changes nothing.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class TemperanceButtonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each temperance level costs enkephalin boxes and raises dodge power by 0.1
		double pe_cost = 0;
		// The branch is chosen by exact double equality, so a level stored as, for example, 1.5
		// matches none. Without the capability, orElse yields a fresh PlayerVariables to read
		// from, and every ifPresent write below is skipped.
		if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level) == 1) {
			pe_cost = 0;
			// A lambda cannot assign a local, so the item handler is captured in an
			// AtomicReference; if the entity has no handler the reference stays null, the tally
			// stays 0 and no upgrade happens.
			AtomicReference<IItemHandler> capture = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capture::set);
			if (capture.get() != null) {
				// Every slot is scanned and matching stacks add up, so boxes split across several
				// slots still count toward the cost.
				for (int index = 0; index < capture.get().getSlots(); index++) {
					ItemStack itemstack = capture.get().getStackInSlot(index).m_41777_();
					if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstack.m_41720_()) {
						pe_cost = pe_cost + itemstack.m_41613_();
					}
				}
			}
			// Example: at level 1 with 5 boxes the tally is 5 ≥ 4, so 4 boxes are removed, the
			// level becomes 2 and dodge_power rises by 0.1; with 3 boxes nothing changes.
			if (pe_cost >= 4) {
				// Boxes are removed only for a Player, by m_36022_ with a predicate matching the
				// box item and the step's cost as the limit; the level and dodge writes that
				// follow sit outside this if.
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).m_41720_() == p.m_41720_(), 4, _player.f_36095_.m_39730_());
				{
					// The level is written before dodge_power, and each write calls
					// syncPlayerVariables, so one upgrade syncs twice.
					double _setval = 2;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_temperance_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// dodge_power is read fresh from the capability here and raised by 0.1, so
					// successive upgrades accumulate instead of overwriting each other.
					double _setval = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dodge_power) + 0.1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodge_power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level) == 2) {
			pe_cost = 0;
			AtomicReference<IItemHandler> capture = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capture::set);
			if (capture.get() != null) {
				for (int index = 0; index < capture.get().getSlots(); index++) {
					ItemStack itemstack = capture.get().getStackInSlot(index).m_41777_();
					if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstack.m_41720_()) {
						pe_cost = pe_cost + itemstack.m_41613_();
					}
				}
			}
			// Costs per step are 4, 8, 12, 16, then 24, so going from level 1 to 6 takes 64 boxes
			// in total and adds 0.5 to dodge_power.
			if (pe_cost >= 8) {
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).m_41720_() == p.m_41720_(), 8, _player.f_36095_.m_39730_());
				{
					double _setval = 3;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_temperance_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dodge_power) + 0.1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodge_power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level) == 3) {
			pe_cost = 0;
			AtomicReference<IItemHandler> capture = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capture::set);
			if (capture.get() != null) {
				for (int index = 0; index < capture.get().getSlots(); index++) {
					ItemStack itemstack = capture.get().getStackInSlot(index).m_41777_();
					if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstack.m_41720_()) {
						pe_cost = pe_cost + itemstack.m_41613_();
					}
				}
			}
			if (pe_cost >= 12) {
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).m_41720_() == p.m_41720_(), 12, _player.f_36095_.m_39730_());
				{
					double _setval = 4;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_temperance_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dodge_power) + 0.1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodge_power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level) == 4) {
			pe_cost = 0;
			AtomicReference<IItemHandler> capture = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capture::set);
			if (capture.get() != null) {
				for (int index = 0; index < capture.get().getSlots(); index++) {
					ItemStack itemstack = capture.get().getStackInSlot(index).m_41777_();
					if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstack.m_41720_()) {
						pe_cost = pe_cost + itemstack.m_41613_();
					}
				}
			}
			if (pe_cost >= 16) {
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).m_41720_() == p.m_41720_(), 16, _player.f_36095_.m_39730_());
				{
					double _setval = 5;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_temperance_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dodge_power) + 0.1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodge_power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level) == 5) {
			pe_cost = 0;
			AtomicReference<IItemHandler> capture = new AtomicReference<>();
			entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capture::set);
			if (capture.get() != null) {
				for (int index = 0; index < capture.get().getSlots(); index++) {
					ItemStack itemstack = capture.get().getStackInSlot(index).m_41777_();
					if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstack.m_41720_()) {
						pe_cost = pe_cost + itemstack.m_41613_();
					}
				}
			}
			// The last step jumps from 16 to 24 boxes and sets level 6, which no branch handles,
			// so the button has no further effect after it.
			if (pe_cost >= 24) {
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).m_41720_() == p.m_41720_(), 24, _player.f_36095_.m_39730_());
				{
					double _setval = 6;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_temperance_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dodge_power) + 0.1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodge_power = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
