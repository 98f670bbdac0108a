/*
 * Slides a notification panel in from the left of the HUD after the hotbar overlay draws, then
 * back out, driven by the player capability's show_popup flag and popup_text. Static fields carry
 * state across frames: when the flag last flipped, its last seen value, and whether the click
 * sound has played for the current showing. Each frame eases elapsed time over 400 ms and draws a
 * framed box with a header and truncated text.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT)
public class CorticalOverlayHandler {
    /**
     * Starts at 0, so while the flag stays false from the start, elapsed is huge and the method
     * returns before drawing.
     */
    private static long stateChangeTime = 0L;
    private static boolean wasShowing = false;
    private static boolean soundPlayed = false;

    @SubscribeEvent
    public static void onRenderHUD(RenderGuiOverlayEvent.Post event) {
        if (!event.getOverlay().id().m_135815_().equals("hotbar")) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        mc.f_91074_.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            QliphothProtocolModVariables.PlayerVariables cap = (QliphothProtocolModVariables.PlayerVariables) capability;
            long time = System.currentTimeMillis();

            // A flip restarts the 400 ms animation, and the sound flag resets only on show, so the
            // click plays once per appearance.
            if (cap.show_popup != wasShowing) {
                stateChangeTime = time;
                wasShowing = cap.show_popup;
                if (cap.show_popup) soundPlayed = false;
            }

            long elapsed = time - stateChangeTime;
            // Once hidden and the slide-out has finished, nothing is drawn.
            if (!cap.show_popup && elapsed > 400) return;

            float animProgress = Math.min(1f, elapsed / 400f);
            // Cubic ease-out: at 200 ms, progress 0.5 gives ease 1 - 0.125 = 0.875, so X = -300 +
            // 320 * 0.875 = -20.
            float ease = 1f - (float) Math.pow(1 - animProgress, 3);

            float targetX = 20f;
            float startX = -300f;
            float currentX;

            if (cap.show_popup) {
                currentX = startX + (targetX - startX) * ease;
                // The sound waits until past 10% of the slide, about 40 ms.
                if (!soundPlayed && animProgress > 0.1f) {
                    mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_((SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), 1.0f, 0.5f));
                    soundPlayed = true;
                }
            } else {
                // Reverse path, moving from 20 back to -300 with the same easing.
                currentX = targetX + (startX - targetX) * ease;
            }

            GuiGraphics guiGraphics = event.getGuiGraphics();
            int height = event.getWindow().m_85446_();

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(0.8f, 0.8f, 1.0f);

            int boxW = 200;
            int boxH = 40;
            // Positions are divided by the 0.8 factor applied above so the box lands at currentX
            // on screen; with height 240, drawY = (240 - 32) / 2 / 0.8 = 130, centring it
            // vertically.
            int drawX = (int) (currentX / 0.8f);
            int drawY = (int) ((height - (boxH * 0.8f)) / 2f / 0.8f);

            guiGraphics.m_280509_(drawX, drawY, drawX + boxW, drawY + boxH, 0xEE000000);
            guiGraphics.m_280509_(drawX, drawY, drawX + 2, drawY + boxH, 0xFFFF0000);
            guiGraphics.m_280509_(drawX + boxW - 2, drawY, drawX + boxW, drawY + boxH, 0xFFFFFFFF);

            guiGraphics.m_280056_(mc.f_91062_, "[ DIRECTIVE UPDATED ]", drawX + 10, drawY + 8, 0xFFFF0000, false);

            String popText = cap.popup_text;
            // Text wider than 180 is cut to 170 plus "...".
            if (mc.f_91062_.m_92895_(popText) > boxW - 20) {
                popText = mc.f_91062_.m_92834_(popText, boxW - 30) + "...";
            }

            guiGraphics.m_280056_(mc.f_91062_, popText, drawX + 10, drawY + 22, 0xFFFFFFFF, false);

            guiGraphics.m_280168_().m_85849_();
        });
    }
}
