// Stand-in for Minecraft's SpawnEggItem: an egg that spawns a mob.
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
	public SpawnEggItem(Properties properties) {
		super(properties);
	}
}
