/*
 * Arms the shared k_corp_ampule_timer at 1 for a use, unless m_41519_ on the player's m_36335_()
 * object is true for the item; the tick procedures then run the sequence.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.item.KCorpAmpuleC3Item;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class KCorpAmpuleRightClickC3Procedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof Player _plr ? _plr.m_36335_().m_41519_(itemstack.m_41720_()) : false)) {
			itemstack.m_41784_().m_128347_("k_corp_ampule_timer", 1);
			// The animation tag is set only when the stack's item is a KCorpAmpuleC3Item.
			if (itemstack.m_41720_() instanceof KCorpAmpuleC3Item) {
				itemstack.m_41784_().m_128359_("geckoAnim", ("animation.KCorpAmpule." + "use"));
			}
			// Players get m_41524_ with 75, more than the 60 increments from 1 to 61.
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 75);
		}
	}
}
