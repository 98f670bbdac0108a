/*
 * Spends ENKEPHALIN_BOX items to raise player_fortitude_level by one step, from level 1 up to 6,
 * and sets a matching flat max-health bonus. Each level branch first counts boxes across every
 * slot of the entity's item-handler capability. If the count reaches that level's price, it
 * removes that many boxes, writes and syncs the next level, then replaces the health modifier.
 * Prices run 4, 8, 12, 16 and 24, with bonuses of 4, 8, 12, 16 and 20. Any other level, or too few
 * boxes, leaves everything unchanged.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class FortitudeButtonProcedure {
	/**
	 * Only one upgrade happens per call, because the level branches are exclusive else-ifs. Each
	 * branch is a copy of the same steps with a different price, next level and bonus.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// PE_Boxes is a double sum of stack counts. Local_Health_Bonus is the total bonus for the
		// new level, not an increment on the old one.
		double PE_Boxes = 0;
		double Local_Health_Bonus = 0;
		// The level is read again in each else-if. Its value must equal exactly 1 to 5 for any
		// branch to run.
		if (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()).player_fortitude_level == 1) {
			PE_Boxes = 0;
			{
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				// The handler is copied out of the capability so the loop can use it. If the
				// entity has no item-handler capability, the count stays 0 and the branch does
				// nothing.
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
				if (_iitemhandlerref.get() != null) {
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						// Each stack is copied before it is read, so counting never changes the
						// inventory. Example: stacks of 3 and 2 boxes give PE_Boxes 5, which pays
						// for level 1 (price 4) but not level 2 (price 8).
						ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
						if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.m_41720_()) {
							PE_Boxes = PE_Boxes + itemstackiterator.m_41613_();
						}
					}
				}
			}
			if (PE_Boxes >= 4) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get());
					// Removes up to 4 boxes that match by item, from the player inventory and its
					// crafting grid. An entity that is not a Player loses no boxes here, yet the
					// steps below still run for it.
					_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 4, _player.f_36095_.m_39730_());
				}
				{
					double _setval = 2;
					// The level is set and synced only inside ifPresent, so without the capability
					// no level is written. The health modifier below is applied either way.
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_fortitude_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				Local_Health_Bonus = 4;
				if (entity instanceof LivingEntity _livingEntity) {
					AttributeInstance attribute = _livingEntity.m_21051_(Attributes.f_22276_);
					if (attribute != null) {
						// One fixed UUID marks the single fortitude modifier. Removing it before
						// adding keeps exactly one on max health, so each upgrade replaces the
						// bonus instead of stacking it. Example: going from level 2 to 3 swaps +4
						// for +8, giving +8 in total rather than +12.
						UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
						attribute.m_22120_(fortitudeUUID);
						if (Local_Health_Bonus > 0) {
							// ADDITION adds the flat amount to the max-health base. It is added as
							// a permanent modifier, so it is saved with the entity.
							attribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", Local_Health_Bonus, AttributeModifier.Operation.ADDITION));
						}
					}
				}
			}
		} else if (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()).player_fortitude_level == 2) {
			// The counter is reset to 0 in every branch before it counts, in the same way as in
			// the level 1 branch.
			PE_Boxes = 0;
			{
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
				if (_iitemhandlerref.get() != null) {
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
						if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.m_41720_()) {
							PE_Boxes = PE_Boxes + itemstackiterator.m_41613_();
						}
					}
				}
			}
			// Level 2 to 3 costs 8 boxes and sets the bonus to 8.
			if (PE_Boxes >= 8) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get());
					_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 8, _player.f_36095_.m_39730_());
				}
				{
					double _setval = 3;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_fortitude_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This is the total bonus for level 3, so it overwrites the +4 from level 2 and
				// does not add to it.
				Local_Health_Bonus = 8;
				if (entity instanceof LivingEntity _livingEntity) {
					AttributeInstance attribute = _livingEntity.m_21051_(Attributes.f_22276_);
					if (attribute != null) {
						UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
						attribute.m_22120_(fortitudeUUID);
						if (Local_Health_Bonus > 0) {
							attribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", Local_Health_Bonus, AttributeModifier.Operation.ADDITION));
						}
					}
				}
			}
		} else if (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()).player_fortitude_level == 3) {
			PE_Boxes = 0;
			{
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
				if (_iitemhandlerref.get() != null) {
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
						if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.m_41720_()) {
							PE_Boxes = PE_Boxes + itemstackiterator.m_41613_();
						}
					}
				}
			}
			// Level 3 to 4 costs 12 boxes and sets the bonus to 12.
			if (PE_Boxes >= 12) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get());
					_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 12, _player.f_36095_.m_39730_());
				}
				{
					double _setval = 4;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_fortitude_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				Local_Health_Bonus = 12;
				if (entity instanceof LivingEntity _livingEntity) {
					AttributeInstance attribute = _livingEntity.m_21051_(Attributes.f_22276_);
					if (attribute != null) {
						UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
						attribute.m_22120_(fortitudeUUID);
						if (Local_Health_Bonus > 0) {
							attribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", Local_Health_Bonus, AttributeModifier.Operation.ADDITION));
						}
					}
				}
			}
		} else if (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()).player_fortitude_level == 4) {
			PE_Boxes = 0;
			{
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
				if (_iitemhandlerref.get() != null) {
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
						if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.m_41720_()) {
							PE_Boxes = PE_Boxes + itemstackiterator.m_41613_();
						}
					}
				}
			}
			// Level 4 to 5 costs 16 boxes and sets the bonus to 16.
			if (PE_Boxes >= 16) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get());
					_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 16, _player.f_36095_.m_39730_());
				}
				{
					double _setval = 5;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_fortitude_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				Local_Health_Bonus = 16;
				if (entity instanceof LivingEntity _livingEntity) {
					AttributeInstance attribute = _livingEntity.m_21051_(Attributes.f_22276_);
					if (attribute != null) {
						UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
						attribute.m_22120_(fortitudeUUID);
						if (Local_Health_Bonus > 0) {
							attribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", Local_Health_Bonus, AttributeModifier.Operation.ADDITION));
						}
					}
				}
			}
		} else if (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()).player_fortitude_level == 5) {
			PE_Boxes = 0;
			{
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
				if (_iitemhandlerref.get() != null) {
					for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
						ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
						if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.m_41720_()) {
							PE_Boxes = PE_Boxes + itemstackiterator.m_41613_();
						}
					}
				}
			}
			// Level 5 to 6 raises the price to 24, while the bonus grows by only 4, to 20. No
			// branch handles level 6, so this is the last upgrade this method can make.
			if (PE_Boxes >= 24) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get());
					_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 24, _player.f_36095_.m_39730_());
				}
				{
					double _setval = 6;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_fortitude_level = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// At level 6 the player has +20 max health. That is ten more health points, with
				// each heart worth 2.
				Local_Health_Bonus = 20;
				if (entity instanceof LivingEntity _livingEntity) {
					AttributeInstance attribute = _livingEntity.m_21051_(Attributes.f_22276_);
					if (attribute != null) {
						UUID fortitudeUUID = UUID.fromString("F04717DE-1234-4567-89AB-CDEF01234567");
						attribute.m_22120_(fortitudeUUID);
						if (Local_Health_Bonus > 0) {
							attribute.m_22125_(new AttributeModifier(fortitudeUUID, "Fortitude_Upgrade", Local_Health_Bonus, AttributeModifier.Operation.ADDITION));
						}
					}
				}
			}
		}
	}
}
