// Stand-in for Minecraft's ArmorStandItem: the armour stand, known here only by its kind.
package net.minecraft.world.item;

public class ArmorStandItem extends Item {
	public ArmorStandItem(Properties properties) {
		super(properties);
	}
}
