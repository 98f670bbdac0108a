/*
 * A plain item with no behaviour beyond properties set by m_41487_(1).
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class TETHLogoItem extends Item {
	public TETHLogoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
