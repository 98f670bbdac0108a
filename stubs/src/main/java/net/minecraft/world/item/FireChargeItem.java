// Stand-in for Minecraft's FireChargeItem: the fire charge, known here only by its kind.
package net.minecraft.world.item;

public class FireChargeItem extends Item {
	public FireChargeItem(Properties properties) {
		super(properties);
	}
}
