// Stand-in for Minecraft's ParticleType.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
	private final ParticleOptions.Deserializer<T> deserializer;

	/**
	 * overrideLimiter is ignored here, while the game's ParticleType stores it.
	 */
	protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
		this.deserializer = deserializer;
	}

	/** getDeserializer */
	public ParticleOptions.Deserializer<T> m_123743_() {
		return deserializer;
	}

	/** codec */
	public abstract Codec<T> m_7652_();
}
