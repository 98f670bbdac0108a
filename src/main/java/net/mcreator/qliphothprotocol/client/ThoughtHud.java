/*
 * Shows short text lines, newest at the bottom, centred below the middle of the screen. push
 * stamps each line with the current game time and keeps only the newest three. render drops
 * expired lines, fades the rest in and out by elapsed ticks, and draws each with a named effect. A
 * single shared Random is reseeded from elapsed time by flicker, glitch and scramble, so their
 * output holds for a tick or more; jitter draws fresh values every frame.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * ThoughtHud renderer. Draws inner thoughts as stylized text overlays stacked
 * below the center of the screen.
 *
 * - Up to three thoughts visible at a time, each with a gentle fade in/out.
 * - Effects: plain, type, waver, flicker, jitter, glitch.
 * - "glitch" scrambles the text with a chromatic offset.
 */
public class ThoughtHud {

    /**
     * Fade lengths are in game ticks; Thought.total is raised so the two fades never overlap.
     */
    private static final int FADE_IN = 6;
    private static final int FADE_OUT = 14;
    private static final int MAX_VISIBLE = 3;
    /** Vertical anchor as a fraction of screen height. */
    private static final float Y_ANCHOR = 0.60f;

    /**
     * Ordered oldest first; position in this deque sets the line's vertical slot.
     */
    private static final Deque<Thought> active = new ArrayDeque<>();
    private static final Random RNG = new Random();
    /**
     * Pool of replacement characters used by scramble.
     */
    private static final String SCRAMBLE = "!?#%&*+=/<>\\|01";

    public static void push(String text, String tone, String effect, int durationTicks) {
        long now = Minecraft.m_91087_().f_91073_ != null
            ? Minecraft.m_91087_().f_91073_.m_46467_() : 0L;
        // Born time is 0 when no level is loaded. Adding a fourth thought evicts the oldest.
        active.addLast(new Thought(text, tone, effect, durationTicks, now));
        while (active.size() > MAX_VISIBLE) active.removeFirst();
    }

    public static void render(GuiGraphics g, int screenWidth, int screenHeight, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        if (active.isEmpty() || mc.f_91073_ == null) return;
        long now = mc.f_91073_.m_46467_();
        // Expiry uses whole ticks: a thought born at 100 with total 40 is removed once the time
        // reaches 140.
        active.removeIf(t -> now - t.born >= t.total);
        if (active.isEmpty()) return;

        Font font = mc.f_91062_;
        int lineHeight = font.f_92710_ + 5;
        int centerX = screenWidth / 2;
        int baseY = (int) (screenHeight * Y_ANCHOR);

        int index = 0;
        // The index also advances for nearly invisible thoughts, so the other lines don't jump
        // while one fades.
        for (Thought t : active) {
            float elapsed = (now - t.born) + partialTick;
            float alpha = t.alpha(elapsed);
            if (alpha > 0.01f) {
                drawThought(g, font, t, centerX, baseY + index * lineHeight, elapsed, alpha);
            }
            index++;
        }
    }

    // ── Rendering ────────────────────────────────────────────────────────────────

    private static void drawThought(GuiGraphics g, Font font, Thought t, int centerX, int y, float elapsed, float alpha) {
        // Any effect name not matched below draws as plain. Glitch gets centerX instead of x
        // because it re-centres on its scrambled text.
        int color = colorFor(t.tone, alpha);
        int x = centerX - font.m_92895_(t.text) / 2;

        switch (t.effect) {
            case "type" -> drawType(g, font, t.text, x, y, color, elapsed);
            case "waver" -> drawWaver(g, font, t.text, x, y, color, elapsed);
            case "flicker" -> drawFlicker(g, font, t.text, x, y, t.tone, alpha, elapsed);
            case "jitter" -> drawJitter(g, font, t.text, x, y, color);
            case "glitch" -> drawGlitch(g, font, t.text, centerX, y, t.tone, alpha, elapsed);
            default -> g.m_280056_(font, t.text, x, y, color, true); // plain
        }
    }

    /** Typewriter reveal after the fade-in, with a trailing cursor while typing. */
    private static void drawType(GuiGraphics g, Font font, String text, int x, int y, int color, float elapsed) {
        // After the fade-in, characters appear at 0.7 per tick: at elapsed 16, (16−6)×0.7 gives 7
        // characters.
        int visible = (int) Math.min(text.length(), Math.max(0f, elapsed - FADE_IN) * 0.7f);
        if (visible <= 0) return;
        String shown = text.substring(0, visible);
        g.m_280056_(font, shown, x, y, color, true);
        if (visible < text.length()) {
            g.m_280056_(font, "_", x + font.m_92895_(shown), y, color, false);
        }
    }

