// Stand-in for Minecraft's BlockGetter: where blocks can be read.
package net.minecraft.world.level;

public interface BlockGetter {
}
