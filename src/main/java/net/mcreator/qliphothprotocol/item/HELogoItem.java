/*
 * A plain item with no behaviour of its own beyond Properties built with m_41487_(1).
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class HELogoItem extends Item {
	public HELogoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
