/*
 * Watches every screen opening on the client Forge bus. When the title screen is about to open and
 * the client config toggle is on, it is replaced with TerminalMainMenuScreen; any other screen
 * passes through unchanged.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.configuration.ClientConfig;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ScreenHijacker {

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        if (event.getScreen() instanceof TitleScreen) {
            // Only swap to the custom menu if the user has the toggle turned ON
            if (ClientConfig.ENABLE_CUSTOM_MAIN_MENU.get()) {
                // The toggle is read on every opening, so a config change takes effect the next
                // time the title screen would appear.
                event.setNewScreen(new TerminalMainMenuScreen());
            }
        }
    }
}
