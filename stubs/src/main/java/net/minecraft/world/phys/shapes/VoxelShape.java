// Stand-in for Minecraft's VoxelShape: a block's shape; the stand-in has no collision, so shapes are only named.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
