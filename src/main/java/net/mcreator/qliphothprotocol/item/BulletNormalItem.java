/*
 * A plain Item with default properties and no behaviour of its own.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class BulletNormalItem extends Item {
	public BulletNormalItem() {
		super(new Item.Properties());
	}
}
