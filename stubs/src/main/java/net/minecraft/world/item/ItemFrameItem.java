// Stand-in for Minecraft's ItemFrameItem: the item frame, known here only by its kind.
package net.minecraft.world.item;

public class ItemFrameItem extends HangingEntityItem {
	public ItemFrameItem(Properties properties) {
		super(properties);
	}
}
