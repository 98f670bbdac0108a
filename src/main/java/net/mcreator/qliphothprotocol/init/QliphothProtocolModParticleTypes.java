/*
 * Holds a deferred particle-type registry under the qliphoth_protocol namespace with the single
 * type test, which is created only once REGISTRY is attached to the mod bus.
 */
package net.mcreator.qliphothprotocol.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class QliphothProtocolModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "qliphoth_protocol");
	/**
	 * Passing false leaves this particle subject to the client's normal particle limiting.
	 */
	public static final RegistryObject<SimpleParticleType> TEST = REGISTRY.register("test", () -> new SimpleParticleType(false));
}
