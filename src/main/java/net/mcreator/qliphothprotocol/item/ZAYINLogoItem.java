/*
 * A plain item whose properties only call m_41487_(1).
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class ZAYINLogoItem extends Item {
	public ZAYINLogoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
