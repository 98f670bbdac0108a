// Stand-in for Minecraft's Items: the game's items the mod uses.
package net.minecraft.world.item;

public class Items {
	/** AIR */
	public static final Item f_41852_ = new Item(new Item.Properties());
	/** APPLE */
	public static final Item f_42410_ = new Item(new Item.Properties());
	/** BREAD */
	public static final Item f_42406_ = new Item(new Item.Properties());
	/** COOKED_BEEF */
	public static final Item f_42580_ = new Item(new Item.Properties());
	/** COOKIE */
	public static final Item f_42572_ = new Item(new Item.Properties());
	/** GOLDEN_APPLE */
	public static final Item f_42436_ = new Item(new Item.Properties());
	/** POTION */
	public static final Item f_42589_ = new Item(new Item.Properties());
}
