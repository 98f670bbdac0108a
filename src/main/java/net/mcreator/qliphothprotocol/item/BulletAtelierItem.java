/*
 * A plain Item with default properties and no overridden behaviour.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class BulletAtelierItem extends Item {
	public BulletAtelierItem() {
		super(new Item.Properties());
	}
}
