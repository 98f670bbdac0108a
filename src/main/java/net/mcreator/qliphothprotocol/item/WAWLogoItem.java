/*
 * A plain item configured only with m_41487_(1).
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class WAWLogoItem extends Item {
	public WAWLogoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
