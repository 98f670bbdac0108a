/*
 * On the client, binds the test particle type to TestParticle's sprite-based provider so the type
 * can be drawn.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.client.particle.TestParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class QliphothProtocolModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// TEST.get() can resolve here because the particle type registry is already filled when
		// this event fires.
		event.registerSpriteSet(QliphothProtocolModParticleTypes.TEST.get(), TestParticle::provider);
	}
}
