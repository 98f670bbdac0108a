/*
 * Declares a deferred register for particle types in the "qliphoth_protocol" namespace with the
 * one entry "cognition_particle_custom". That type parses input with
 * CognitionParticleOptions.DESERIALIZER and returns CognitionParticleOptions.CODEC from m_7652_.
 */
package net.mcreator.qliphothprotocol.client.particle;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CognitionParticleType {

	public static final DeferredRegister<ParticleType<?>> REGISTRY =
		DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "qliphoth_protocol");

	/**
	 * The supplier runs only when the register fires, so this entry stays empty until
	 * CognitionParticleRegistration has attached REGISTRY to the bus.
	 */
	public static final RegistryObject<ParticleType<CognitionParticleOptions>> COGNITION_PARTICLE_TYPE =
		REGISTRY.register("cognition_particle_custom", () ->
			new ParticleType<CognitionParticleOptions>(false, CognitionParticleOptions.DESERIALIZER) {
				@Override
				public Codec<CognitionParticleOptions> m_7652_() {
					return CognitionParticleOptions.CODEC;
				}
			}
		);
}
