/*
 * A plain Item built from default properties, with nothing overridden.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class BulletFlameItem extends Item {
	public BulletFlameItem() {
		super(new Item.Properties());
	}
}
