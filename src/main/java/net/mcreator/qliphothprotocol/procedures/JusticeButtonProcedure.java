/*
 * Spends enkephalin boxes from an entity's inventory to raise its stored justice level by one step
 * and give it a matching flat movement-speed bonus. execute reads player_justice_level from the
 * player-variables capability. The branch whose level equals 1 through 5 counts the boxes and
 * checks them against that level's cost. It then removes the cost, writes and syncs the next
 * level, and swaps the speed modifier. Cost and bonus per step are 12/0.003, 24/0.006, 36/0.01,
 * 48/0.015 and 72/0.02, so climbing from 1 to 6 takes 192 boxes. At most one step is taken per
 * call, and too few boxes or any other level changes nothing.
 */
package net.mcreator.qliphothprotocol.procedures;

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

public class JusticeButtonProcedure {
	/**
	 * The five branches repeat the same sequence with different numbers, so a change to the
	 * upgrade behaviour has to be made in each of them. Level 6 has no branch and is the ceiling.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Flat bonus for the level being reached. It replaces the previous level's bonus instead
		// of adding to it, because the old modifier is removed first.
		double setspeed = 0;
		// Total enkephalin boxes held across all slots. It is a double because the capability
		// lookup below returns one.
		double pe_boxes = 0;
		// The capability is read fresh for each comparison. If the entity lacks it, a new default
		// PlayerVariables is compared instead.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level == 1) {
			pe_boxes = 0;
			{
				// Sums the stack counts of every slot the entity's item handler exposes whose item
				// is the enkephalin box. For example, stacks of 10 and 5 give 15. An entity with
				// no item handler counts 0 and cannot upgrade.
				pe_boxes = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capability -> {
					double _retval = 0;
					for (int index0 = 0; index0 < (int) (capability.getSlots()); index0++) {
						// Counting works on a copy of each stack, so this pass never changes the
						// inventory.
						ItemStack itemstackiterator = capability.getStackInSlot(index0).copy();
						if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.getItem()) {
							_retval += itemstackiterator.getCount();
						}
					}
					return _retval;
				}).orElse(0.0);
			}
			// Cost check for level 1 to 2. With 20 boxes it passes and 8 remain after removal;
			// with 11, nothing at all happens.
			if (pe_boxes >= 12) {
				// Removes up to 12 matching boxes from the inventory and the 2x2 crafting grid.
				// Only Player entities pay here, but the level write and the speed bonus below
				// follow for any entity whose counted boxes reached the cost.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).getItem() == p.getItem(), 12, _player.inventoryMenu.getCraftSlots());
				double _setval = 2;
				// The write and the sync happen together inside ifPresent. An entity without the
				// capability stores no level but still gets the speed modifier below.
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_justice_level = _setval;
					capability.syncPlayerVariables(entity);
				});
				// This value feeds the modifier below and is always above 0 here, so the modifier
				// is always added.
				setspeed = 0.003;
				if (entity instanceof LivingEntity _entity) {
					// An entity without a movement-speed attribute gets null here and receives no
					// bonus.
					AttributeInstance _livingEntityAttribute = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
					if (_livingEntityAttribute != null) {
						// On définit notre UUID unique pour la Justice
						java.util.UUID JUSTICE_UUID = java.util.UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");

						// 1. On supprime l'ancien bonus de vitesse
						_livingEntityAttribute.removeModifier(JUSTICE_UUID);

						// 2. On applique le setspeed fixe à l'attribut
						if (setspeed > 0) {
							// Removing by the shared UUID first matters because adding a modifier
							// whose UUID is already on the attribute throws. It also keeps the
							// bonuses from stacking. ADDITION on the player base speed of 0.1
							// gives 0.103 before any multiplying modifiers, and the permanent
							// modifier is the kind saved with the entity.
							_livingEntityAttribute.addPermanentModifier(
									new AttributeModifier(JUSTICE_UUID, "Justice_Upgrade", setspeed, AttributeModifier.Operation.ADDITION));
						}
					}
				}
			}
		} else {
			// Level 2 to 3. It is only tested when the level was not 1, so one call never climbs
			// two steps even with enough boxes for both.
			if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level == 2) {
				pe_boxes = 0;
				{
					pe_boxes = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capability -> {
						double _retval = 0;
						for (int index0 = 0; index0 < (int) (capability.getSlots()); index0++) {
							ItemStack itemstackiterator = capability.getStackInSlot(index0).copy();
							if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.getItem()) {
								_retval += itemstackiterator.getCount();
							}
						}
						return _retval;
					}).orElse(0.0);
				}
				// This step costs 24, so holding 30 boxes leaves 6.
				if (pe_boxes >= 24) {
					if (entity instanceof Player _player)
						_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).getItem() == p.getItem(), 24, _player.inventoryMenu.getCraftSlots());
					double _setval = 3;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.player_justice_level = _setval;
						capability.syncPlayerVariables(entity);
					});
					// 0.006 replaces the earlier 0.003, so the total bonus becomes 0.006, not
					// 0.009.
					setspeed = 0.006;
					if (entity instanceof LivingEntity _entity) {
						AttributeInstance _livingEntityAttribute = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
						if (_livingEntityAttribute != null) {
							// On définit notre UUID unique pour la Justice
							java.util.UUID JUSTICE_UUID = java.util.UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");

							// 1. On supprime l'ancien bonus de vitesse
							_livingEntityAttribute.removeModifier(JUSTICE_UUID);

							// 2. On applique le setspeed fixe à l'attribut
							if (setspeed > 0) {
								_livingEntityAttribute.addPermanentModifier(
										new AttributeModifier(JUSTICE_UUID, "Justice_Upgrade", setspeed, AttributeModifier.Operation.ADDITION));
							}
						}
					}
				}
			} else {
				// Level 3 to 4, same sequence.
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level == 3) {
					pe_boxes = 0;
					{
						pe_boxes = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capability -> {
							double _retval = 0;
							for (int index0 = 0; index0 < (int) (capability.getSlots()); index0++) {
								ItemStack itemstackiterator = capability.getStackInSlot(index0).copy();
								if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.getItem()) {
									_retval += itemstackiterator.getCount();
								}
							}
							return _retval;
						}).orElse(0.0);
					}
					// This step costs 36, so holding exactly 36 passes and leaves none.
					if (pe_boxes >= 36) {
						if (entity instanceof Player _player)
							_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).getItem() == p.getItem(), 36, _player.inventoryMenu.getCraftSlots());
						double _setval = 4;
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.player_justice_level = _setval;
							capability.syncPlayerVariables(entity);
						});
						// The bonus rises to 0.01, which on a 0.1 base is a tenth faster.
						setspeed = 0.01;
						if (entity instanceof LivingEntity _entity) {
							AttributeInstance _livingEntityAttribute = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
							if (_livingEntityAttribute != null) {
								// On définit notre UUID unique pour la Justice
								java.util.UUID JUSTICE_UUID = java.util.UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");

								// 1. On supprime l'ancien bonus de vitesse
								_livingEntityAttribute.removeModifier(JUSTICE_UUID);

								// 2. On applique le setspeed fixe à l'attribut
								if (setspeed > 0) {
									_livingEntityAttribute.addPermanentModifier(
											new AttributeModifier(JUSTICE_UUID, "Justice_Upgrade", setspeed, AttributeModifier.Operation.ADDITION));
								}
							}
						}
					}
				} else {
					// Level 4 to 5, same sequence.
					if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level == 4) {
						pe_boxes = 0;
						{
							pe_boxes = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capability -> {
								double _retval = 0;
								for (int index0 = 0; index0 < (int) (capability.getSlots()); index0++) {
									ItemStack itemstackiterator = capability.getStackInSlot(index0).copy();
									if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.getItem()) {
										_retval += itemstackiterator.getCount();
									}
								}
								return _retval;
							}).orElse(0.0);
						}
						// This step costs 48, so 47 boxes leave the level at 4 and the inventory
						// untouched.
						if (pe_boxes >= 48) {
							if (entity instanceof Player _player)
								_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).getItem() == p.getItem(), 48, _player.inventoryMenu.getCraftSlots());
							double _setval = 5;
							entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.player_justice_level = _setval;
								capability.syncPlayerVariables(entity);
							});
							// The bonus becomes 0.015, replacing 0.01.
							setspeed = 0.015;
							if (entity instanceof LivingEntity _entity) {
								AttributeInstance _livingEntityAttribute = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
								if (_livingEntityAttribute != null) {
									// On définit notre UUID unique pour la Justice
									java.util.UUID JUSTICE_UUID = java.util.UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");

									// 1. On supprime l'ancien bonus de vitesse
									_livingEntityAttribute.removeModifier(JUSTICE_UUID);

									// 2. On applique le setspeed fixe à l'attribut
									if (setspeed > 0) {
										_livingEntityAttribute.addPermanentModifier(
												new AttributeModifier(JUSTICE_UUID, "Justice_Upgrade", setspeed, AttributeModifier.Operation.ADDITION));
									}
								}
							}
						}
					} else {
						// Last branch, level 5 to 6. From 6 upward none of the equality checks
						// match and the method returns without effect.
						if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level == 5) {
							pe_boxes = 0;
							{
								pe_boxes = entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capability -> {
									double _retval = 0;
									for (int index0 = 0; index0 < (int) (capability.getSlots()); index0++) {
										ItemStack itemstackiterator = capability.getStackInSlot(index0).copy();
										if (QliphothProtocolModItems.ENKEPHALIN_BOX.get() == itemstackiterator.getItem()) {
											_retval += itemstackiterator.getCount();
										}
									}
									return _retval;
								}).orElse(0.0);
							}
							// The final step is the dearest at 72 boxes, more than one full stack
							// of 64.
							if (pe_boxes >= 72) {
								if (entity instanceof Player _player)
									_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).getItem() == p.getItem(), 72, _player.inventoryMenu.getCraftSlots());
								double _setval = 6;
								entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.player_justice_level = _setval;
									capability.syncPlayerVariables(entity);
								});
								// The top bonus of 0.02 lifts a 0.1 base speed to 0.12.
								setspeed = 0.02;
								if (entity instanceof LivingEntity _entity) {
									AttributeInstance _livingEntityAttribute = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
									if (_livingEntityAttribute != null) {
										// On définit notre UUID unique pour la Justice
										java.util.UUID JUSTICE_UUID = java.util.UUID.fromString("A0571C3E-1234-4567-89AB-CDEF01234567");

										// 1. On supprime l'ancien bonus de vitesse
										_livingEntityAttribute.removeModifier(JUSTICE_UUID);

										// 2. On applique le setspeed fixe à l'attribut
										if (setspeed > 0) {
											_livingEntityAttribute.addPermanentModifier(
													new AttributeModifier(JUSTICE_UUID, "Justice_Upgrade", setspeed, AttributeModifier.Operation.ADDITION));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
