/*
 * Connects the particle type to the mod lifecycle. On construction it attaches the deferred
 * register to the mod event bus so the type gets registered, and on the client it binds that type
 * to CognitionParticle.Provider.
 */
package net.mcreator.qliphothprotocol.client.particle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * 注册中心：将 DeferredRegister 注册到事件总线，并在客户端设置 Provider。
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CognitionParticleRegistration {

	@SubscribeEvent
	public static void onConstruct(FMLConstructModEvent event) {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CognitionParticleType.REGISTRY.register(bus);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerProviders(RegisterParticleProvidersEvent event) {
		// registerSpriteSet hands the type's sprite set to the Provider constructor; the get()
		// call works because the register was attached during construction.
		event.registerSpriteSet(
			CognitionParticleType.COGNITION_PARTICLE_TYPE.get(),
			CognitionParticle.Provider::new
		);
	}
}
