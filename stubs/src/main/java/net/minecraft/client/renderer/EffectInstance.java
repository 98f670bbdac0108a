// Stand-in for Minecraft's EffectInstance: a post pass's shader, with its uniforms and samplers.
package net.minecraft.client.renderer;

import java.util.function.IntSupplier;

import com.mojang.blaze3d.shaders.Uniform;

public class EffectInstance {
	/** safeGetUniform */
	public Uniform m_108952_(String name) {
		return new Uniform();
	}

	/** setSampler */
	public void m_108954_(String name, IntSupplier textureId) {
	}
}
