/*
 * Draws a zone popup in the bottom-left corner of the HUD in one of two modes: an enter panel that
 * slides in from the left with the zone name, track line, message and a bar visualizer, and a
 * small exit label that only fades. show and showExit store the texts, stamp a start time and pick
 * the mode. render runs every frame, measures elapsed wall-clock time, drops back to NONE once the
 * mode's duration has passed, and otherwise draws the matching panel. The visualizer bars use the
 * track path and play time from ZoneMusicHandler together with VisualizerData, and fall back to a
 * sine mix when no data loads.
 */
package net.mcreator.qliphothprotocol.zone.client;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class ZoneHudOverlay implements IGuiOverlay {

    /**
     * A single instance is shared by the overlay registration and the zone callbacks, so the
     * fields below form the one panel state.
     */
    public static final ZoneHudOverlay INSTANCE = new ZoneHudOverlay();

    // --- 進入模式 ---
    private int currentDurationMs = 6000;

    // --- 顏色 ---
    private static final int COLOR_ZONE_NAME = 0xF5E6C8;   // 區域名稱
    private static final int COLOR_TRACK = 0xE0D4C0;        // Track 名稱
    private static final int COLOR_ARTIST = 0xD4A574;       // 藝人
    private static final int COLOR_SEPARATOR = 0x8C7A64;    // 分隔符
    private static final int COLOR_MESSAGE = 0xB8A88A;      // 訊息
    private static final int COLOR_BAR = 0xC49660;          // 可視化
    private static final int COLOR_ACCENT = 0xD4A574;       // 右邊線
    private static final int COLOR_BG = 0x000000;

    // --- 進入模式時間 ---
    private static final int ENTER_SLIDE_IN = 450;
    private static final int ENTER_HOLD = 5100;
    private static final int ENTER_SLIDE_OUT = 450;
    private static final int ENTER_TOTAL = 6000;

    // --- 離開模式 ---
    private static final int EXIT_FADE_IN = 200;
    private static final int EXIT_HOLD = 1200;
    private static final int EXIT_FADE_OUT = 600;
    private static final int EXIT_TOTAL = EXIT_FADE_IN + EXIT_HOLD + EXIT_FADE_OUT; // 2000ms

    // --- 尺寸 ---
    private static final int BAR_COUNT = 28;
    private static final int BAR_WIDTH = 2;
    private static final int BAR_GAP = 1;
    private static final int BAR_MAX_HEIGHT = 10;
    private static final int PADDING_X = 10;
    private static final int PADDING_Y = 8;
    private static final int LINE_SPACING = 3;
    private static final int VIS_GAP = 4;

    // 右邊線
    private static final int ACCENT_WIDTH = 2;

    private Mode mode = Mode.NONE;

    /**
     * Each text is optional; a null one removes its line from the enter panel and from the width
     * and height calculations.
     */
    @Nullable private String displayName;
    @Nullable private String trackName;
    @Nullable private String trackArtist;
    @Nullable private String enterMessage;
    /**
     * Ignored while mode is NONE, and restamped by each show or each accepted showExit.
     */
    private long startTimeMs = -1;

    private enum Mode { NONE, ENTER, EXIT }

    /** 進入區域時顯示 */
    public void show(@Nullable String displayName, @Nullable String trackName,
                     @Nullable String trackArtist, @Nullable String enterMessage, int durationMs) {
        this.displayName = displayName;
        this.trackName = trackName;
        this.trackArtist = trackArtist;
        this.enterMessage = enterMessage;
        // durationMs becomes the whole enter time, including both 450 ms slides.
        this.startTimeMs = System.currentTimeMillis();
        this.currentDurationMs = durationMs;
        // A panel that has only an artist still counts as empty, because the artist is drawn only
        // beside a track name.
        this.mode = (displayName == null && trackName == null && enterMessage == null)
                ? Mode.NONE : Mode.ENTER;
    }

    /** 離開區域時顯示 */
    public void showExit(@Nullable String displayName) {
        if (displayName == null) return;
        // 如果進入模式仍在播放中，忽略此次 exit
        if (mode == Mode.ENTER) {
            // Example: an enter panel started at 0 with a 6000 ms duration swallows an exit at
            // 2000 ms, while an exit at 6500 ms is shown. A later show always replaces an exit
            // panel.
            long elapsed = System.currentTimeMillis() - startTimeMs;
            if (elapsed < currentDurationMs) return;
        }
        this.displayName = displayName;
        this.trackName = null;
        this.trackArtist = null;
        this.enterMessage = null;
        this.startTimeMs = System.currentTimeMillis();
        this.mode = Mode.EXIT;
    }

    public void hide() { mode = Mode.NONE; }

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick,
                       int screenWidth, int screenHeight) {
        if (mode == Mode.NONE) return;

        // Timing comes from the wall clock, so animation speed does not depend on how often render
        // is called.
        long elapsed = System.currentTimeMillis() - startTimeMs;
        int totalMs = (mode == Mode.ENTER) ? currentDurationMs : EXIT_TOTAL;

        // Expiry is applied here, so mode turns NONE on the first frame after the duration has
        // passed.
        if (elapsed >= totalMs) {
            mode = Mode.NONE;
            return;
        }

        if (mode == Mode.ENTER) {
            renderEnter(graphics, elapsed, screenWidth, screenHeight);
        } else {
            renderExit(graphics, elapsed, screenWidth, screenHeight);
        }
    }

    // ============================================================
    // 進入面板 -- 動態計算總高度（方向：左方）
    // ============================================================

    private void renderEnter(GuiGraphics graphics, long elapsed, int screenWidth, int screenHeight) {
        // With the default 6000 ms duration, the hold is 5100 ms.
        int holdMs = currentDurationMs - ENTER_SLIDE_IN - ENTER_SLIDE_OUT;
        // slideProgress and fadeProgress compute the same curve, so the panel slides and fades in
        // step.
        float progress = slideProgress(elapsed, ENTER_SLIDE_IN, holdMs, ENTER_SLIDE_OUT);
        float alpha = fadeProgress(elapsed, ENTER_SLIDE_IN, holdMs, ENTER_SLIDE_OUT);
        // Skips the nearly invisible first and last frames of the animation.
        if (alpha < 0.1f) return;

        Font font = Minecraft.m_91087_().f_91062_;

        // 動態計算面板高度
        int lineHeight = font.f_92710_;
        int contentWidth = measureContentWidth(font);
        boolean hasName = displayName != null;
        boolean hasTrack = trackName != null;
        boolean hasMessage = enterMessage != null;

        // Width example: 83 px of content gives 10 + 83 + 10 + 2 = 105 px, with the accent strip
        // included.
        int totalWidth = PADDING_X + contentWidth + PADDING_X + ACCENT_WIDTH;
        // Each present line adds its height plus spacing, then the visualizer block is added; with
        // a 9 px font and all three lines this is 8 + 3 × 12 + 4 + 10 + 8 = 66 px.
        int totalHeight = PADDING_Y;
        if (hasName) totalHeight += lineHeight + LINE_SPACING;
        if (hasTrack) totalHeight += lineHeight + LINE_SPACING;
        if (hasMessage) totalHeight += lineHeight + LINE_SPACING;
        totalHeight += VIS_GAP + BAR_MAX_HEIGHT + PADDING_Y; // visualizer area

        // 左方滑入：初始時 panel 正好在螢幕左外側不可見
        float slideOffset = (1.0f - progress) * totalWidth;
        // At progress 0 the panel's right edge sits exactly at x 0, so the panel is fully off
        // screen; at progress 1 it touches the left edge.
        int panelLeft = (int) (0.0f - slideOffset);
        int panelRight = panelLeft + totalWidth;
        // Anchored to the bottom edge, so the panel grows upward as lines are added.
        int panelBottom = screenHeight;
        int panelTop = screenHeight - totalHeight;

        // 背景
        drawBackground(graphics, panelLeft, panelTop, panelRight, panelBottom, alpha);

        int textX = panelLeft + PADDING_X;
        int textY = panelTop + PADDING_Y;

        // 第一行：區域名稱
        if (hasName) {
            graphics.m_280056_(font, displayName, textX, textY,
                    withAlpha(COLOR_ZONE_NAME, alpha), false);
            textY += lineHeight + LINE_SPACING;
        }

        // 第二行：Track 名稱 + 額外資訊
        if (hasTrack) {
            drawTrackLine(graphics, font, textX, textY, alpha);
            textY += lineHeight + LINE_SPACING;
        }

        // 第三行：enterMessage（從資料獲得，不硬編碼）
        if (hasMessage) {
            graphics.m_280056_(font, enterMessage, textX, textY,
                    withAlpha(COLOR_MESSAGE, alpha * 0.75f), false);
            textY += lineHeight + LINE_SPACING;
        }

        // 可視化器
        drawVisualizer(graphics, textX, textY + VIS_GAP, alpha);
    }

    // ============================================================
    // 離開面板 -- 最小單行（方向：左方）
    // ============================================================

    private void renderExit(GuiGraphics graphics, long elapsed, int screenWidth, int screenHeight) {
        // The exit label only fades; it never slides and stays at x 0.
        float alpha = fadeProgress(elapsed, EXIT_FADE_IN, EXIT_HOLD, EXIT_FADE_OUT);
        if (alpha < 0.1f) return;

        Font font = Minecraft.m_91087_().f_91062_;
        int contentWidth = font.m_92895_(displayName);
        int totalWidth = PADDING_X + contentWidth + PADDING_X + ACCENT_WIDTH;
        int totalHeight = PADDING_Y + font.f_92710_ + PADDING_Y;

        // 固定在螢幕左下角
        int panelLeft = 0;
        int panelRight = panelLeft + totalWidth;
        int panelBottom = screenHeight;
        int panelTop = screenHeight - totalHeight;

        // 淡淡的背景
        int bgAlpha = clampAlpha(alpha * 0.35f);
        // The exit panel uses fainter layers than the enter panel: 35 % background, 50 % accent
        // and 60 % text, against 55 %, 80 % and full.
        graphics.m_280509_(panelLeft, panelTop, panelRight, panelBottom, (bgAlpha << 24) | COLOR_BG);

        // 右邊線
        int accentAlpha = clampAlpha(alpha * 0.5f);
        graphics.m_280509_(panelRight - ACCENT_WIDTH, panelTop, panelRight, panelBottom, (accentAlpha << 24) | COLOR_ACCENT);

        // 文字
        int textX = panelLeft + PADDING_X;
        int textY = panelTop + PADDING_Y;
        graphics.m_280056_(font, displayName, textX, textY,
                withAlpha(COLOR_ZONE_NAME, alpha * 0.6f), false);
    }

    // ============================================================
    // 畫面元素繪製方法
    // ============================================================

    private void drawBackground(GuiGraphics graphics, int left, int top, int right, int bottom, float alpha) {
        // 半透明背景
        int bgAlpha = clampAlpha(alpha * 0.55f);
        graphics.m_280509_(left, top, right, bottom, (bgAlpha << 24) | COLOR_BG);

        // 微弱漸層（上方透明，下方較暗）
        int gradAlpha = clampAlpha(alpha * 0.20f);
        // The top colour is COLOR_BG with its alpha byte left at zero, which makes the gradient
        // start fully transparent; it is layered over the flat fill drawn just before.
        graphics.m_280024_(left, top, right, bottom,
                COLOR_BG,
                (gradAlpha << 24) | COLOR_BG);

        // 右邊淡金線
        int accentAlpha = clampAlpha(alpha * 0.8f);
        graphics.m_280509_(right - ACCENT_WIDTH, top, right, bottom,
                (accentAlpha << 24) | COLOR_ACCENT);
    }

    private void drawTrackLine(GuiGraphics graphics, Font font, int x, int y, float alpha) {
        if (trackName == null) return;

        if (trackArtist != null) {
            // 有 trackArtist：分色渲染 "trackName  |  trackArtist"
            graphics.m_280056_(font, trackName, x, y, withAlpha(COLOR_TRACK, alpha), false);
            // Each part starts where the previous part's measured width ends, so the three colours
            // read as one string; measureContentWidth measures the same concatenation, so the
            // panel fits it.
            int sepX = x + font.m_92895_(trackName);
            graphics.m_280056_(font, "  |  ", sepX, y, withAlpha(COLOR_SEPARATOR, alpha * 0.6f), false);
            int artistX = sepX + font.m_92895_("  |  ");
            graphics.m_280056_(font, trackArtist, artistX, y, withAlpha(COLOR_ARTIST, alpha * 0.85f), false);
        } else {
            graphics.m_280056_(font, trackName, x, y, withAlpha(COLOR_TRACK, alpha), false);
        }
    }

    private void drawVisualizer(GuiGraphics graphics, int x, int y, float alpha) {
        String trackPath = ZoneMusicHandler.getCurrentTrackPath();
        // load caches by path, so only the first frame for a track reads the resource; a null path
        // or a failed load selects the synthetic bars.
        VisualizerData visData = trackPath != null ? VisualizerData.load(trackPath) : null;
        long musicElapsed = ZoneMusicHandler.getMusicElapsedMs();

        for (int i = 0; i < BAR_COUNT; i++) {
            float barHeight;
            if (visData != null) {
                // Bars beyond the data's band count get 0 from getBarHeight and show at the 1 px
                // minimum.
                barHeight = visData.getBarHeight(i, musicElapsed);
            } else {
                // Milliseconds modulo 100000 keep the time within 0 to 100 seconds so the float
                // stays precise; the pattern jumps once at each wrap.
                float time = (System.currentTimeMillis() % 100_000) / 1000f;
                barHeight = calculateFakeBarHeight(i, time);
            }

            // At least one pixel, so silent bars stay visible; for example, 0.45 gives (int) 4.5 =
            // 4 px.
            int barH = Math.max(1, (int) (barHeight * BAR_MAX_HEIGHT));
            int barX = x + i * (BAR_WIDTH + BAR_GAP);
            // All bars share a bottom at y + BAR_MAX_HEIGHT and grow upward.
            int barY = y + BAR_MAX_HEIGHT - barH;

            // Taller bars are more opaque: 0.35 of the panel alpha at height 0, rising to 0.8 at
            // height 1.
            float barAlpha = alpha * (0.35f + barHeight * 0.45f);
            graphics.m_280509_(barX, barY, barX + BAR_WIDTH, y + BAR_MAX_HEIGHT,
                    withAlpha(COLOR_BAR, barAlpha));
        }
    }

    // ============================================================
    // 內容寬度量測（動態面板寬度用）
    // ============================================================

    private int measureContentWidth(Font font) {
        // Takes the widest of the name, the combined track line and the message, but never
        // narrower than the visualizer.
        int width = 0;
        if (displayName != null) width = Math.max(width, font.m_92895_(displayName));

        String trackLine = null;
        if (trackName != null) {
            if (trackArtist != null) {
                trackLine = trackName + "  |  " + trackArtist;
            } else {
                trackLine = trackName;
            }
        }
        if (trackLine != null) width = Math.max(width, font.m_92895_(trackLine));

        if (enterMessage != null) width = Math.max(width, font.m_92895_(enterMessage));

        // visualizer 也需要至少 BAR_COUNT * (BAR_WIDTH + BAR_GAP) - BAR_GAP 寬
        int visWidth = BAR_COUNT * (BAR_WIDTH + BAR_GAP) - BAR_GAP;
        width = Math.max(width, visWidth);

        return width;
    }

    // ============================================================
    // 無可視化資料時的假資料（正弦波組合）
    // ============================================================

    private float calculateFakeBarHeight(int band, float time) {
        // Five sines with different speeds and per-band phase steps; their amplitudes add up to
        // 0.95, so the absolute sum stays within 0 to 0.95.
        float v = 0;
        v += (float) (Math.sin(time * 3.7 + band * 0.8) * 0.28);   // primary wave
        v += (float) (Math.sin(time * 5.3 + band * 0.5) * 0.22);   // secondary fast
        v += (float) (Math.sin(time * 2.1 + band * 1.2) * 0.20);   // slow undulation
        v += (float) (Math.sin(time * 7.9 + band * 0.35) * 0.15);  // high freq detail
        v += (float) (Math.sin(time * 1.3 + band * 2.0) * 0.10);   // slowest wave
        return Math.min(1f, Math.abs(v));
    }

    // ============================================================
    // 工具方法
    // ============================================================

    private float slideProgress(long elapsed, int slideIn, int hold, int slideOut) {
        // Ramps up below slideIn, ramps down after slideIn + hold, and holds at 1 in between; with
        // 450 ms ramps, elapsed 225 gives smoothstep(0.5) = 0.5.
        if (elapsed < slideIn) return smoothstep((float) elapsed / slideIn);
        if (elapsed > slideIn + hold) return 1.0f - smoothstep((float) (elapsed - slideIn - hold) / slideOut);
        return 1.0f;
    }

    private float fadeProgress(long elapsed, int fadeIn, int hold, int fadeOut) {
        if (elapsed < fadeIn) return smoothstep((float) elapsed / fadeIn);
        if (elapsed > fadeIn + hold) return 1.0f - smoothstep((float) (elapsed - fadeIn - hold) / fadeOut);
        return 1.0f;
    }

    private float smoothstep(float t) {
        // Clamping keeps out-of-range values at 0 or 1; the cubic 3t² − 2t³ eases both ends, so t
        // 0.25 gives 0.15625.
        t = Math.max(0, Math.min(1, t));
        return t * t * (3 - 2 * t);
    }

    private static int withAlpha(int rgb, float alpha) {
        int a = clampAlpha(alpha);
        // Any alpha byte already in rgb is masked off and replaced.
        return (a << 24) | (rgb & 0x00FFFFFF);
    }

    private static int clampAlpha(float alpha) {
        // Truncates, so 0.5 gives 127, and clamps to 0..255 so factors above 1 or below 0 cannot
        // spill outside the alpha byte.
        return Math.max(0, Math.min(255, (int) (alpha * 255)));
    }
}
