/*
 * A plain Item whose only setting is 1 passed to m_41487_ on its properties.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class ALEPHLogoItem extends Item {
	public ALEPHLogoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
