/*
 * Defines one key mapping (default key code 72, gameplay category) and registers it on the client
 * mod event bus when key mappings are registered.
 */
package net.mcreator.qliphothprotocol.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class SanityCheckKeybind {
    public static final KeyMapping SANITY_CHECK = new KeyMapping(
        "key.qliphoth_protocol.sanity_check", InputConstants.Type.KEYSYM, 72, "key.categories.gameplay");

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Registration exists only on the client, as set by Dist.CLIENT.
        event.register(SANITY_CHECK);
    }
}
