// Stand-in for Minecraft's HangingEntityItem: the painting-like item that hangs an entity, known here only by its kind.
package net.minecraft.world.item;

public class HangingEntityItem extends Item {
	public HangingEntityItem(Properties properties) {
		super(properties);
	}
}
