/*
 * A plain Item using default properties and no overrides at all.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.world.item.Item;

public class BulletFrostItem extends Item {
	public BulletFrostItem() {
		super(new Item.Properties());
	}
}
