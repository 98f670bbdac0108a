/*
 * A plain Item whose properties pass 1 to m_41487_, nothing more.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class ELogoItem extends Item {
	public ELogoItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
