// Stand-in for Blaze3D's RenderSystem: the render state calls screens make; nothing is drawn, so they do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void setShader(java.util.function.Supplier<net.minecraft.client.renderer.ShaderInstance> shader) {
	}
}
