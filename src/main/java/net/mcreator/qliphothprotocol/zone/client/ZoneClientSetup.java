/*
 * Wires the client zone feature together on the mod event bus: the HUD overlay is registered above
 * all other overlays, and at client setup the client-side ZoneManager receives enter and exit
 * callbacks. Entering a zone starts its music and then opens the HUD panel with the zone's texts
 * and popup duration. Leaving fades the music and requests the short exit label, which the overlay
 * drops while an enter panel is still showing.
 */
package net.mcreator.qliphothprotocol.zone.client;

import net.mcreator.qliphothprotocol.zone.ZoneManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZoneClientSetup {

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("zone_info", ZoneHudOverlay.INSTANCE);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        ZoneManager clientManager = ZoneManager.get(true);

        clientManager.setEnterCallback((player, zoneId, config) -> {
            ZoneMusicHandler.onEnterZone(zoneId, config);
            ZoneHudOverlay.INSTANCE.show(
                    config.getDisplayName(),
                    config.getTrackName(),
                    config.getTrackArtist(),
                    config.getEnterMessage(),
                    config.getPopupDurationMs());
        });

        clientManager.setExitCallback((player, zoneId, config) -> {
            ZoneMusicHandler.onExitZone(zoneId, config);
            ZoneHudOverlay.INSTANCE.showExit(config.getDisplayName());
        });
    }
}
