// Stand-in for Minecraft's ParticleRenderType.
package net.minecraft.client.particle;

/**
 * Carries no drawing setup, unlike Minecraft's interface.
 */
public class ParticleRenderType {
	/** PARTICLE_SHEET_OPAQUE */
	public static final ParticleRenderType f_107430_ = new ParticleRenderType();
	/** PARTICLE_SHEET_TRANSLUCENT */
	public static final ParticleRenderType f_107431_ = new ParticleRenderType();
}
