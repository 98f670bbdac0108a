/*
 * Declares the cognition key mapping, bound by default to U in the gameplay category, and
 * registers it during RegisterKeyMappingsEvent on the mod event bus.
 */
package net.mcreator.qliphothprotocol.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CognitionKeybind {

	/**
	 * The translation key names the entry on the controls screen. Players can rebind it there.
	 */
	public static final KeyMapping COGNITION = new KeyMapping(
			"key.qliphoth_protocol.cognition",
			InputConstants.Type.KEYSYM,
			GLFW.GLFW_KEY_U,
			"key.categories.gameplay"
	);

	@SubscribeEvent
	public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(COGNITION);
	}
}
