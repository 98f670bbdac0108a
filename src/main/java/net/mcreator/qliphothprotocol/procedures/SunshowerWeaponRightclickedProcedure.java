/*
 * Writes swing state into a Sunshower weapon stack's tag: 1 into Sunshower_Timer and
 * Sunshower_Type, and a geckoAnim name for SunshowerWeaponItem stacks. It then passes the item and
 * 45 to the player's m_36335_ object, whose m_41519_ check gates the next call.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.item.SunshowerWeaponItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SunshowerWeaponRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For a non-Player entity the test is false, so the tags are written but the m_41524_ call
		// is skipped.
		if (!(entity instanceof Player _player ? _player.m_36335_().m_41519_(itemstack.m_41720_()) : false)) {
			itemstack.m_41784_().m_128347_("Sunshower_Timer", 1);
			itemstack.m_41784_().m_128347_("Sunshower_Type", 1);
			if (itemstack.m_41720_() instanceof SunshowerWeaponItem)
				itemstack.m_41784_().m_128359_("geckoAnim", "animation.SunshowerUmbrella.thwack");
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 45);
		}
	}
}
