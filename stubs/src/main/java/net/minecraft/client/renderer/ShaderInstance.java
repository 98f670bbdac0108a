// Stand-in for Minecraft's ShaderInstance: a shader program; the stand-in has none.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
