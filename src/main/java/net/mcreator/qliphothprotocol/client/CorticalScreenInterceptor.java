/*
 * Replaces, on the client, any screen being opened whose simple class name is CorticalBridgeScreen
 * with a newly built CorticalStackScreen, regardless of package.
 */
package net.mcreator.qliphothprotocol.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT)
public class CorticalScreenInterceptor {
    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        // Swap the bridge screen for the stack screen, matched by class name
        if (event.getScreen() != null && event.getScreen().getClass().getSimpleName().equals("CorticalBridgeScreen")) {
            // A fresh instance is built on every matching open.
            event.setNewScreen(new CorticalStackScreen());
        }
    }
}
