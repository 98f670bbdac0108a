/*
 * Restyles the vanilla world-selection screen as a terminal when ENABLE_CUSTOM_MAIN_MENU is on. At
 * init it records the time, captures the vanilla buttons by their labels into static fields and
 * passes -1000 to each through m_253211_. Every render then draws dark bands, text labels standing
 * in for those buttons, the edit boxes, scanlines and an edge fade. For 1.5 seconds after init it
 * also draws a black intro overlay with a pixel logo. Mouse presses are matched against the same
 * label rectangles and forwarded to the captured button's m_5691_, so drawing and click handling
 * must agree on positions and text.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.configuration.ClientConfig;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorldScreenHijacker {

    /**
     * Set by onWorldScreenInit for the current screen; a field left null is neither drawn nor
     * clickable.
     */
    private static Button playBtn, createBtn, editBtn, deleteBtn, recreateBtn, cancelBtn;
    /**
     * Millisecond timestamp of the last init that both render and click handlers measure the intro
     * from; a click during the intro sets it to 0 to end the intro.
     */
    private static long initTime = 0;

    // Pixel grid for the intro logo, one string per row
    private static final String[] PIXEL_LOGO = {
            "10000 000 01110 01110 11110 11110",
            "10000 000 10001 10001 10001 10001",
            "10000 111 10000 10001 11110 11110",
            "10000 000 10001 10001 10100 10000",
            "11111 000 01110 01110 10011 10000"
    };

    @SubscribeEvent
    public static void onWorldScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof SelectWorldScreen)) return;

        if (!ClientConfig.ENABLE_CUSTOM_MAIN_MENU.get()) return;

        initTime = System.currentTimeMillis();
        // Reset so that buttons from an earlier screen instance are not reused when a label goes
        // unmatched this time.
        playBtn = createBtn = editBtn = deleteBtn = recreateBtn = cancelBtn = null;

        for (Object listener : event.getListenersList()) {
            if (listener instanceof Button btn) {
                String text = btn.m_6035_().getString().toLowerCase();
                // Labels are compared in lower case, and the first matching branch wins, which is
                // why re-create is tested before create: a label such as recreate also contains
                // create.
                if (text.contains("play") || labelIs(text, "selectWorld.select")) playBtn = btn;
                else if (text.contains("re-create") || text.contains("recreate") || labelIs(text, "selectWorld.recreate")) recreateBtn = btn;
                else if (text.contains("create") || text.contains("new") || labelIs(text, "selectWorld.create")) createBtn = btn;
                else if (text.contains("edit") || labelIs(text, "selectWorld.edit")) editBtn = btn;
                else if (text.contains("delete") || labelIs(text, "selectWorld.delete")) deleteBtn = btn;
                else if (text.contains("cancel") || labelIs(text, "gui.cancel")) cancelBtn = btn;

                // Applied to every Button in the list, including any that matched no branch.
                btn.m_253211_(-1000);
            }
        }
    }

    private static boolean labelIs(String text, String key) {
        // Exact match against the translated text of the key, for labels that none of the English
        // substrings catch.
        return text.equals(I18n.m_118938_(key).toLowerCase());
    }

    @SubscribeEvent
    public static void onWorldScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof SelectWorldScreen screen)) return;

        if (!ClientConfig.ENABLE_CUSTOM_MAIN_MENU.get()) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = screen.f_96543_;
        int height = screen.f_96544_;
        long time = System.currentTimeMillis();
        int mouseX = event.getMouseX(), mouseY = event.getMouseY();

        // Paired with m_85849_ at the end of this block; everything drawn up to there is offset by
        // 500 on the third axis, and by 600 after the second offset.
        guiGraphics.m_280168_().m_85836_();

        guiGraphics.m_280168_().m_252880_(0, 0, 500);

        // Opaque bands 48 pixels tall at the top and 64 at the bottom, translucent 0x66 black
        // between them, and one-pixel accent lines on both borders.
        guiGraphics.m_280509_(0, 0, width, 48, 0xFF000000);
        guiGraphics.m_280509_(0, height - 64, width, height, 0xFF000000);
        guiGraphics.m_280509_(0, 48, width, height - 64, 0x66000000);
        guiGraphics.m_280509_(0, 48, width, 49, 0xFF00FFCC);
        guiGraphics.m_280509_(0, height - 64, width, height - 63, 0xFF00FFCC);

        String header = "[ LOCALIZED DEPLOYMENT ARCHIVE ]";
        int headerWidth = screen.getMinecraft().f_91062_.m_92895_(header);
        guiGraphics.m_280056_(screen.getMinecraft().f_91062_, header, (width - headerWidth)/2, 8, 0xFF00FFCC, false);

        // Edit boxes are rendered here on top of the bands, each with a rectangle one pixel larger
        // on every side in the accent colour.
        for (Renderable renderable : screen.f_169369_) {
            if (renderable instanceof EditBox box) {
                box.m_88315_(guiGraphics, mouseX, mouseY, event.getPartialTick());
                guiGraphics.m_280637_(box.m_252754_() - 1, box.m_252907_() - 1, box.m_5711_() + 2, box.m_93694_() + 2, 0xFF00FFCC);
            }
        }

        // These coordinates and strings are repeated in onWorldScreenClick; changing one set
        // without the other moves the clickable area away from the drawn label.
        drawTerminalButton(guiGraphics, screen, "> INITIATE_DEPLOYMENT", playBtn, width / 2 - 170, height - 52, mouseX, mouseY);
        drawTerminalButton(guiGraphics, screen, "> CONSTRUCT_SECTOR", createBtn, width / 2 + 10, height - 52, mouseX, mouseY);
        drawTerminalButton(guiGraphics, screen, "> MODIFY", editBtn, width / 2 - 170, height - 32, mouseX, mouseY);
        drawTerminalButton(guiGraphics, screen, "> PURGE", deleteBtn, width / 2 - 90, height - 32, mouseX, mouseY);
        drawTerminalButton(guiGraphics, screen, "> DUPLICATE", recreateBtn, width / 2 - 10, height - 32, mouseX, mouseY);
        drawTerminalButton(guiGraphics, screen, "> RETURN", cancelBtn, width / 2 + 100, height - 32, mouseX, mouseY);

        guiGraphics.m_280168_().m_252880_(0, 0, 100);

        for(int i=0; i<height; i+=4) {
            // Every fourth row gets a one-pixel line whose alpha is 10 plus 8 times a sine, so it
            // stays between 2 and 18; the i * 15 term shifts the phase by row, and time / 150
            // makes it scroll.
            int scanlineAlpha = (int)(10 + Math.sin((time + (i * 15)) / 150.0) * 8);
            guiGraphics.m_280509_(0, i, width, i + 1, (scanlineAlpha << 24) | 0x00FFCC);
        }

        int steps = 24;
        for (int i = 0; i < steps; i++) {
            // Alpha falls quadratically from the edge inward: i = 0 gives 150, i = 12 gives t =
            // 0.5, curve 0.25 and alpha 37, and i = 23 gives 0.
            float t = 1.0f - (float)i / steps;
            float curve = t * t;
            int alpha = (int) (150 * curve);
            int color = (alpha << 24) | 0x000000;

            // The same strip is drawn on all four edges, so the corners overlap and come out
            // darker.
            guiGraphics.m_280509_(0, i, width, i + 1, color);
            guiGraphics.m_280509_(0, height - i - 1, width, height - i, color);
            guiGraphics.m_280509_(i, 0, i + 1, height, color);
            guiGraphics.m_280509_(width - i - 1, 0, width - i, height, color);
        }

        guiGraphics.m_280168_().m_85849_();

        long uptime = time - initTime;

        if (uptime < 1500) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(0, 0, 1000);

            int overlayAlpha = 255;
            // Fully opaque until 1100 ms, then a linear fade over 400 ms; at 1300 ms the alpha is
            // 255 * 0.5 = 127.
            if (uptime > 1100) overlayAlpha = (int)(255 * (1.0 - (uptime - 1100) / 400.0));

            guiGraphics.m_280509_(0, 0, width, height, (overlayAlpha << 24) | 0x000000);

            boolean showLogo = true;
            // Two gaps, 700 to 800 ms and 900 to 1000 ms with both ends excluded, hide the logo so
            // that it flickers.
            if (uptime > 700 && uptime < 800) showLogo = false;
            if (uptime > 900 && uptime < 1000) showLogo = false;

            if (showLogo) {
                int blockSize = 6;
                // Each PIXEL_LOGO row is 33 characters, spaces included, so at 6 pixels per cell
                // the logo is 198 by 30 and is centred from those sizes.
                int logoWidth = 33 * blockSize;
                int logoHeight = 5 * blockSize;
                int logoStartX = (width - logoWidth) / 2;
                int logoStartY = (height - logoHeight) / 2;

                for (int row = 0; row < PIXEL_LOGO.length; row++) {
                    String line = PIXEL_LOGO[row];
                    for (int col = 0; col < line.length(); col++) {
                        if (line.charAt(col) == '1') {
                            // Cells appear left to right and top to bottom: column 32 of row 4
                            // waits until 32 * 10 + 4 * 20 = 400 ms, so the whole logo is in by
                            // then.
                            int drawThreshold = (col * 10) + (row * 20);
                            if (uptime > drawThreshold) {
                                int px = logoStartX + (col * blockSize);
                                int py = logoStartY + (row * blockSize);
                                guiGraphics.m_280509_(px, py, px + blockSize, py + blockSize, (overlayAlpha << 24) | 0x00FFCC);
                            }
                        }
                    }
                }
            }

            guiGraphics.m_280168_().m_85849_();
        }
    }

    @SubscribeEvent
    public static void onWorldScreenClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof SelectWorldScreen screen)) return;

        if (!ClientConfig.ENABLE_CUSTOM_MAIN_MENU.get()) return;

        // A press during the intro is swallowed and zeroes initTime, so the next render sees a
        // huge uptime and skips the overlay.
        if (System.currentTimeMillis() - initTime < 1500) { initTime = 0; event.setCanceled(true); return; }

        int mouseX = (int) event.getMouseX(), mouseY = (int) event.getMouseY();
        int width = screen.f_96543_, height = screen.f_96544_;

        // Labels are tried in order and checking stops at the first hit, which cancels the event;
        // a press that misses every label is left to the screen.
        if (handleTerminalClick(playBtn, width / 2 - 170, height - 52, "> INITIATE_DEPLOYMENT", mouseX, mouseY, screen)) { event.setCanceled(true); return; }
        if (handleTerminalClick(createBtn, width / 2 + 10, height - 52, "> CONSTRUCT_SECTOR", mouseX, mouseY, screen)) { event.setCanceled(true); return; }
        if (handleTerminalClick(editBtn, width / 2 - 170, height - 32, "> MODIFY", mouseX, mouseY, screen)) { event.setCanceled(true); return; }
        if (handleTerminalClick(deleteBtn, width / 2 - 90, height - 32, "> PURGE", mouseX, mouseY, screen)) { event.setCanceled(true); return; }
        if (handleTerminalClick(recreateBtn, width / 2 - 10, height - 32, "> DUPLICATE", mouseX, mouseY, screen)) { event.setCanceled(true); return; }
        if (handleTerminalClick(cancelBtn, width / 2 + 100, height - 32, "> RETURN", mouseX, mouseY, screen)) { event.setCanceled(true); return; }
    }

    private static void drawTerminalButton(GuiGraphics guiGraphics, SelectWorldScreen screen, String text, Button vanillaBtn, int x, int y, int mouseX, int mouseY) {
        if (vanillaBtn == null) return;
        // Inactive buttons are grey and never count as hovered; a hovered label gets a translucent
        // backdrop with a two-pixel bar on its left.
        boolean isActive = vanillaBtn.f_93623_;
        int textWidth = screen.getMinecraft().f_91062_.m_92895_(text);
        // The hit area spans the label's text width and 10 pixels down, edges inclusive, the same
        // test handleTerminalClick uses.
        boolean isHovered = isActive && mouseX >= x && mouseX <= x + textWidth && mouseY >= y && mouseY <= y + 10;

        int color;
        if (!isActive) {
            color = 0xFF555555;
        } else if (isHovered) {
            color = 0xFFFFFFFF;
            guiGraphics.m_280509_(x - 5, y - 2, x + textWidth + 5, y + 10, 0x3300FFCC);
            guiGraphics.m_280509_(x - 5, y - 2, x - 3, y + 10, 0xFF00FFCC);
        } else {
            color = 0xFF00FFCC;
        }
        guiGraphics.m_280056_(screen.getMinecraft().f_91062_, text, x, y, color, false);
    }

    private static boolean handleTerminalClick(Button vanillaBtn, int x, int y, String text, int mouseX, int mouseY, SelectWorldScreen screen) {
        if (vanillaBtn != null && vanillaBtn.f_93623_) {
            int textWidth = screen.getMinecraft().f_91062_.m_92895_(text);
            if (mouseX >= x && mouseX <= x + textWidth && mouseY >= y && mouseY <= y + 10) {
                // Plays the click sound before calling m_5691_ on the captured button, then
                // reports the hit so the caller cancels the event.
                screen.getMinecraft().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0f));
                vanillaBtn.m_5691_(); return true;
            }
        }
        return false;
    }
}
