// Stand-in for Minecraft's FlintAndSteelItem: the flint and steel, known here only by its kind.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
	public FlintAndSteelItem(Properties properties) {
		super(properties);
	}
}
