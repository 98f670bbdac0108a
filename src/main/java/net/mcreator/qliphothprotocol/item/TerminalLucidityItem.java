/*
 * A plain item whose only setting is m_41487_(1) on its properties.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class TerminalLucidityItem extends Item {
	public TerminalLucidityItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
