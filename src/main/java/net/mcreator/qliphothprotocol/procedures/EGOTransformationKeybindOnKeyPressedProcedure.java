/*
 * Handles the E.G.O. key for one player. It checks two gates, matches the worn gear against two
 * base sets in a fixed order, and writes the matching E.G.O. pieces straight into the armor list
 * and, for one set, the main hand. Nothing happens when a gate fails or no set matches, and the
 * E.G.O. effects themselves are left to other procedures.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * The E.G.O. key. Once the E.G.O. is unlocked and while no E.G.O. cooldown runs, the worn base set
 * is swapped for its E.G.O. set (for Philip, the Standard Stigma Blade in hand becomes the Searing
 * Sword too): the reverse of what the activation procedures do when an E.G.O. ends. Those
 * procedures start the E.G.O. on the next tick.
 */
public class EGOTransformationKeybindOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Non-players, including null, leave at once; the pattern also binds the Player used
		// below.
		if (!(entity instanceof Player _player))
			return;
		// Either an active E.G.O. cooldown effect or an unset ego_unlocked_waxen flag blocks both
		// sets; with no capability, the flag is read from a default PlayerVariables instead.
		if (_player.m_21023_(QliphothProtocolModMobEffects.EGO_COOLDOWN.get())
				|| !(entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).ego_unlocked_waxen)
			return;
		// This set's helmet is neither checked nor replaced, and the blade must be in the main
		// hand, not the offhand.
		if (_player.m_6844_(EquipmentSlot.CHEST).m_41720_() == QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get()
				&& _player.m_6844_(EquipmentSlot.LEGS).m_41720_() == QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get()
				&& _player.m_6844_(EquipmentSlot.FEET).m_41720_() == QliphothProtocolModItems.PHILIP_BASE_ARMOR_BOOTS.get()
				&& _player.m_21205_().m_41720_() == QliphothProtocolModItems.STANDARD_STIGMA_BLADE.get()) {
			_player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(QliphothProtocolModItems.SEARING_SWORD.get()));
			// Armor list indices run from boots at 0 to helmet at 3. Each write overwrites the
			// base piece, so that piece is not returned to the inventory.
			_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.PHILIP_EGO_ARMOR_CHESTPLATE.get()));
			_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.PHILIP_EGO_ARMOR_LEGGINGS.get()));
			_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.PHILIP_EGO_ARMOR_BOOTS.get()));
			// Marks the inventory changed once, after the direct writes to the list.
			_player.m_150109_().m_6596_();
		} else if (_player.m_6844_(EquipmentSlot.HEAD).m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()
				&& _player.m_6844_(EquipmentSlot.CHEST).m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()
				&& _player.m_6844_(EquipmentSlot.LEGS).m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()
				&& _player.m_6844_(EquipmentSlot.FEET).m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()) {
			_player.m_150109_().f_35975_.set(3, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_HELMET.get()));
			_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_CHESTPLATE.get()));
			_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_LEGGINGS.get()));
			_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_BOOTS.get()));
			_player.m_150109_().m_6596_();
		}
	}
}
