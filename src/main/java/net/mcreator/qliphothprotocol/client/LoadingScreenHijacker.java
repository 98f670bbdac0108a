/*
 * Paints a full-screen overlay on top of screens whose simple class name is in a fixed set of
 * loading-style names, but only while the custom main menu config option is on. A timestamp taken
 * on the first matching render drives a four-second colour fade. Wall-clock time drives the
 * sweeping scanner and the rippling scanlines, and a fixed vignette darkens the edges. Rendering
 * any other screen resets the timestamp, so the next load starts its fade from the beginning.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.configuration.ClientConfig;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LoadingScreenHijacker {

    /**
     * Zero means no loading screen is in progress; it is set on the first matching render.
     */
    private static long loadingStartTime = 0;

    @SubscribeEvent
    public static void onLoadingScreenRender(ScreenEvent.Render.Post event) {

        if (!ClientConfig.ENABLE_CUSTOM_MAIN_MENU.get()) return;

        Screen screen = event.getScreen();
        String screenName = screen.getClass().getSimpleName();


        // Matching uses the simple class name only, so a screen class with any other name is not
        // covered.
        boolean isLoadScreen = screenName.equals("LevelLoadingScreen") ||
                screenName.equals("GenericDirtMessageScreen") ||
                screenName.equals("ReceivingLevelScreen") ||
                screenName.equals("WorkingScreen") ||
                screenName.equals("ProgressScreen");

        if (!isLoadScreen) {
            loadingStartTime = 0;
            return;
        }

        if (loadingStartTime == 0) loadingStartTime = System.currentTimeMillis();

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = screen.f_96543_;
        int height = screen.f_96544_;
        long time = System.currentTimeMillis();
        long elapsed = time - loadingStartTime;

        guiGraphics.m_280168_().m_85836_();
        // Moves the overlay 500 forward on z so it draws above the screen's own content; the
        // matching pop is at the end of the method.
        guiGraphics.m_280168_().m_252880_(0, 0, 500);


        guiGraphics.m_280509_(0, 0, width, height, 0xFF000000);


        // Example: after 2000 ms pct is 0.5, giving r≈127, g≈153, b≈127. From 4000 ms on, the
        // colour stays at 255, 51, 51, having started at 0, 255, 204.
        float pct = Math.min(elapsed / 4000F, 1.0F);
        int r = (int) Mth.m_14179_(pct, 0, 255);
        int g = (int) Mth.m_14179_(pct, 255, 51);
        int b = (int) Mth.m_14179_(pct, 204, 51);
        int themeColor = 0xFF000000 | (r << 16) | (g << 8) | b;


        int barW = 200;
        int barH = 2;
        int x = (width - barW) / 2;
        int y = (height / 2) + 20;

        guiGraphics.m_280509_(x, y, x + barW, y + barH, 0x44FFFFFF);
        float cycle = (time % 1500) / 1500f;
        // Triangle wave with a 1500 ms period: it rises from 0 to 1 over the first 750 ms and
        // falls back over the next 750, so the 40 px scanner sweeps back and forth across the 160
        // px of free track.
        float scannerPos = cycle < 0.5f ? cycle * 2 : 1.0f - (cycle - 0.5f) * 2;
        int scanWidth = 40;
        int scanX = x + (int)(scannerPos * (barW - scanWidth));

        guiGraphics.m_280509_(scanX, y, scanX + scanWidth, y + barH, themeColor);


        String title = screen.m_96636_().getString();
        // An empty title, or one containing "narrator", is replaced with a fixed label; any other
        // title is upper-cased and bracketed.
        if (title.isEmpty() || title.contains("narrator")) {
            title = "[ SYNCHRONIZING SECTOR TOPOGRAPHY ]";
        } else {
            title = "[ " + title.toUpperCase() + " ]";
        }

        int titleW = screen.getMinecraft().f_91062_.m_92895_(title);
        guiGraphics.m_280056_(screen.getMinecraft().f_91062_, title, (width - titleW) / 2, y - 15, themeColor, false);


        for (int i = 0; i < height; i += 4) {
            // Alpha swings between 4 and 20 and is phase-shifted by row, so the faint lines ripple
            // down the screen in the theme colour.
            int scanlineAlpha = (int)(12 + Math.sin((time + i * 15) / 150.0) * 8);
            guiGraphics.m_280509_(0, i, width, i + 1, scanlineAlpha << 24 | (themeColor & 0x00FFFFFF));
        }

        int steps = 24;
        for (int i = 0; i < steps; i++) {
            // Vignette: t falls from 1 toward 0 across 24 px and alpha is 160·t², so row 0 gets
            // 160 and row 12 gets 40, mirrored on all four edges.
            float t = 1.0f - (float) i / steps;
            int alpha = (int) (160 * t * t);
            guiGraphics.m_280509_(0, i, width, i + 1, alpha << 24);
            guiGraphics.m_280509_(0, height - i - 1, width, height - i, alpha << 24);
            guiGraphics.m_280509_(i, 0, i + 1, height, alpha << 24);
            guiGraphics.m_280509_(width - i - 1, 0, width - i, height, alpha << 24);
        }

        guiGraphics.m_280168_().m_85849_();
    }
}
