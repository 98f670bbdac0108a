// Stand-in for Minecraft's SpriteSet: the textures a particle picks from; the stand-in loads none.
package net.minecraft.client.particle;

public interface SpriteSet {
}
