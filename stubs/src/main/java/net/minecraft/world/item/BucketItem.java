// Stand-in for Minecraft's BucketItem: the bucket, known here only by its kind.
package net.minecraft.world.item;

public class BucketItem extends Item {
	public BucketItem(Properties properties) {
		super(properties);
	}
}
