// Stand-in for Minecraft's MinecartItem: the minecart, known here only by its kind.
package net.minecraft.world.item;

public class MinecartItem extends Item {
	public MinecartItem(Properties properties) {
		super(properties);
	}
}
