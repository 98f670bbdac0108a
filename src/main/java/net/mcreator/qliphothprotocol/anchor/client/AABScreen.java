/*
 * Draws a full-screen client terminal for an anchor pair: first a timed, typewriter-style boot
 * log, then a staggered dashboard of header, hardware and link panels, a radar-like field view, a
 * traversal log, a descent button and a quote bar. Each render frame compares the wall clock with
 * the time of the first init. Elapsed milliseconds, not game ticks, decide which boot lines
 * appear, how far each is typed and how far each panel has faded in. The link and cooldown values
 * passed to the constructor stay fixed for the screen's life, while the displayed telemetry
 * random-walks in tickStatusValues. The hover flag set while drawing the button is what the click
 * handler checks, so a click only counts after a rendered frame has marked the button hovered.
 */
package net.mcreator.qliphothprotocol.anchor.client;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class AABScreen extends Screen {

    // ── Colors ──
    private static final int WHITE = 0xFFFFFF;
    private static final int DIM_WHITE = 0xAAAAAA;
    private static final int FAINT_WHITE = 0x666666;
    private static final int GHOST_WHITE = 0x333333;
    private static final int RED_WARN = 0xFF3333;
    private static final int RED_DIM = 0xAA0000;

    // ── Timing ──
    private static final int BOOT_PHASE_1 = 500;
    private static final int BOOT_PHASE_2 = 4800;
    private static final int BOOT_PHASE_3 = 6600;
    /**
     * Total boot time in milliseconds; render shows the boot log until uptime reaches this value,
     * then switches to the dashboard. The last boot line starts at 6700 ms of uptime (500 + 4200 +
     * 2000) and is fully typed about 255 ms later, before this limit.
     */
    private static final int BOOT_DURATION = 7200;
    /**
     * Fade length for the header only; the other panels pass their own 400 ms duration to
     * fadeAlpha.
     */
    private static final int FADE_IN_MS = 400;
    /**
     * Text drawn under this scale has its coordinates divided by it, so positions chosen in screen
     * pixels land where intended.
     */
    private static final float DATA_SCALE = 0.7f;
    private static final float BOOT_SCALE = 0.7f;

    // ── State ──
    private final String pairId;
    private final boolean isLinked;
    private final String linkedDimension;
    private final int linkedX, linkedY, linkedZ;
    private final boolean onCooldown;
    private final int cooldownSecondsLeft;

    /**
     * Stays 0 until the first init; render subtracts it from the clock, so uptime and the session
     * timer count from that moment.
     */
    private long initTime;
    /**
     * Stays -1 until the first frame after boot; render then stores that frame's time, and every
     * dashboard fade measures from it.
     */
    private long bootCompleteTime = -1;
    private final Random rand = new Random();

    /**
     * One-shot guards so each boot sound plays once, even though drawBootSequence runs every
     * frame.
     */
    private boolean sfxBoot1 = false, sfxBoot2 = false, sfxBoot3 = false, sfxBootDone = false;
    /**
     * Last typed length for each boot line slot; typeClick compares against it so a click plays
     * only when a line has grown since the previous frame. The boot log uses at most 26 slots.
     */
    private int[] bootClicks = new int[40];

    // Status values
    private float coreTemp = 41.3f;
    private long lastTempTick = 0;
    private int signalStrength = 82;
    private long lastSignalTick = 0;
    private int latencyMs = 234;
    private long lastLatencyTick = 0;
    private float resonanceHz = 440.2f;
    private long lastResonanceTick = 0;
    private float calibDrift = 0.003f;
    private long lastCalibTick = 0;
    private float powerKw = 2.4f;
    private long lastPowerTick = 0;
    /**
     * Stored in tenths of a percent: 982 is shown as 98.2%.
     */
    private int structIntegrity = 982;
    private long lastStructTick = 0;
    private int traversalCount = 147;

    /**
     * drawDescentButton recomputes this each dashboard frame and the click handler reads it;
     * descentHoverStart times the 200 ms glow after the pointer enters.
     */
    private boolean descentHovered = false;
    private long descentHoverStart = 0;
    /**
     * Once set, nothing in this screen clears it, so the button stays in its non-clickable
     * post-click state.
     */
    private boolean descentClicked = false;
    private long descentClickTime = 0;

    /**
     * Typed out at 25 ms per character, counted from quoteStartTime; a start time of zero or less
     * means nothing is typed yet.
     */
    private String currentQuote = "";
    private long quoteStartTime = 0;

    private static final String[] IDLE_QUOTES = {
            "Standing by.",
            "System nominal.",
            "Awaiting input.",
            "...",
            "Connection stable."
    };

    /**
     * One of these replaces the idle quote when a descent click is accepted.
     */
    private static final String[] DESCENT_QUOTES = {
            "Descent authorized. Routing through PA-1.",
            "Confirmed. Watch yourself down there.",
            "Cleared. Don't linger.",
            "Authorized. PA-1 will handle the rest."
    };

    private static final String[] COOLDOWN_QUOTES = {
            "No.",
            "Request denied. Recent traversal logged.",
            "Too soon. Wait.",
            "I said no. Come back later.",
            "System resources allocated elsewhere. Try again."
    };

    /**
     * All values come from the caller and are never changed here; cooldownSecondsLeft is shown as
     * given, formatted as m:ss, rather than counted down.
     */
    public AABScreen(String pairId, boolean isLinked, String linkedDimension,
                     int linkedX, int linkedY, int linkedZ, boolean onCooldown, int cooldownSecondsLeft) {
        super(Component.m_237113_("AA-" + pairId + "B"));
        this.pairId = pairId;
        this.isLinked = isLinked;
        this.linkedDimension = linkedDimension;
        this.linkedX = linkedX;
        this.linkedY = linkedY;
        this.linkedZ = linkedZ;
        this.onCooldown = onCooldown;
        this.cooldownSecondsLeft = cooldownSecondsLeft;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // init can run more than once for the same screen (the screen framework calls it again on
        // resize), so the timer and opening quote are set only the first time and later calls keep
        // boot progress.
        if (this.initTime == 0) {
            this.initTime = System.currentTimeMillis();
            // One idle quote is picked the first time this runs; a descent click replaces it.
            this.currentQuote = IDLE_QUOTES[rand.nextInt(IDLE_QUOTES.length)];
            // -1 makes drawQuoteBar treat the quote's age as zero and type nothing until render
            // sets a real start time when boot ends.
            this.quoteStartTime = -1;
        }

        // Clear any pending narration
        if (this.f_96541_ != null) {
            this.f_96541_.m_91397_().m_120186_();
        }
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game running instead of pausing while this screen is open.
        return false;
    }

    /**
     * The sound factory takes pitch before volume, so the arguments are passed in that order
     * regardless of this method's parameter order. Nothing plays before the screen has its client
     * reference.
     */
    private void playSFX(SoundEvent sound, float volume, float pitch) {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(sound, pitch, volume));
        }
    }

    /**
     * Builds a sound event under the qliphoth_protocol namespace from the given path on each call;
     * otherwise it behaves like the vanilla overload above.
     */
    private void playSFX(String modSound, float volume, float pitch) {
        if (this.f_96541_ != null) {
            ResourceLocation loc = new ResourceLocation("qliphoth_protocol", modSound);
            this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvent.m_262824_(loc), pitch, volume));
        }
    }

    /**
     * Called once per drawn boot line with that line's slot. A line keeps the same slot on every
     * frame because every conditional line before it is already showing by the time it first
     * appears. If a line had 9 characters last frame and 11 now, one click plays, not two; the new
     * length is then recorded and returned unchanged.
     */
    private int typeClick(int currentChars, int idx) {
        if (currentChars > bootClicks[idx] && this.f_96541_ != null) {
            playSFX("click", 0.15f, 1.0f);
        }
        bootClicks[idx] = currentChars;
        return currentChars;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        // Skips the frame until the screen has a positive size, so none of the width- and
        // height-based layout below runs on an empty area.
        if (this.f_96543_ <= 0 || this.f_96544_ <= 0) return;

        long time = System.currentTimeMillis();
        long uptime = time - initTime;

        // The fill extends 10 px past every edge, so the opaque black backdrop covers the whole
        // screen before scanlines and panels draw over it.
        g.m_280509_(-10, -10, this.f_96543_ + 10, this.f_96544_ + 10, 0xFF000000);
        drawScanlines(g, time);

        // During boot only the scanlines, terminal log and vignette draw. No dashboard method
        // runs, so telemetry does not tick and the button cannot be hovered or clicked.
        if (uptime < BOOT_DURATION) {
            drawBootSequence(g, uptime, time);
            drawVignette(g);
            return;
        }

        // First frame after boot: this fixes the origin for every dashboard fade and starts typing
        // the idle quote.
        if (bootCompleteTime < 0) {
            bootCompleteTime = time;
            quoteStartTime = time;
        }

        // Each panel gets menuAge and applies its own fadeAlpha delay (header 0, left 100, right
        // 200, field 250, button 350, quote 400 ms), so they appear in that staggered order; the
        // vignette draws last so it darkens everything.
        long menuAge = time - bootCompleteTime;
        drawHeader(g, time, menuAge);
        drawLeftPanel(g, time, menuAge);
        drawFieldVisualization(g, time, menuAge);
        drawRightPanel(g, time, menuAge);
        drawDescentButton(g, time, menuAge, mouseX, mouseY);
        drawQuoteBar(g, time, menuAge);
        drawVignette(g);
    }

    // ══════════════════════════════════════════════════════════════
    //  BOOT SEQUENCE — typewriter terminal
    // ══════════════════════════════════════════════════════════════

    private void drawBootSequence(GuiGraphics g, long uptime, long time) {
        // Cursor blink: 350 ms on, 350 ms off.
        boolean cursor = (time / 350) % 2 == 0;

        // For the first 500 ms only a blinking cursor shows at mid-height, and the opening sound
        // plays once.
        if (uptime < BOOT_PHASE_1) {
            if (!sfxBoot1) { playSFX(SoundEvents.f_12055_, 0.5f, 0.4f); sfxBoot1 = true; }
            if (cursor) g.m_280056_(f_96547_, "_", 30, f_96544_ / 2, -1, false);
            return;
        }

        if (!sfxBoot2) { playSFX(SoundEvents.f_11739_, 0.4f, 1.5f); sfxBoot2 = true; }

        // All boot text is drawn under BOOT_SCALE, so the 28 px origin and 12 px line height are
        // in scaled units, about 19.6 and 8.4 screen pixels.
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(BOOT_SCALE, BOOT_SCALE, 1f);

        int x = 28, y = 28, lh = 12;
        // t counts from the end of phase one; every line below starts at a fixed offset in t and
        // is typed by tw at the given milliseconds per character.
        long t = uptime - BOOT_PHASE_1;
        int ci = 0;

        int col = 0xFFFFFFFF;
        // These colors carry their own alpha byte, unlike the 24-bit constants at the top.
        int dim = 0xAAAAAAAA;
        int warn = 0xFFFF3333;

        // At speed 8 one more character appears every 8 ms: at t = 80 the first 10 characters
        // show.
        String h1 = tw("AUXILIARY ANCHOR TERMINAL [AA-" + pairId + "B] // SURFACE NODE", t, 8);
        g.m_280056_(f_96547_, h1, x, y, col, false); typeClick(h1.length(), ci++);
        y += lh;

        // Starts 200 ms after the first line.
        String h2 = tw("FIRMWARE v2.1.4 // POST SEQUENCE INITIATED", Math.max(0, t - 200), 10);
        g.m_280056_(f_96547_, h2, x, y, dim, false); typeClick(h2.length(), ci++);
        y += lh * 2;

        if (t > 400) {
            String hdr = tw("> HARDWARE DIAGNOSTICS", t - 400, 10);
            g.m_280056_(f_96547_, hdr, x, y, col, false); typeClick(hdr.length(), ci++);
            y += lh + 2;
        }

        String[] checks = {"STRUCTURAL SCAN", "RESONANCE CALIBRATION", "THERMAL REGULATION",
                "POWER COUPLING", "FIELD EMITTER ARRAY", "SHIELDING MATRIX",
                "SIGNAL BUFFER", "MEMORY ALLOCATION"};
        // results and resultColors are index-matched to checks; only the sixth entry uses the
        // warning color.
        String[] results = {"[OK]", "[OK]", "[OK]", "[OK]", "[OK]", "[DEGRADED]", "[OK]", "[OK]"};
        int[] resultColors = {col, col, col, col, col, warn, col, col};

        for (int i = 0; i < checks.length; i++) {
            // Check i starts at 600 + 180·i ms, so the eighth starts at 1860 ms. The break stops
            // at the first check not yet started, because every later one starts even later.
            long lineT = t - (600 + i * 180);
            if (lineT <= 0) break;
            String label = checks[i];
            String dots = "";
            // Dots pad each label to 28 characters so the results line up: STRUCTURAL SCAN (15
            // characters) gets 13 dots. A label of 28 or more characters gets none, since the loop
            // then does not run.
            int dotCount = 28 - label.length();
            for (int d = 0; d < dotCount; d++) dots += ".";
            String full = label + dots + " " + results[i];
            String rendered = tw(full, lineT, 6);
            g.m_280056_(f_96547_, rendered, x + 8, y, resultColors[i], false);
            typeClick(rendered.length(), ci++);
            y += lh;
        }

        // The signal section begins at t = 2400 ms, after all eight checks have started.
        long sigT = t - 2400;
        if (sigT > 0) {
            y += lh; if (!sfxBoot3) { playSFX(SoundEvents.f_12012_, 0.3f, 0.6f); sfxBoot3 = true; }
            String s1 = tw("> PA-1 SIGNAL ACQUISITION", sigT, 10);
            g.m_280056_(f_96547_, s1, x, y, col, false); typeClick(s1.length(), ci++);
            y += lh + 2;

            if (sigT > 200) {
                String s2 = tw("SCANNING FREQUENCY BANDS...", sigT - 200, 12);
                g.m_280056_(f_96547_, s2, x + 8, y, dim, false); typeClick(s2.length(), ci++);
                y += lh;
            }

            String[] bands = {
                    "BAND 01: 440.2 Hz  [LOCKED]",
                    "BAND 02: 880.4 Hz  [LOCKED]",
                    "BAND 03: 1320.6 Hz [ECHO]",
                    "BAND 04: 1760.8 Hz [LOCKED]"
            };
            for (int i = 0; i < bands.length; i++) {
                // Bands start 500 ms into the section and 200 ms apart; a band whose text contains
                // ECHO is drawn in the warning color.
                long bT = sigT - (500 + i * 200);
                if (bT <= 0) break;
                int bc = bands[i].contains("ECHO") ? warn : dim;
                String br = tw(bands[i], bT, 8);
                g.m_280056_(f_96547_, br, x + 16, y, bc, false); typeClick(br.length(), ci++);
                y += lh;
            }

            // The handshake starts 1400 ms into the signal section, after all four bands have
            // started.
            long hsT = sigT - 1400;
            if (hsT > 0) {
                y += 2;
                String hs1 = tw("PA-1 HANDSHAKE............ [ACCEPTED]", hsT, 8);
                g.m_280056_(f_96547_, hs1, x + 8, y, col, false); typeClick(hs1.length(), ci++);
                y += lh;

                if (hsT > 300) {
                    // These are the current telemetry fields, which still hold their starting
                    // values during boot, because tickStatusValues runs only from the dashboard's
                    // left panel.
                    String hs2 = tw("SIGNAL: " + signalStrength + "%  LATENCY: " + latencyMs + "ms", hsT - 300, 10);
                    g.m_280056_(f_96547_, hs2, x + 8, y, dim, false); typeClick(hs2.length(), ci++);
                    y += lh;
                }
            }
        }

        // Link verification starts at t = 4200 ms. The dimension and coordinate lines appear only
        // when linked, and the unpaired status and empty route use the warning color.
        long linkT = t - 4200;
        if (linkT > 0) {
            y += lh;
            String l1 = tw("> LINK VERIFICATION", linkT, 10);
            g.m_280056_(f_96547_, l1, x, y, col, false); typeClick(l1.length(), ci++);
            y += lh + 2;

            if (linkT > 200) {
                String linkLabel = isLinked ? "[ACTIVE]" : "[UNPAIRED]";
                int lc = isLinked ? col : warn;
                String l2 = tw("PAIR STATUS: AA-" + pairId + " " + linkLabel, linkT - 200, 10);
                g.m_280056_(f_96547_, l2, x + 8, y, lc, false); typeClick(l2.length(), ci++);
                y += lh;
            }

            if (isLinked && linkT > 600) {
                String l3 = tw("DIMENSION: " + linkedDimension, linkT - 600, 10);
                g.m_280056_(f_96547_, l3, x + 8, y, dim, false); typeClick(l3.length(), ci++);
                y += lh;
            }

            if (isLinked && linkT > 900) {
                String l4 = tw(String.format("COORDINATES: [%d, %d, %d]", linkedX, linkedY, linkedZ), linkT - 900, 10);
                g.m_280056_(f_96547_, l4, x + 8, y, dim, false); typeClick(l4.length(), ci++);
                y += lh;
            }

            if (linkT > 1200) {
                String route = isLinked ? "ROUTE: AA-" + pairId + "B > AA-" + pairId + " > PA-1" : "ROUTE: N/A";
                String l5 = tw(route, linkT - 1200, 10);
                g.m_280056_(f_96547_, l5, x + 8, y, isLinked ? dim : warn, false); typeClick(l5.length(), ci++);
                y += lh;
            }

            if (linkT > 1600) {
                String l6 = tw("CASSIAN APPROVAL: STANDING", linkT - 1600, 10);
                g.m_280056_(f_96547_, l6, x + 8, y, dim, false); typeClick(l6.length(), ci++);
                y += lh * 2;
            }

            // The final line starts at t = 6200 ms (uptime 6700), plays the completion sound once
            // and types at 15 ms per character.
            if (linkT > 2000) {
                if (!sfxBootDone) { playSFX(SoundEvents.f_11736_, 0.3f, 1.2f); sfxBootDone = true; }
                String ready = tw("> TERMINAL READY.", linkT - 2000, 15);
                g.m_280056_(f_96547_, ready, x, y, col, false); typeClick(ready.length(), ci++);
            }
        }

        // Pops the scale pushed before the text, so later drawing is back at normal size.
        g.m_280168_().m_85849_();
    }

    // ══════════════════════════════════════════════════════════════
    //  HEADER
    // ══════════════════════════════════════════════════════════════

    private void drawHeader(GuiGraphics g, long time, long menuAge) {
        int alpha = fadeAlpha(menuAge, 0, FADE_IN_MS);
        if (alpha <= 0) return;

        int topY = 8;
        g.m_280168_().m_85836_();
        // The title is drawn at 1.5x scale, so its y is divided by 1.5 to stay at 8 screen pixels.
        g.m_280168_().m_85841_(1.5f, 1.5f, 1f);
        String title = "AA-" + pairId + "B // SURFACE NODE";
        g.m_280056_(f_96547_, title, 8, (int)(topY / 1.5f), (alpha << 24) | 0xFFFFFF, false);
        g.m_280168_().m_85849_();

        int sepY = topY + 18;
        // Dividing alpha by 6 keeps the rule faint: at full fade it is 255 / 6 = 42.
        g.m_280509_(12, sepY, this.f_96543_ - 12, sepY + 1, ((alpha / 6) << 24) | 0x333333);

        // The signal readout is laid out right to left, starting 24 px inside the right edge:
        // percent text, then a 50 px bar 6 px before it, then the label 6 px before the bar.
        int rightMargin = 24;
        
        String sigLabel = "PA-1 SIGNAL";
        int sigBarW = 50;
        String sigPct = signalStrength + "%";
        int sigPctW = f_96547_.m_92895_(sigPct);
        
        int sigEndX = this.f_96543_ - rightMargin;
        int sigPctX = sigEndX - sigPctW;
        int sigBarX = sigPctX - sigBarW - 6;
        int sigLabelX = sigBarX - f_96547_.m_92895_(sigLabel) - 6;
        
        g.m_280056_(f_96547_, sigLabel, sigLabelX, topY + 3, (alpha << 24) | 0x666666, false);
        // The fill is proportional to the signal: 82% of 50 px gives 41 px, drawn over a
        // quarter-alpha track of full width.
        int filledW = (int)(sigBarW * (signalStrength / 100f));
        g.m_280509_(sigBarX, topY + 2, sigBarX + sigBarW, topY + 10, ((alpha / 4) << 24) | 0xFFFFFF);
        g.m_280509_(sigBarX, topY + 2, sigBarX + filledW, topY + 10, (alpha << 24) | 0xFFFFFF);
        g.m_280056_(f_96547_, sigPct, sigPctX, topY + 3, (alpha << 24) | 0xAAAAAA, false);
    }

    // ══════════════════════════════════════════════════════════════
    //  LEFT PANEL — Hardware Status
    // ══════════════════════════════════════════════════════════════

    private void drawLeftPanel(GuiGraphics g, long time, long menuAge) {
        int baseAlpha = fadeAlpha(menuAge, 100, 400);
        if (baseAlpha <= 0) return;

        // Telemetry only advances while this panel draws: after boot, and once its fade has begun.
        tickStatusValues(time);

        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int x = 20, y = 45, lh = 12;
        
        // Alpha bytes for the stat lines scale with the fade: at baseAlpha 128, dimA is
        // 0xAA·128/255, about 85.
        int dimA = (int)(0xAA * (baseAlpha / 255f));
        int faintA = (int)(0x66 * (baseAlpha / 255f));

        drawSectionHeader(g, x, y, "HARDWARE STATUS", baseAlpha);
        y += lh + 2;
        drawStatLine(g, x, y, "STRUCTURAL INTEGRITY", String.format("%.1f%%", structIntegrity / 10f), dimA, WHITE); y += lh;
        drawStatLine(g, x, y, "CORE TEMPERATURE", String.format("%.1f C", coreTemp), dimA, WHITE); y += lh;
        drawStatLine(g, x, y, "POWER DRAW", String.format("%.1f kW", powerKw), dimA, WHITE); y += lh;
        drawStatLine(g, x, y, "RESONANCE FREQ", String.format("%.1f Hz", resonanceHz), dimA, WHITE); y += lh;
        drawStatLine(g, x, y, "CALIBRATION DRIFT", String.format("%.3f deg", calibDrift), dimA, WHITE); y += lh;

        y += 8;
        drawSectionHeader(g, x, y, "LINK STATUS", baseAlpha);
        y += lh + 2;

        if (isLinked) {
            drawStatLine(g, x, y, "PAIRED TO", "AA-" + pairId, dimA, WHITE); y += lh;
            drawStatLine(g, x, y, "PAIR DIMENSION", linkedDimension, dimA, WHITE); y += lh;
            drawStatLine(g, x, y, "PAIR COORDINATES", String.format("[%d, %d, %d]", linkedX, linkedY, linkedZ), dimA, WHITE); y += lh;
            drawStatLine(g, x, y, "TOTAL TRAVERSALS", String.valueOf(traversalCount), dimA, WHITE); y += lh;
            drawStatLine(g, x, y, "LINK INTEGRITY", "NOMINAL", dimA, WHITE); y += lh;
        } else {
            drawStatLine(g, x, y, "PAIRED TO", "NONE", dimA, RED_WARN); y += lh;
            drawStatLine(g, x, y, "STATUS", "AWAITING LINK ASSIGNMENT", dimA, RED_WARN); y += lh;
        }

        y += 8;
        drawSectionHeader(g, x, y, "PA-1 CONNECTION", baseAlpha);
        y += lh + 2;
        drawStatLine(g, x, y, "SIGNAL STRENGTH", signalStrength + "%", dimA, WHITE); y += lh;
        drawStatLine(g, x, y, "LATENCY", latencyMs + " ms", dimA, latencyMs > 400 ? RED_WARN : WHITE); y += lh;
        // The route appears only when linked, but the row after it is kept in both cases, so the
        // approval line stays at the same height.
        if (isLinked) {
            drawStatLine(g, x, y, "ROUTE", "AA-" + pairId + "B > AA-" + pairId + " > PA-1", dimA, WHITE);
        }
        y += lh;
        drawStatLine(g, x, y, "APPROVAL", "STANDING (CASSIAN)", dimA, WHITE); y += lh;

        if (onCooldown) {
            y += 4;
            // Splits the fixed cooldown into minutes and seconds (125 s shows as 2:05); the line
            // alternates between the dim and faint alpha every 500 ms.
            int min = cooldownSecondsLeft / 60, sec = cooldownSecondsLeft % 60;
            int flashA = (time / 500) % 2 == 0 ? dimA : faintA;
            drawStatLine(g, x, y, "TRAVERSAL", String.format("COOLDOWN: %d:%02d", min, sec), flashA, RED_WARN);
        }
        g.m_280168_().m_85849_();
    }

    // ══════════════════════════════════════════════════════════════
    //  CENTER — Field Visualization
    // ══════════════════════════════════════════════════════════════

    private void drawFieldVisualization(GuiGraphics g, long time, long menuAge) {
        int alpha = fadeAlpha(menuAge, 250, 400);
        if (alpha <= 0) return;

        // The field box is centered between 32% and 78% of the width and uses 92% of that gap. At
        // width 500 the gap runs from 160 to 390 (230 px), the box is 211 px wide and starts at x
        // = 169. Its height is 58% of the screen height.
        int leftEnd = (int)(this.f_96543_ * 0.32f);
        int rightStart = (int)(this.f_96543_ * 0.78f);
        int available = rightStart - leftEnd;
        
        int visW = (int)(available * 0.92f);
        int visH = (int)(this.f_96544_ * 0.58f);
        
        int visX = leftEnd + (available - visW) / 2;
        int visY = 28;

        int bA = (int)(0x44 * (alpha / 255f));
        g.m_280509_(visX, visY, visX + visW, visY + 1, (bA << 24) | 0xFFFFFF);
        g.m_280509_(visX, visY + visH - 1, visX + visW, visY + visH, (bA << 24) | 0xFFFFFF);
        g.m_280509_(visX, visY, visX + 1, visY + visH, (bA << 24) | 0xFFFFFF);
        g.m_280509_(visX + visW - 1, visY, visX + visW, visY + visH, (bA << 24) | 0xFFFFFF);
        drawCornerAccents(g, visX, visY, visW, visH, 8, ((int)(0x88 * (alpha / 255f)) << 24) | 0xFFFFFF);

        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int lA = (int)(0x66 * (alpha / 255f));
        
        // Positions are divided by DATA_SCALE because this text draws under that scale; the status
        // word is right-aligned 4 px inside the box.
        g.m_280056_(f_96547_, "FIELD COHERENCE", (int)((visX + 4) / DATA_SCALE), (int)((visY + 3) / DATA_SCALE), (lA << 24) | 0xFFFFFF, false);
        // Coherence reads NULL when unlinked, otherwise STABLE above 70% signal and DEGRADED in
        // red at or below it.
        String coh = isLinked ? (signalStrength > 70 ? "STABLE" : "DEGRADED") : "NULL";
        int cohCol = isLinked ? (signalStrength > 70 ? WHITE : RED_WARN) : RED_WARN;
        int cohX = (int)((visX + visW - 4) / DATA_SCALE) - f_96547_.m_92895_(coh);
        g.m_280056_(f_96547_, coh, cohX, (int)((visY + 3) / DATA_SCALE), (lA << 24) | cohCol, false);
        g.m_280168_().m_85849_();

        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.5f, 0.5f, 1f);
        int vA = (int)(0x55 * (alpha / 255f));
        // Seeding with time/500 keeps these corner numbers fixed within each 500 ms window, so
        // they change in steps instead of flickering every frame. They draw at half scale, so
        // screen positions are multiplied by 2.
        Random vr = new Random(time / 500);
        String tl = String.format("+ %08d", 4073 + vr.nextInt(20));
        String tr = String.format("- %08d", 9613 + vr.nextInt(30));
        String bl = String.format("- %08d", 5430 + vr.nextInt(15));
        String br = String.format("+ %08d", 7841 + vr.nextInt(25));
        float s = 2.0f;
        g.m_280056_(f_96547_, tl, (int)((visX + 4) * s), (int)((visY + 12) * s), (vA << 24) | 0xFFFFFF, false);
        g.m_280056_(f_96547_, tr, (int)((visX + visW - 4) * s) - f_96547_.m_92895_(tr), (int)((visY + 12) * s), (vA << 24) | 0xFFFFFF, false);
        g.m_280056_(f_96547_, bl, (int)((visX + 4) * s), (int)((visY + visH - 8) * s), (vA << 24) | 0xFFFFFF, false);
        g.m_280056_(f_96547_, br, (int)((visX + visW - 4) * s) - f_96547_.m_92895_(br), (int)((visY + visH - 8) * s), (vA << 24) | 0xFFFFFF, false);
        g.m_280168_().m_85849_();

        // Clips the field drawing to the box interior below the 12 px title strip; the matching
        // call after the branch ends the clip.
        g.m_280588_(visX + 1, visY + 12, visX + visW - 1, visY + visH - 1);
        if (isLinked) {
            drawFieldLines(g, visX, visY + 12, visW, visH - 13, time, alpha);
        } else {
            drawStaticNoise(g, visX, visY + 12, visW, visH - 13, time, alpha);
        }
        g.m_280618_();

        int tickA = (int)(0x33 * (alpha / 255f));
        // Eleven ticks (i = 0 to 10) under the box mark tenths of its width, including both ends.
        for (int i = 0; i <= 10; i++) {
            int tx = visX + (int)(i * (visW / 10f));
            g.m_280509_(tx, visY + visH, tx + 1, visY + visH + 2, (tickA << 24) | 0xFFFFFF);
        }
    }

    /**
     * Draws a radar-style display centered in the given area: a grid, five dashed range rings with
     * tick marks, a rotating sweep with a fading trail, two labeled contacts that brighten as the
     * sweep passes, a few noise points and a pulsing center mark. maxR is 44% of the smaller side,
     * so the outer ring sits inside the area with some margin.
     */
    private void drawFieldLines(GuiGraphics g, int aX, int aY, int aW, int aH,
                                 long time, int mAlpha) {
        int cx = aX + aW / 2, cy = aY + aH / 2;
        float maxR = Math.min(aW, aH) * 0.44f;
        int brightA = (int)(0xEE * (mAlpha / 255f));
        int lineA = (int)(0x66 * (mAlpha / 255f));
        int dimA = (int)(0x33 * (mAlpha / 255f));

        // The grid lines are 18 px apart, and the <= bounds also draw a line on the right and
        // bottom edges when they fall on a step.
        int gridStep = 18;
        for (int gx = aX; gx <= aX + aW; gx += gridStep)
            g.m_280509_(gx, aY, gx + 1, aY + aH, (dimA << 24) | 0xFFFFFF);
        for (int gy = aY; gy <= aY + aH; gy += gridStep)
            g.m_280509_(aX, gy, aX + aW, gy + 1, (dimA << 24) | 0xFFFFFF);

        float[] ringFracs = {0.22f, 0.44f, 0.66f, 0.88f, 1.0f};
        for (int ri = 0; ri < ringFracs.length; ri++) {
            float r = maxR * ringFracs[ri];
            // Each ring outward is 12% fainter: the fifth ring gets 52% of lineA.
            int ringA = (int)(lineA * (1.0f - ri * 0.12f));

            // The dot count follows the circumference at about one dot per 2.5 px, with at least
            // 60: r = 50 gives 125 dots. Skipping every fifth index leaves a dashed ring.
            int dots = Math.max(60, (int)(2 * r * Math.PI / 2.5));
            for (int d = 0; d < dots; d++) {
                if (d % 5 == 4) continue;
                float ang = d * (float)(2 * Math.PI) / dots;
                int rx = cx + (int)(r * Math.cos(ang));
                int ry = cy + (int)(r * Math.sin(ang));
                // Points outside the area are dropped, so any ring that crosses the edge is cut
                // there.
                if (rx >= aX && rx < aX + aW && ry >= aY && ry < aY + aH)
                    g.m_280509_(rx, ry, rx + 1, ry + 1, (ringA << 24) | 0xFFFFFF);
            }

            // Twelve ticks, one every 30 degrees, run inward from the ring. They are 5 px long at
            // every third tick (0, 90, 180 and 270 degrees) and 3 px otherwise, drawn at 1.5x the
            // ring's alpha.
            for (int tick = 0; tick < 12; tick++) {
                float ang = tick * (float)(Math.PI / 6);
                float innerR = r - (tick % 3 == 0 ? 5 : 3);
                int x1 = cx + (int)(innerR * Math.cos(ang));
                int y1 = cy + (int)(innerR * Math.sin(ang));
                int x2 = cx + (int)(r * Math.cos(ang));
                int y2 = cy + (int)(r * Math.sin(ang));
                drawThinLine(g, x1, y1, x2, y2, ((int)(ringA * 1.5f) << 24) | 0xFFFFFF);
            }
        }

        float sweepPeriod = 5500f;
        // The sweep completes one turn every 5.5 s: when time % 5500 is 1375, the angle is π/2.
        float sweepAngle = (float)((time % (long)sweepPeriod) / sweepPeriod * 2.0 * Math.PI);
        int trailSteps = 30;
        float trailArc = (float)(Math.PI / 2);
        // The trail is 30 spokes spread over the quarter turn behind the sweep, with alpha falling
        // off as frac squared: the spoke halfway back (tr = 15) gets a quarter of lineA.
        for (int tr = 0; tr < trailSteps; tr++) {
            float frac = 1.0f - (float)tr / trailSteps;
            float ang = sweepAngle - tr * trailArc / trailSteps;
            int ta = (int)(lineA * frac * frac);
            if (ta <= 0) continue;
            float cos = (float)Math.cos(ang), sin = (float)Math.sin(ang);
            // One pixel per unit of radius along each spoke.
            int steps = (int)maxR;
            for (int s = 0; s < steps; s++) {
                float dist = (float)s / steps * maxR;
                int rx = cx + (int)(dist * cos), ry = cy + (int)(dist * sin);
                if (rx >= aX && rx < aX + aW && ry >= aY && ry < aY + aH)
                    g.m_280509_(rx, ry, rx + 1, ry + 1, (ta << 24) | 0xFFFFFF);
            }
        }

        // The leading edge draws at full brightA on top of the trail.
        float cos = (float)Math.cos(sweepAngle), sin = (float)Math.sin(sweepAngle);
        int steps = (int)maxR;
        for (int s = 0; s < steps; s++) {
            float dist = (float)s / steps * maxR;
            int rx = cx + (int)(dist * cos), ry = cy + (int)(dist * sin);
            if (rx >= aX && rx < aX + aW && ry >= aY && ry < aY + aH)
                g.m_280509_(rx, ry, rx + 1, ry + 1, (brightA << 24) | 0xFFFFFF);
        }

        // Index-matched arrays: each contact's angle in radians, its radius as a fraction of maxR,
        // and its label.
        float[] contactAngles = {0.87964594f, 4.8694687f};
        float[] contactRadii = {0.62f, 0.38f};
        
        String[] contactLabels = {"PA-1", "AA-" + pairId};
        
        for (int ti = 0; ti < contactAngles.length; ti++) {
            float tAngle = contactAngles[ti];
            float tRadius = contactRadii[ti] * maxR;
            int tx = cx + (int)(tRadius * Math.cos(tAngle));
            int ty = cy + (int)(tRadius * Math.sin(tAngle));

            // delta is how far the sweep has moved past the contact. Adding 4π before the modulo
            // keeps it in [0, 2π) because both angles lie in [0, 2π). The blip fades linearly over
            // 0.8π after the pass: delta = 0.4π gives 0.5, and anything beyond 0.8π gives 0.
            float delta = (sweepAngle - tAngle + 4 * (float)Math.PI) % (2 * (float)Math.PI);
            float blipFrac = Math.max(0, 1.0f - delta / (float)(Math.PI * 0.8));
            int blipA = (int)(brightA * blipFrac);

            // The base dot mixes 80% of the dim level with 20% of the blip, so contacts stay
            // faintly visible between passes.
            int dotA = (int)(dimA * 0.8f + blipA * 0.2f);
            g.m_280509_(tx - 1, ty - 1, tx + 2, ty + 2, (dotA << 24) | 0xFFFFFF);

            // The threshold of 8 skips the halo, ring and label once the blip has nearly faded.
            if (blipA > 8) {
                g.m_280509_(tx - 3, ty - 3, tx + 4, ty + 4, (blipA << 24) | 0xFFFFFF);
                int ra = blipA / 2;
                for (int d = 0; d < 24; d++) {
                    float a = d * (float)(2 * Math.PI / 24);
                    int bx = tx + (int)(5 * Math.cos(a)), by = ty + (int)(5 * Math.sin(a));
                    g.m_280509_(bx, by, bx + 1, by + 1, (ra << 24) | 0xFFFFFF);
                }

                g.m_280168_().m_85836_();
                g.m_280168_().m_85841_(0.6f, 0.6f, 1f);
                // The label draws at 0.6 scale, so screen positions are multiplied by 1/0.6.
                float sc = 1.0f / 0.6f;
                g.m_280056_(f_96547_, contactLabels[ti], (int)((tx + 7) * sc), (int)((ty - 4) * sc), (blipA << 24) | 0xFFFFFF, false);
                g.m_280168_().m_85849_();
            }
        }

        // Five faint noise points are reseeded every 1.2 s and placed between 15% and 90% of maxR
        // from the center.
        Random noiseRand = new Random(time / 1200);
        for (int n = 0; n < 5; n++) {
            float nAngle = noiseRand.nextFloat() * 2 * (float)Math.PI;
            float nRadius = (0.15f + noiseRand.nextFloat() * 0.75f) * maxR;
            int nx = cx + (int)(nRadius * Math.cos(nAngle));
            int ny = cy + (int)(nRadius * Math.sin(nAngle));
            if (nx >= aX && nx < aX + aW && ny >= aY && ny < aY + aH) {
                int na = (int)(dimA * (0.3f + noiseRand.nextFloat() * 0.4f));
                g.m_280509_(nx, ny, nx + 1, ny + 1, (na << 24) | 0xFFFFFF);
            }
        }

        // The pulse factor ranges from 0.1 to 1.0 with a period of 2π·400 ms, about 2.5 s.
        float pulse = 0.55f + 0.45f * (float)Math.sin(time / 400.0);
        int fpA = (int)(brightA * pulse);
        g.m_280509_(cx - 2, cy - 2, cx + 3, cy + 3, (fpA << 24) | 0xFFFFFF);
        g.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, (fpA << 24) | 0xFFFFFF);

        g.m_280509_(cx - 10, cy, cx - 3, cy + 1, (fpA << 24) | 0xFFFFFF);
        g.m_280509_(cx + 3, cy, cx + 11, cy + 1, (fpA << 24) | 0xFFFFFF);
        g.m_280509_(cx, cy - 10, cx + 1, cy - 3, (fpA << 24) | 0xFFFFFF);
        g.m_280509_(cx, cy + 3, cx + 1, cy + 11, (fpA << 24) | 0xFFFFFF);

        for (int d = 0; d < 32; d++) {
            float a = d * (float)(2 * Math.PI / 32);
            int rx = cx + (int)(7 * Math.cos(a)), ry = cy + (int)(7 * Math.sin(a));
            g.m_280509_(rx, ry, rx + 1, ry + 1, (fpA << 24) | 0xFFFFFF);
        }
    }

    /**
     * The unlinked view draws 200 short dashes at random spots, reshuffled every 80 ms by the
     * time-based seed, plus a centered red notice that switches between bright and dim every 600
     * ms. w and h must be positive, because Random.nextInt rejects a bound of zero or less.
     */
    private void drawStaticNoise(GuiGraphics g, int x, int y, int w, int h, long time, int mAlpha) {
        Random nr = new Random(time / 80);
        int nA = (int)(0x22 * (mAlpha / 255f));
        for (int i = 0; i < 200; i++) {
            int nx = x + nr.nextInt(w), ny = y + nr.nextInt(h);
            // Each dash is 1 to 3 px wide.
            g.m_280509_(nx, ny, nx + 1 + nr.nextInt(3), ny + 1, (nA << 24) | 0xFFFFFF);
        }
        int fA = (time / 600) % 2 == 0 ? (int)(0x88 * (mAlpha / 255f)) : (int)(0x33 * (mAlpha / 255f));
        String nl = "[ NO LINK ESTABLISHED ]";
        g.m_280056_(f_96547_, nl, x + (w - f_96547_.m_92895_(nl)) / 2, y + h / 2 - 4, (fA << 24) | 0xFF3333, false);
    }

    // ══════════════════════════════════════════════════════════════
    //  RIGHT PANEL — Traversal Log
    // ══════════════════════════════════════════════════════════════

    private void drawRightPanel(GuiGraphics g, long time, long menuAge) {
        int baseAlpha = fadeAlpha(menuAge, 200, 400);
        if (baseAlpha <= 0) return;
        
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);

        // Dividing by DATA_SCALE makes the scaled text start at 79% of the screen width.
        int x = (int)(this.f_96543_ * 0.79f / DATA_SCALE);
        int y = 45;
        int lh = 11;
        
        int dimA = (int)(0x88 * (baseAlpha / 255f));
        int faintA = (int)(0x44 * (baseAlpha / 255f));

        drawSectionHeader(g, x, y, "TRAVERSAL LOG", baseAlpha);
        y += lh + 4;

        // The log is generated, not stored. logOffset changes every 8 s and each row's seed mixes
        // it with the row index, so all 14 rows stay fixed within a window and are redrawn with
        // new values when it ends.
        long logOffset = time / 8000;
        String[] dirs = {"DESCENT", "ASCENT "};
        int maxEntries = 14;

        for (int i = 0; i < maxEntries; i++) {
            Random er = new Random((logOffset + i) * 71 + i * 13);
            int assetId = 1000 + er.nextInt(9000);
            int hrs = er.nextInt(24), mins = er.nextInt(60);
            String dir = dirs[er.nextInt(2)];
            String arrow = dir.startsWith("D") ? "v" : "^";
            String entry = String.format("[%02d:%02d] ASSET-%04d %s %s", hrs, mins, assetId, arrow, dir);

            // Rows fade downward: row 0 uses the full dimA and row 13 about 44% of it.
            int eA = (int)(dimA * (1.0f - (float) i / maxEntries * 0.6f));
            g.m_280056_(f_96547_, entry, x, y + i * lh, (eA << 24) | (dir.startsWith("D") ? WHITE : DIM_WHITE), false);
        }

        y += maxEntries * lh + 10;
        // Time elapsed since the first init, boot included: 3725 s prints 01:02:05.
        long upSecs = (time - initTime) / 1000;
        g.m_280056_(f_96547_, String.format("SESSION: %02d:%02d:%02d",
                        upSecs / 3600, (upSecs % 3600) / 60, upSecs % 60),
                x, y, (faintA << 24) | 0xFFFFFF, false);
        
        g.m_280168_().m_85849_();
    }

    /**
     * Returns before touching the hover state when unlinked, so descentHovered keeps its last
     * value; the click handler checks isLinked on its own.
     */
    private void drawDescentButton(GuiGraphics g, long time, long menuAge, int mouseX, int mouseY) {
        int alpha = fadeAlpha(menuAge, 350, 400);
        if (alpha <= 0) return;
        if (!isLinked) return;

        String label;
        int labelColor;
        boolean canClick;

        // The label and clickability come from the first matching state: already clicked, then
        // cooldown, then ready. After a click the label switches from the established text to
        // DESCENDING 2 s later.
        if (descentClicked) {
            long ca = time - descentClickTime;
            label = ca < 2000 ? "[ CONNECTION ESTABLISHED... ]" : "[ DESCENDING ]";
            labelColor = 0xFFFFFF; canClick = false;
        } else if (onCooldown) {
            int min = cooldownSecondsLeft / 60, sec = cooldownSecondsLeft % 60;
            label = String.format("[ UNAVAILABLE — %d:%02d ]", min, sec);
            labelColor = RED_WARN; canClick = false;
        } else {
            label = "[ INITIATE DESCENT ]"; labelColor = WHITE; canClick = true;
        }

        // The button is as wide as the label plus 10 px on each side, centered horizontally and
        // placed 48 px above the bottom.
        int btnW = f_96547_.m_92895_(label) + 20, btnH = 18;
        int btnX = (this.f_96543_ - btnW) / 2, btnY = this.f_96544_ - 48;

        boolean wasHovered = descentHovered;
        // Hover counts only for a clickable button, so after a click or during cooldown it is
        // false and clicks pass through to the default handler.
        descentHovered = canClick && mouseX >= btnX && mouseX <= btnX + btnW &&
                mouseY >= btnY && mouseY <= btnY + btnH;

        // On the frame the pointer enters, this records the start of the glow and plays a quiet
        // hover sound once.
        if (descentHovered && !wasHovered) {
            descentHoverStart = time;
            playSFX(SoundEvents.f_12490_.m_203334_(), 0.1f, 1.5f);
        }

        int bgA, borderColor;
        if (descentHovered) {
            bgA = (int)(0x33 * (alpha / 255f));
            borderColor = (alpha << 24) | 0xFFFFFF;
            labelColor = WHITE;
            long ha = time - descentHoverStart;
            // The glow fades over 200 ms: ha = 100 gives 0x11·0.5, about 8, at full fade.
            if (ha < 200) {
                int glowA = (int)(0x11 * (1 - (float) ha / 200) * (alpha / 255f));
                g.m_280509_(btnX - 4, btnY - 4, btnX + btnW + 4, btnY + btnH + 4, (glowA << 24) | 0xFFFFFF);
            }
        } else if (!canClick) {
            bgA = (int)(0x11 * (alpha / 255f));
            borderColor = ((alpha / 3) << 24) | 0x666666;
        } else {
            // The idle button breathes with a period of 2π·1.5 s, about 9.4 s, varying both fill
            // and border alpha.
            float breath = 0.5f + 0.5f * (float) Math.sin(time / 1500.0);
            bgA = (int)(0x11 * breath * (alpha / 255f));
            borderColor = ((int)(alpha * (0.4f + 0.3f * breath)) << 24) | 0xAAAAAA;
            labelColor = DIM_WHITE;
        }

        g.m_280509_(btnX, btnY, btnX + btnW, btnY + btnH, (bgA << 24) | 0xFFFFFF);
        g.m_280509_(btnX, btnY, btnX + btnW, btnY + 1, borderColor);
        g.m_280509_(btnX, btnY + btnH - 1, btnX + btnW, btnY + btnH, borderColor);
        g.m_280509_(btnX, btnY, btnX + 1, btnY + btnH, borderColor);
        g.m_280509_(btnX + btnW - 1, btnY, btnX + btnW, btnY + btnH, borderColor);
        drawCornerAccents(g, btnX, btnY, btnW, btnH, 4, borderColor);
        // Vertical centering assumes 8 px of text height: (18 - 8) / 2 puts the label 5 px below
        // the top edge.
        g.m_280056_(f_96547_, label, btnX + (btnW - f_96547_.m_92895_(label)) / 2, btnY + (btnH - 8) / 2, (alpha << 24) | labelColor, false);
    }

    private void drawQuoteBar(GuiGraphics g, long time, long menuAge) {
        int alpha = fadeAlpha(menuAge, 400, 400);
        if (alpha <= 0) return;

        int barY = this.f_96544_ - 22;
        g.m_280509_(12, barY - 4, this.f_96543_ - 12, barY - 3, ((alpha / 6) << 24) | 0xFFFFFF);
        // Before a start time is set, the age is 0, so tw returns an empty string.
        long qAge = quoteStartTime > 0 ? time - quoteStartTime : 0;
        String dq = tw("\"" + currentQuote + "\" -- CASSIAN", qAge, 25);
        
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.7f, 0.7f, 1f);
        // The y is divided by 0.7 so the scaled text sits at barY in screen pixels.
        g.m_280056_(f_96547_, dq, 20, (int)(barY / 0.7f), ((int)(0x55 * (alpha / 255f)) << 24) | DIM_WHITE, false);
        g.m_280168_().m_85849_();
    }

    /**
     * Every third row gets a faint line whose alpha is 8 ± 5, so between 3 and 13. Shifting the
     * phase by time/180 makes the brighter bands drift over time.
     */
    private void drawScanlines(GuiGraphics g, long time) {
        double sb = time / 180.0;
        for (int i = 0; i < this.f_96544_; i += 3) {
            int a = (int)(8.0 + Math.sin(sb + i * 0.15) * 5.0);
            g.m_280509_(0, i, this.f_96543_, i + 1, (a << 24) | 0xFFFFFF);
        }
    }

    /**
     * Draws 28 nested bands along all four edges, with alpha 0xA0·t² as t falls from 1: the
     * outermost band is 160 and band 14 is 40. Corners are covered by two overlapping bands, so
     * they come out darker.
     */
    private void drawVignette(GuiGraphics g) {
        int w = this.f_96543_, h = this.f_96544_, steps = 28;
        for (int i = 0; i < steps; i++) {
            float t = 1.0f - (float) i / steps;
            int a = (int)(0xA0 * t * t);
            g.m_280509_(0, i, w, i + 1, a << 24); g.m_280509_(0, h - i - 1, w, h - i, a << 24);
            g.m_280509_(i, 0, i + 1, h, a << 24); g.m_280509_(w - i - 1, 0, w - i, h, a << 24);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Accepts only the left button (0), and only while the last rendered frame marked the
        // button hovered. The other checks repeat the states that already block hovering. Every
        // other click goes to the default screen handling.
        if (button == 0 && descentHovered && !descentClicked && !onCooldown && isLinked) {
            descentClicked = true; descentClickTime = System.currentTimeMillis();
            playSFX(SoundEvents.f_11736_, 0.6f, 0.8f);
            playSFX(SoundEvents.f_12055_, 0.4f, 0.3f);
            // Replaces the quote and restarts its typing from the click time.
            currentQuote = DESCENT_QUOTES[rand.nextInt(DESCENT_QUOTES.length)];
            quoteStartTime = System.currentTimeMillis();
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Each value random-walks on its own interval and is clamped to a band. On the first call
     * every last*Tick is still 0, so all values change at once. Core temperature moves up to ±0.6
     * every 3 s within 39.5–44.0, and signal moves ±3 every 2.5 s within 72–92.
     */
    private void tickStatusValues(long time) {
        if (time - lastTempTick > 3000) { coreTemp += (rand.nextFloat() - 0.5f) * 1.2f; coreTemp = clamp(coreTemp, 39.5f, 44.0f); lastTempTick = time; }
        if (time - lastSignalTick > 2500) { signalStrength += rand.nextInt(7) - 3; signalStrength = clamp(signalStrength, 72, 92); lastSignalTick = time; }
        // Every 2 s there is a one-in-six chance of a jump to 400–599 ms. Otherwise latency steps
        // by -20 to +19 and is clamped to 180–320, so a spike drops back to at most 320 on the
        // next normal step. Only values above 400 turn red in the left panel.
        if (time - lastLatencyTick > 2000) { latencyMs = rand.nextInt(6) == 0 ? (400 + rand.nextInt(200)) : clamp(latencyMs + rand.nextInt(40) - 20, 180, 320); lastLatencyTick = time; }
        if (time - lastResonanceTick > 4000) { resonanceHz += (rand.nextFloat() - 0.5f) * 2.0f; resonanceHz = clamp(resonanceHz, 436.0f, 444.0f); lastResonanceTick = time; }
        if (time - lastCalibTick > 5000) { calibDrift += (rand.nextFloat() - 0.5f) * 0.002f; calibDrift = clamp(calibDrift, 0.001f, 0.008f); lastCalibTick = time; }
        if (time - lastPowerTick > 3500) { powerKw += (rand.nextFloat() - 0.5f) * 0.3f; powerKw = clamp(powerKw, 2.0f, 2.8f); lastPowerTick = time; }
        // Integrity moves by -2 to +2 tenths every 6 s, staying between 96.0% and 99.8%.
        if (time - lastStructTick > 6000) { structIntegrity += rand.nextInt(5) - 2; structIntegrity = clamp(structIntegrity, 960, 998); lastStructTick = time; }
    }

    /**
     * Draws a short lead mark, the label 5 px to the right, and a 40 px rule starting 2 px after
     * the label.
     */
    private void drawSectionHeader(GuiGraphics g, int x, int y, String label, int alpha) {
        int lA = (int)(0x33 * (alpha / 255f)); int tA = (int)(0x88 * (alpha / 255f));
        int lW = f_96547_.m_92895_(label);
        g.m_280509_(x, y + 4, x + 3, y + 5, (lA << 24) | 0xFFFFFF);
        g.m_280056_(f_96547_, label, x + 5, y, (tA << 24) | 0xFFFFFF, false);
        g.m_280509_(x + 7 + lW, y + 4, x + 7 + lW + 40, y + 5, (lA << 24) | 0xFFFFFF);
    }

    /**
     * The label draws in grey at 60% of the given alpha; the value starts 6 px after the label's
     * measured width, in its own color at full alpha.
     */
    private void drawStatLine(GuiGraphics g, int x, int y, String label, String value, int alpha, int valColor) {
        g.m_280056_(f_96547_, label + ":", x + 4, y, ((int)(alpha * 0.6f) << 24) | 0x666666, false);
        g.m_280056_(f_96547_, value, x + 4 + f_96547_.m_92895_(label + ":") + 6, y, (alpha << 24) | valColor, false);
    }

    /**
     * Each corner gets an L of length len along both edges plus a 2x2 square set 1 px inward.
     */
    private void drawCornerAccents(GuiGraphics g, int x, int y, int w, int h, int len, int color) {
        g.m_280509_(x, y, x + len, y + 1, color); g.m_280509_(x, y, x + 1, y + len, color); g.m_280509_(x + 1, y + 1, x + 3, y + 3, color);
        g.m_280509_(x + w - len, y, x + w, y + 1, color); g.m_280509_(x + w - 1, y, x + w, y + len, color); g.m_280509_(x + w - 3, y + 1, x + w - 1, y + 3, color);
        g.m_280509_(x, y + h - 1, x + len, y + h, color); g.m_280509_(x, y + h - len, x + 1, y + h, color); g.m_280509_(x + 1, y + h - 3, x + 3, y + h - 1, color);
        g.m_280509_(x + w - len, y + h - 1, x + w, y + h, color); g.m_280509_(x + w - 1, y + h - len, x + w, y + h, color); g.m_280509_(x + w - 3, y + h - 3, x + w - 1, y + h - 1, color);
    }

    /**
     * Integer line stepping: err tracks the offset from the true line, and each step moves x, y or
     * both toward the end point. steps = dx + dy + 1 caps the loop, and the equality check ends it
     * once the end pixel is drawn. From (0,0) to (3,1) it plots (0,0), (1,0), (2,1), (3,1).
     */
    private void drawThinLine(GuiGraphics g, int x1, int y1, int x2, int y2, int color) {
        int dx = Math.abs(x2 - x1), dy = Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1, sy = y1 < y2 ? 1 : -1;
        int err = dx - dy, steps = dx + dy + 1;
        for (int i = 0; i < steps; i++) {
            g.m_280509_(x1, y1, x1 + 1, y1 + 1, color);
            if (x1 == x2 && y1 == y2) break;
            int e2 = 2 * err;
            if (e2 > -dy) { err -= dy; x1 += sx; }
            if (e2 < dx) { err += dx; y1 += sy; }
        }
    }

    /**
     * Returns 0 up to and including the delay, then rises linearly to 255 over dur ms: age 300,
     * delay 100 and dur 400 give 255·200/400 = 127.
     */
    private int fadeAlpha(long age, int delay, int dur) {
        if (age <= delay) return 0; long p = age - delay;
        return p >= dur ? 255 : (int)(255 * ((float) p / dur));
    }

    /**
     * Returns the first t/speed characters of text: empty for t of zero or less, and the whole
     * text once enough time has passed. t = 85 at speed 8 gives 10 characters.
     */
    private String tw(String text, long t, int speed) {
        if (t <= 0) return "";
        int c = (int)(t / speed);
        return c >= text.length() ? text : text.substring(0, c);
    }

    /**
     * Limits v to the range min to max; the int overload below works the same way.
     */
    private float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
    private int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
}
