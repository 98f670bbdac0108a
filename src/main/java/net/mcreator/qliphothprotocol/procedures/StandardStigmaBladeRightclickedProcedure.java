/*
 * Handles a right-click with the blade: it sets the flame animation on StandardStigmaBladeItem
 * stacks, sets stigma_timer to 1 on whatever stack is passed, and puts that item on a 160-tick
 * cooldown for players.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.item.StandardStigmaBladeItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class StandardStigmaBladeRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack).m_41720_() instanceof StandardStigmaBladeItem) {
			(itemstack).m_41784_().m_128359_("geckoAnim", ("animation.standardstigma.flame"));
		}
		(itemstack).m_41784_().m_128347_("stigma_timer", 1);
		if (entity instanceof Player _player)
			_player.m_36335_().m_41524_((itemstack).m_41720_(), 160);
	}
}
