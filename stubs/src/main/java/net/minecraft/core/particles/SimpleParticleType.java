// Stand-in for Minecraft's SimpleParticleType: a particle type that is its own options.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(boolean overrideLimiter) {
		super(overrideLimiter, new Deserializer<>() {
			@Override
			public SimpleParticleType m_5739_(ParticleType<SimpleParticleType> type, com.mojang.brigadier.StringReader reader) {
				return (SimpleParticleType) type;
			}

			@Override
			public SimpleParticleType m_6507_(ParticleType<SimpleParticleType> type, FriendlyByteBuf buf) {
				return (SimpleParticleType) type;
			}
		});
	}

	@Override
	public SimpleParticleType m_6012_() {
		return this;
	}

	/**
	 * This gives null, where the game's SimpleParticleType returns a codec of the type itself.
	 */
	@Override
	public Codec<SimpleParticleType> m_7652_() {
		return null;
	}

	@Override
	public void m_7711_(FriendlyByteBuf buf) {
	}

	@Override
	public String m_5942_() {
		return String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(this));
	}
}
