// Stand-in for Minecraft's BoatItem: the boat, known here only by its kind.
package net.minecraft.world.item;

public class BoatItem extends Item {
	public BoatItem(Properties properties) {
		super(properties);
	}
}
