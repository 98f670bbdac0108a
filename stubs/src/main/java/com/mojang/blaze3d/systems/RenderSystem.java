// Stand-in for Blaze3D's RenderSystem: the render state calls screens make; nothing is drawn, so they do nothing but
// keep the textures bound.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	/** The textures bound for drawing since the list was last cleared, so a person can see what a HUD layer shows. */
	public static final java.util.List<net.minecraft.resources.ResourceLocation> boundTextures = new java.util.ArrayList<>();

	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void depthMask(boolean flag) {
	}

	public static void enableCull() {
	}

	public static void disableCull() {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void setShaderTexture(int unit, net.minecraft.resources.ResourceLocation texture) {
		boundTextures.add(texture);
	}

	public static void setShader(java.util.function.Supplier<net.minecraft.client.renderer.ShaderInstance> shader) {
	}
}
