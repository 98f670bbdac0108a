/*
 * Plain item whose only setting is m_41487_(1) in its properties.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class QliphothLogoItem extends Item {
	public QliphothLogoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
