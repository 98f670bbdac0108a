/*
 * An item that implements the Curios ICurioItem interface without overriding any of its methods;
 * its m_6883_ hook hands the work to JudgementBlindfoldItemInInventoryTickProcedure.
 */
package net.mcreator.qliphothprotocol.item;

import net.mcreator.qliphothprotocol.procedures.JudgementBlindfoldItemInInventoryTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class JudgementBlindfoldItem extends Item implements ICurioItem {
	public JudgementBlindfoldItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Only the stack is passed on; the procedure gets no world, entity or slot, and it runs on
		// every call whatever selected is.
		JudgementBlindfoldItemInInventoryTickProcedure.execute(itemstack);
	}
}