    private static void drawWaver(GuiGraphics g, Font font, String text, int x, int y, int color, float elapsed) {
        int cx = x;
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            // Each character bobs with a phase 0.55 rad ahead of the one before; ±1.6 rounds to
            // offsets of −2 to 2 px.
            int dy = Math.round((float) Math.sin((elapsed * 0.22f) + i * 0.55f) * 1.6f);
            g.m_280056_(font, c, cx, y + dy, color, true);
            cx += font.m_92895_(c);
        }
    }

    private static void drawFlicker(GuiGraphics g, Font font, String text, int x, int y, String tone, float alpha, float elapsed) {
        // The seed changes every 1.5 ticks, so brightness holds between steps: f ranges from 0.45
        // to 1, and 12% of steps cut it to a quarter.
        RNG.setSeed((long) (elapsed / 1.5f) * 1469598103L);
        float f = 0.45f + 0.55f * RNG.nextFloat();
        if (RNG.nextFloat() < 0.12f) f *= 0.25f; // occasional hard flicker
        g.m_280056_(font, text, x, y, colorFor(tone, alpha * f), true);
    }

    private static void drawJitter(GuiGraphics g, Font font, String text, int x, int y, int color) {
        int cx = x;
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            // Offsets are redrawn every frame and round to −1, 0 or 1 px per axis.
            int dx = Math.round((RNG.nextFloat() - 0.5f) * 2.4f);
            int dy = Math.round((RNG.nextFloat() - 0.5f) * 2.4f);
            g.m_280056_(font, c, cx + dx, y + dy, color, true);
            cx += font.m_92895_(c);
        }
    }

    private static void drawGlitch(GuiGraphics g, Font font, String text, int centerX, int y, String tone, float alpha, float elapsed) {
        String shown = scramble(text, elapsed);
        int x = centerX - font.m_92895_(shown) / 2;
        // The shake is held for one whole tick, and is −1, 0 or 1 px. A red copy 1 px left and a
        // cyan copy 1 px right, at 55% alpha, sit under the main text.
        RNG.setSeed((long) elapsed * 25214903917L);
        int shake = RNG.nextInt(3) - 1;
        g.m_280056_(font, shown, x - 1 + shake, y, withAlpha(0xC1272D, alpha * 0.55f), false);
        g.m_280056_(font, shown, x + 1 + shake, y, withAlpha(0x4FB7C9, alpha * 0.55f), false);
        g.m_280056_(font, shown, x + shake, y, colorFor(tone, alpha), true);
    }

    private static String scramble(String text, float elapsed) {
        // The scrambled pattern changes every 2 ticks, and each non-space character has an 8%
        // chance of being replaced.
        RNG.setSeed((long) (elapsed / 2f) * 6364136223846793005L);
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != ' ' && RNG.nextFloat() < 0.08f) {
                chars[i] = SCRAMBLE.charAt(RNG.nextInt(SCRAMBLE.length()));
            }
        }
        return new String(chars);
    }

    // ── Tone → color ─────────────────────────────────────────────────────────────

    private static int colorFor(String tone, float alpha) {
        // Matching ignores case, and a null or unknown tone falls back to light grey.
        int rgb = switch (tone == null ? "" : tone.toLowerCase()) {
            case "crimson" -> 0xC1272D;
            case "amber" -> 0xD9A521;
            default -> 0xE8E8E8;
        };
        return withAlpha(rgb, alpha);
    }

    private static int withAlpha(int rgb, float alpha) {
        // Alpha is clamped to 0–255 before it is packed into the top byte.
        int a = Math.max(0, Math.min(255, (int) (alpha * 255f)));
        return (a << 24) | (rgb & 0xFFFFFF);
    }

    // ── Active thought state ────────────────────────────────────────────────────

    private static class Thought {
        final String text, tone, effect;
        final int total;
        final long born;

        Thought(String text, String tone, String effect, int durationTicks, long born) {
            this.text = text;
            this.tone = tone;
            this.effect = effect == null ? "plain" : effect.toLowerCase();
            // Durations shorter than both fades plus one tick are raised: a request for 10 ticks
            // becomes 21.
            this.total = Math.max(durationTicks, FADE_IN + FADE_OUT + 1);
            this.born = born;
        }

        float alpha(float elapsed) {
            // Example with total 40: elapsed 3 gives 0.5 while fading in, and elapsed 33 gives
            // (40−33)/14 = 0.5 while fading out.
            if (elapsed < FADE_IN) return elapsed / FADE_IN;
            if (elapsed > total - FADE_OUT) return Math.max(0f, (total - elapsed) / FADE_OUT);
            return 1f;
        }
    }
}
