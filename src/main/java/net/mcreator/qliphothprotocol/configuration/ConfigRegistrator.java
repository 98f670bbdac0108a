/*
 * Wires ClientConfig into Forge on the mod event bus. The spec is registered as a CLIENT config
 * under a fixed file name while the mod is constructed, and each Loading event is then relayed to
 * SanityCheckOverlay.
 */
package net.mcreator.qliphothprotocol.configuration;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.mcreator.qliphothprotocol.client.SanityCheckOverlay;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigRegistrator {
    @SubscribeEvent
    public static void onConstruct(FMLConstructModEvent event) {
        // Registration has to happen at construction, before Forge reads config files. Only then
        // is the file created and read, which triggers the Loading handler below.
        ModLoadingContext.get().registerConfig(
                net.minecraftforge.fml.config.ModConfig.Type.CLIENT,
                ClientConfig.SPEC,
                "qliphoth_protocol-client.toml"
        );
    }

    // Posted once the config file has been read: the overlay copies its mode from it.
    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        SanityCheckOverlay.loadConfig();
    }
}
