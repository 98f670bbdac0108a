// Stand-in for Minecraft's CollisionContext: what a collision is tested for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
