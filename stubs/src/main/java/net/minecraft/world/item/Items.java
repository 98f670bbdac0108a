// Stand-in for Minecraft's Items: the game's items the mod uses.
package net.minecraft.world.item;

public class Items {
	/** AIR */
	public static final Item f_41852_ = new Item(new Item.Properties());
}
