/*
 * Registers two HUD layers on the mod event bus, both placed above the vanilla hotbar. Each layer
 * forwards the frame's graphics, screen width and height, and partial tick to ThoughtHud.render or
 * QPInteractionRenderer.render, ignoring the gui argument.
 */
package net.mcreator.qliphothprotocol.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 클라이언트 전용 HUD 오버레이 등록.
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class QPClientOverlays {

    public static final IGuiOverlay THOUGHTS = (gui, graphics, partialTick, width, height) ->
            ThoughtHud.render(graphics, width, height, partialTick);

    public static final IGuiOverlay INTERACTION = (gui, graphics, partialTick, width, height) ->
            QPInteractionRenderer.render(graphics, width, height, partialTick);

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent event) {
        // 핫바 위에 그려지도록 HOTBAR 위에 등록
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "thoughts", THOUGHTS);
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "interaction", INTERACTION);
    }
}
