/*
 * Draws a full-screen anchor terminal each frame from filled rectangles and text, timed by the
 * system clock in milliseconds. For the first six seconds only a typed-out boot log plays, with
 * one-shot sounds. After that, staggered panels fade in, the environment readouts random-walk, and
 * three dials form a three-digit code. That code is matched against the registry arrays passed to
 * the constructor to lock a destination. Drawing writes the button, tab and dial hit boxes into
 * fields, and the next frame's hover tests and the click and wheel handlers read them. Clicks set
 * one-way latches, play sounds and swap the quote, and while the procedure document is open it
 * takes all clicks and wheel input.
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

/**
 * All state lives in this instance and is changed during drawing, not only during input: value
 * drift, lock status and hit boxes are all updated inside the render pass. Because of this, the
 * visible result depends on how often and how long the screen has been drawn.
 */
public class AAScreen extends Screen {

    // ── palette ──────────────────────────────────────────────────────────────
    private static final int WHITE      = 0xFFFFFF;
    private static final int DIM_WHITE  = 0xAAAAAA;
    private static final int FAINT_WHITE= 0x666666;
    private static final int GHOST_WHITE= 0x333333;
    private static final int RED_WARN   = 0xFF3333;

    // ── timing ───────────────────────────────────────────────────────────────
    private static final int BOOT_DURATION  = 6000;
    /**
     * Each section fades in over this span after its own delay past boot completion. The delays
     * are 0, 80, 150, 200, 300, 350 and 400 ms, so the quote bar, which comes last, reaches full
     * opacity 800 ms into the menu.
     */
    private static final int FADE_IN_MS     = 400;

    // ── scale ────────────────────────────────────────────────────────────────
    private static final float DATA_SCALE = 0.70f;

    // ── terminal data ────────────────────────────────────────────────────────
    private final String pairId;
    /**
     * Gates the ascend button: hover, click, label and colour all check it, as do the SURFACE LINK
     * and B DIMENSION lines of the left panel.
     */
    private final boolean isLinkedToB;
    private final String linkedBDimension;
    private final boolean onCooldown;
    private final int cooldownSecondsLeft;
    private final int ownNRI;
    private final int ownX, ownY, ownZ;
    /**
     * The two arrays are read as parallel lists with the same index. checkLock matches in
     * otherNRIs and takes the id at that index from otherPairIds; the node registry list walks
     * both together. They are expected to be the same length.
     */
    private final int[] otherNRIs;
    private final String[] otherPairIds;
    /**
     * Stays 0 until the first setup call. Uptime, the boot timeline and the oscilloscope timecode
     * are all measured from it.
     */
    private long initTime;
    /**
     * The -1 sentinel marks the boot as still running. The first frame at or past BOOT_DURATION
     * stamps it, and every menu fade delay is counted from that stamp.
     */
    private long bootCompleteTime = -1;
    /**
     * Shared by quote picks and environment drift. The oscilloscope noise uses its own seeded
     * generator instead, so these picks do not disturb the trace pattern.
     */
    private final Random rand = new Random();

    // ── boot sound flags ─────────────────────────────────────────────────────
    private boolean sfxBoot1, sfxBoot2, sfxBoot3, sfxBootDone;

    // ── typing state ─────────────────────────────────────────────────────────
    private int[] bootClicks = new int[50];

    // ── dial state ───────────────────────────────────────────────────────────
    private int dialH = 0, dialT = 0, dialU = 0;
    /**
     * Only checkLock writes these. It runs on every menu frame and after each dial step, so the
     * values always reflect the current dial digits.
     */
    private boolean isLocked = false;
    private String lockedPairId = "";
    private final int[][] dialBtnBounds = new int[3][8];
    /**
     * Written by drawDialSection and read by the hover test and the click handler, so input always
     * uses the geometry of the last drawn menu frame. Before that frame every centre is 0.
     */
    private final int[] dialCenterX = new int[3];
    private int dialCenterY;
    /**
     * -1 means no dial is under the pointer. The wheel handler turns the dial whose index is
     * stored here.
     */
    private int hoveredDial = -1;

    // ── dial knob state ──────────────────────────────────────────────────────
    private static final int KNOB_RADIUS = 18;

    // ── connect button ───────────────────────────────────────────────────────
    private int connectX, connectY, connectW, connectH;
    /**
     * Hover already includes isLocked, so an unlocked connect button never counts as hovered.
     * connectHoverT holds the time hovering began and is reset to 0 when the pointer leaves.
     */
    private boolean connectHovered;
    private long connectHoverT;
    /**
     * Acts as a one-way latch: once set, the label reads ROUTING and further clicks are refused
     * for the life of this screen.
     */
    private boolean connectClicked;
    private long connectClickT;

    // ── ascent button ────────────────────────────────────────────────────────
    private int ascentX, ascentY, ascentW, ascentH;
    private boolean ascentHovered;
    private long ascentHoverT;
    /**
     * Same one-way latch as the connect button: once set, the label switches to ASCENDING and the
     * ascend click is refused from then on.
     */
    private boolean ascentClicked;
    private long ascentClickT;

    // ── PA-1 button ──────────────────────────────────────────────────────────
    private int pa1X, pa1Y, pa1W, pa1H;
    private boolean pa1Hovered;
    private long pa1HoverT;
    /**
     * One-way latch for the PA-1 route button, which switches its label to CONNECTING once
     * clicked.
     */
    private boolean pa1Clicked;
    private long pa1ClickT;

    // ── document tab (bottom) ────────────────────────────────────────────────
    private int docTabX, docTabY, docTabW, docTabH;
    private boolean docTabHovered;
    /**
     * While true, the overlay replaces the corner tab and takes every left click and wheel event.
     * docScrollY counts scrolled screen pixels and goes back to 0 when the overlay closes.
     */
    private boolean docOpen = false;
    private int docScrollY = 0;

    // ── environment state (drifts naturally) ─────────────────────────────────
    private float  qliphothDensity  = 74.3f;   // drifts within 68–82
    /**
     * Every drifting value has its own last-tick stamp starting at 0. On the first menu frame,
     * time minus 0 exceeds every interval, so all values take one step at once.
     */
    private long   lastQDTick       = 0L;
    private int    cogitoFlux       = 2847;     // 2600–3100
    private long   lastCFTick       = 0L;
    private float  subStrataTemp    = -12.4f;   // -15 to -9
    private long   lastSSTick       = 0L;
    private float  signalStrength   = 91f;      // 85–96
    private long   lastSigTick      = 0L;
    private int    latencyMs        = 89;       // 60–140
    private long   lastLatTick      = 0L;
    private float  coreTemp         = 38.8f;    // 37–41
    private long   lastTempTick     = 0L;
    private float  powerKw          = 3.1f;
    private long   lastPowTick      = 0L;
    private int    distortionIdx    = 12;       // 5–25
    private long   lastDistTick     = 0L;

    // ── quotes & interaction ─────────────────────────────────────────────────
    private String currentQuote = "";
    /**
     * Starts the quote typewriter. Setup sets it to -1, boot completion stamps it, and each
     * accepted button click restarts it at the click time.
     */
    private long   quoteStartTime = 0L;

    /**
     * An idle line is drawn once at setup. The connect, ascent and PA-1 pools replace it on their
     * clicks. The invalid pool is not drawn from anywhere in this class.
     */
    private static final String[] IDLE_QUOTES = {
        "Standing by.", "System nominal.", "Routing available.", "...", "Go ahead."
    };
    private static final String[] ASCENT_QUOTES = {
        "Ascent authorized.", "Going up.", "Confirmed. Safe travels.", "Cleared."
    };
    private static final String[] CONNECT_QUOTES = {
        "Routing established.", "Connection confirmed. Move quickly.", "You're through.", "Proceed."
    };
    private static final String[] PA1_QUOTES = {
        "Direct route to PA-1. Confirmed.", "Connecting to PA-1.", "Authorized."
    };
    private static final String[] INVALID_QUOTES = {
        "That doesn't resolve to anything.", "Invalid index. Try again.",
        "No registered node at that code.", "Nothing there.",
        "Are you sure you have the right numbers?"
    };

    // ═════════════════════════════════════════════════════════════════════════
    //  CONSTRUCTOR
    // ═════════════════════════════════════════════════════════════════════════
    public AAScreen(
            String pairId,
            boolean isLinkedToB,
            String linkedBDimension,
            boolean onCooldown,
            int cooldownSecondsLeft,
            int ownNRI,
            int ownX, int ownY, int ownZ,
            int[] otherNRIs,
            String[] otherPairIds
    ) {
        // The title becomes "AA-" plus the pair id. Each argument is stored as given, including
        // the two array references.
        super(Component.m_237113_("AA-" + pairId));
        this.pairId = pairId;
        this.isLinkedToB = isLinkedToB;
        this.linkedBDimension = linkedBDimension;
        this.onCooldown = onCooldown;
        this.cooldownSecondsLeft = cooldownSecondsLeft;
        this.ownNRI = ownNRI;
        this.ownX = ownX; this.ownY = ownY; this.ownZ = ownZ;
        this.otherNRIs = otherNRIs;
        this.otherPairIds = otherPairIds;
    }

    /**
     * On its first call this setup override starts the boot clock and picks the idle quote. It
     * also stops background music on every call.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The zero check keeps the original boot clock and quote if setup runs again on the same
        // instance, so the boot log does not restart.
        if (initTime == 0) {
            initTime = System.currentTimeMillis();
            currentQuote = IDLE_QUOTES[rand.nextInt(IDLE_QUOTES.length)];
            // -1 is not greater than 0, so the quote bar would type nothing until boot completion
            // stamps a real start time.
            quoteStartTime = -1;
        }
        // silence the background music while the terminal is open
        if (f_96541_ != null) f_96541_.m_91397_().m_120186_();
    }

    public boolean m_7043_() { return false; }

    // ═════════════════════════════════════════════════════════════════════════
    //  SOUND HELPERS
    // ═════════════════════════════════════════════════════════════════════════
    private void playSFX(SoundEvent sound, float vol, float pitch) {
        // Sound is skipped without error when f_96541_ is null. Otherwise the instance is built
        // from the event, pitch and volume and handed to the sound manager.
        if (f_96541_ != null) {
            f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(sound, pitch, vol));
        }
    }

    private void playSFX(String soundName, float vol, float pitch) {
        if (f_96541_ != null) {
            // Builds the event from a location in the qliphoth_protocol namespace on every call.
            // The name must match a sound registered under that namespace.
            ResourceLocation loc = new ResourceLocation("qliphoth_protocol", soundName);
            f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(
                SoundEvent.m_262824_(loc), pitch, vol));
        }
    }

    /**
     * bootClicks keeps the last visible length of each boot line, keyed by draw order. A click
     * plays only when a line has grown since the previous frame: 5 to 7 characters gives one
     * click, and staying at 7 stays silent. So there is at most one click per line per frame, not
     * one per character.
     */
    private int typeClick(int cur, int idx) {
        if (cur > bootClicks[idx]) {
            playSFX("click", 0.15f, 1.0f);
        }
        bootClicks[idx] = cur;
        return cur;
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  RENDER
    // ═════════════════════════════════════════════════════════════════════════
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        // A zero-size screen draws nothing at all, which avoids negative layout math further down.
        if (this.f_96543_ <= 0 || this.f_96544_ <= 0) return;
        long time = System.currentTimeMillis();
        long uptime = time - initTime;

        // fill entire background solid black immediately
        g.m_280509_(-10, -10, this.f_96543_ + 10, this.f_96544_ + 10, 0xFF000000);

        drawScanlines(g, time);

        // During boot the method returns before environment drift, the lock check, hover tests and
        // section drawing. Every button therefore keeps zero-size bounds until the first menu
        // frame.
        if (uptime < BOOT_DURATION) {
            drawBootSequence(g, uptime, time);
            drawVignette(g);
            return;
        }

        // Runs once, on the first frame at or past BOOT_DURATION. Stamping the quote start here
        // makes the idle quote begin typing exactly when the menu appears.
        if (bootCompleteTime < 0) {
            bootCompleteTime = time;
            quoteStartTime = time;
        }
        // menuAge feeds every fadeAlpha call. For example, 500 ms after boot the left panel sits
        // at (500 - 80) / 400, which is past full, so it shows 255.
        long menuAge = time - bootCompleteTime;

        // ── update live environment values (continuous drift) ─────────────────
        tickEnvValues(time);

        // ── check lock status ────────────────────────────────────────────────
        checkLock();

        // ── update hover states ──────────────────────────────────────────────
        connectHovered = (mouseX >= connectX && mouseX < connectX + connectW
                        && mouseY >= connectY && mouseY < connectY + connectH && isLocked);
        // These tests use bounds written by the previous frame's draw calls. On the first menu
        // frame every width is still 0, so nothing can be hovered until one menu frame has been
        // drawn.
        ascentHovered  = (mouseX >= ascentX && mouseX < ascentX + ascentW
                        && mouseY >= ascentY && mouseY < ascentY + ascentH && isLinkedToB);
        pa1Hovered     = (mouseX >= pa1X && mouseX < pa1X + pa1W
                        && mouseY >= pa1Y && mouseY < pa1Y + pa1H);
        docTabHovered  = (mouseX >= docTabX && mouseX < docTabX + docTabW
                        && mouseY >= docTabY && mouseY < docTabY + docTabH);

        // Each hover-start stamp is set on the first hovered frame, kept while hovering continues,
        // and cleared as soon as hovering stops.
        if (connectHovered && connectHoverT == 0) connectHoverT = time;
        if (!connectHovered) connectHoverT = 0;
        if (ascentHovered && ascentHoverT == 0) ascentHoverT = time;
        if (!ascentHovered) ascentHoverT = 0;
        if (pa1Hovered && pa1HoverT == 0) pa1HoverT = time;
        if (!pa1Hovered) pa1HoverT = 0;

        // dial hover
        hoveredDial = -1;
        // The hover area is a 41 by 41 px square around each knob centre. If two squares
        // overlapped, the higher index would win because the loop keeps overwriting.
        for (int d = 0; d < 3; d++) {
            int cx = dialCenterX[d], cy = dialCenterY;
            if (mouseX >= cx - 20 && mouseX <= cx + 20 && mouseY >= cy - 20 && mouseY <= cy + 20) {
                hoveredDial = d;
            }
        }

        // ── draw sections (left to right, top to bottom) ─────────────────────
        drawHeader(g, time, menuAge);
        // Order matters here: later sections paint over earlier ones. The document overlay comes
        // after all panels so its dimming covers them, and the vignette comes last so it darkens
        // everything.
        drawLeftPanel(g, time, menuAge);
        drawCenterSection(g, time, menuAge, mouseX, mouseY);
        drawPASection(g, time, menuAge);
        drawAscentButton(g, time, menuAge);
        drawQuoteBar(g, time, menuAge);
        if (docOpen) {
            drawDocumentOverlay(g, time);
        } else {
            drawDocumentCorner(g, time, menuAge);
        }
        drawVignette(g);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  BOOT SEQUENCE
    // ═════════════════════════════════════════════════════════════════════════
    private void drawBootSequence(GuiGraphics g, long uptime, long time) {
        // The cursor toggles every 350 ms, visible on even half-periods.
        boolean cursor = (time / 350) % 2 == 0;
        // The first 500 ms of uptime show only the blinking cursor and fire the first sound once,
        // then return before any pose push.
        if (uptime < 500) {
            if (!sfxBoot1) { playSFX(SoundEvents.f_12055_, 0.4f, 0.3f); sfxBoot1 = true; }
            if (cursor) g.m_280056_(f_96547_, "_", 30, f_96544_ / 2, 0xFFFFFFFF, false);
            return;
        }
        // From here the log clock t runs from 0 at 500 ms of uptime.
        if (!sfxBoot2) { playSFX(SoundEvents.f_11739_, 0.4f, 1.3f); sfxBoot2 = true; }
        // Under the 0.7 scale, coordinates here are in scaled units: x 28 lands near 19.6 screen
        // px. The matching pop is at the end of the method.
        g.m_280168_().m_85836_(); g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        // ci grows by one for each line drawn. Since lines appear in a fixed order and never
        // disappear, each line keeps the same bootClicks slot on every frame.
        int x = 28, y = 25, lh = 12; long t = uptime - 500; int ci = 0;
        int col = 0xFFFFFFFF, dim = 0xAAAAAAAA, warn = 0xFFFF3333;

        // The second argument is elapsed time in ms and the third is ms per character, so at t =
        // 80 and speed 8 the header shows its first 10 characters.
        String h1 = tw("AUXILIARY ANCHOR TERMINAL [AA-" + pairId + "] // MINDSCAPE NODE", t, 8);
        g.m_280056_(f_96547_, h1, x, y, col, false); typeClick(h1.length(), ci++);
        y += lh;
        String h2 = tw("SUB-STRATA BOOT SEQUENCE // ENVIRONMENT CALIBRATION", Math.max(0, t - 200), 10);
        g.m_280056_(f_96547_, h2, x, y, dim, false); typeClick(h2.length(), ci++);
        y += lh * 2;

        // The header for the calibration block appears at t = 400; the lines under it follow on
        // their own offsets.
        if (t > 400) {
            String hdr = tw("> ENVIRONMENTAL CALIBRATION", t - 400, 10);
            g.m_280056_(f_96547_, hdr, x, y, col, false); typeClick(hdr.length(), ci++); y += lh + 2;
        }

        String[] envChecks = {"QLIPHOTH DENSITY SCAN", "COGITO FLUX BASELINE", "SUB-STRATA TEMPERATURE", "DISTORTION FIELD INTEGRITY", "NULL-SPACE BUFFER", "DETERRENCE RESIDUAL"};
        String[] envResults = {"[74.3%]", "[2847 U]", "[-12.4 C]", "[NOMINAL]", "[CLEAR]", "[0.0%]"};
        for (int i = 0; i < envChecks.length; i++) {
            // Check line i starts at 600 + 200i ms, so the sixth begins at 1600. Breaking on the
            // first line not yet started works because later lines always start later.
            long lt = t - (600 + i * 200); if (lt <= 0) break;
            // Dots pad each label to 30 columns before the result. For example, NULL-SPACE BUFFER
            // has 17 characters and gets 13 dots.
            String r = tw(envChecks[i] + ".".repeat(Math.max(0, 30 - envChecks[i].length())) + " " + envResults[i], lt, 6);
            g.m_280056_(f_96547_, r, x + 8, y, dim, false); typeClick(r.length(), ci++); y += lh;
        }

        // The PA-1 block starts at t = 2200. Its handshake and stats lines follow 300 ms and 800
        // ms later.
        long paT = t - 2200;
        if (paT > 0) {
            if (!sfxBoot3) { playSFX(SoundEvents.f_12012_, 0.3f, 0.7f); sfxBoot3 = true; }
            y += lh; String p1 = tw("> PA-1 DIRECT LINK (LOCAL)", paT, 10);
            g.m_280056_(f_96547_, p1, x, y, col, false); typeClick(p1.length(), ci++); y += lh + 2;
            if (paT > 300) { String p2 = tw("PA-1 HANDSHAKE............. [ACCEPTED]", paT - 300, 8); g.m_280056_(f_96547_, p2, x + 8, y, dim, false); typeClick(p2.length(), ci++); y += lh; }
            // Environment drift does not run during boot, so these read the starting values:
            // LATENCY 89 ms, SIGNAL 91%.
            if (paT > 800) { String p3 = tw("LATENCY: " + latencyMs + "ms  SIGNAL: " + (int)signalStrength + "%  [CLEAN]", paT - 800, 10); g.m_280056_(f_96547_, p3, x + 8, y, dim, false); typeClick(p3.length(), ci++); y += lh; }
        }

        // The registry block starts at t = 3600, and its lines follow at 300, 700, 1200 and 1800
        // ms.
        long regT = t - 3600;
        if (regT > 0) {
            y += lh; String r1 = tw("> ANCHOR REGISTRY SYNC", regT, 10);
            g.m_280056_(f_96547_, r1, x, y, col, false); typeClick(r1.length(), ci++); y += lh + 2;
            // Counts the other registered nodes plus this one, so five other pairs print 6.
            if (regT > 300) { String r2 = tw("REGISTERED PAIRS: " + (otherNRIs.length + 1), regT - 300, 10); g.m_280056_(f_96547_, r2, x + 8, y, dim, false); typeClick(r2.length(), ci++); y += lh; }
            // %03d zero-pads to three digits, so NRI 7 prints as 007.
            if (regT > 700) { String r3 = tw("THIS NODE NRI: " + String.format("%03d", ownNRI), regT - 700, 10); g.m_280056_(f_96547_, r3, x + 8, y, dim, false); typeClick(r3.length(), ci++); y += lh; }
            if (regT > 1200) { String r4 = tw("RESONANCE TUNER.......... [CALIBRATED]", regT - 1200, 8); g.m_280056_(f_96547_, r4, x + 8, y, dim, false); typeClick(r4.length(), ci++); y += lh * 2; }
            // regT > 1800 means uptime above 5900 ms. With BOOT_DURATION at 6000, this line is
            // visible for about 100 ms, about 6 of its 17 characters at 15 ms each.
            if (regT > 1800) {
                if (!sfxBootDone) { playSFX(SoundEvents.f_11736_, 0.3f, 1.1f); sfxBootDone = true; }
                String r5 = tw("> TERMINAL READY.", regT - 1800, 15); g.m_280056_(f_96547_, r5, x, y, col, false); typeClick(r5.length(), ci++);
            }
        }
        // Pops the pose pushed after the 500 ms cursor phase. That phase returns before the push,
        // so the stack stays balanced on both paths.
        g.m_280168_().m_85849_();
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  HEADER BAR
    // ═════════════════════════════════════════════════════════════════════════
    private void drawHeader(GuiGraphics g, long time, long menuAge) {
        // With a delay of 0, the header is the first section to fade in.
        int alpha = fadeAlpha(menuAge, 0, FADE_IN_MS);
        if (alpha <= 0) return;
        int topY = 8;
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(1.5f, 1.5f, 1f);
        // The y is divided by the 1.5 scale so it lands near topY: (int)(8 / 1.5) = 5 scaled,
        // which is 7.5 screen px.
        g.m_280056_(f_96547_, "AA-" + pairId + " // MINDSCAPE NODE", 8, (int)(topY / 1.5f), (alpha << 24) | 0xFFFFFF, false);
        g.m_280168_().m_85849_();
        // The divider's alpha is a sixth of the header's, topping out at 42.
        g.m_280509_(12, topY + 18, this.f_96543_ - 12, topY + 19, ((alpha / 6) << 24) | 0x333333);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  LEFT PANEL
    // ═════════════════════════════════════════════════════════════════════════
    private void drawLeftPanel(GuiGraphics g, long time, long menuAge) {
        int baseAlpha = fadeAlpha(menuAge, 80, FADE_IN_MS);
        if (baseAlpha <= 0) return;

        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int x = 20, y = 45, lh = 12;
        // Rescales the fade to each tier's own maximum. At full fade, dA is 170 for values and fA
        // is 102 for registry rows.
        int dA = (int)(0xAA * (baseAlpha / 255f));
        int fA = (int)(0x66 * (baseAlpha / 255f));

        // ── HARDWARE STATUS ──────────────────────────────────────────────────
        drawSectionHeader(g, x, y, "HARDWARE STATUS", baseAlpha);
        y += lh + 2;
        drawStat(g, x, y, "CORE TEMPERATURE",      String.format("%.1f C", coreTemp),     dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "POWER DRAW",            String.format("%.1f kW", powerKw),     dA, 0xFFFFFF); y += lh;
        y += 6;

        // ── MINDSCAPE ENVIRONMENT ────────────────────────────────────────────
        drawSectionHeader(g, x, y, "MINDSCAPE ENVIRONMENT", baseAlpha);
        y += lh + 2;
        drawStat(g, x, y, "QLIPHOTH DENSITY",      String.format("%.1f%%", qliphothDensity), dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "COGITO FLUX",           cogitoFlux + " u",                        dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "SUB-STRATA TEMP",       String.format("%.1f C", subStrataTemp),   dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "DISTORTION IDX",        distortionIdx + "%",                      dA,
                 distortionIdx > 30 ? 0xFF3333 : 0xFFFFFF); y += lh;
        drawStat(g, x, y, "DETERRENCE",            "OFFLINE",                                dA, 0xFF3333); y += lh;
        y += 6;

        // ── LINK STATUS ──────────────────────────────────────────────────────
        drawSectionHeader(g, x, y, "LINK STATUS", baseAlpha);
        y += lh + 2;
        drawStat(g, x, y, "PAIR ID",               "AA-" + pairId,                           dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "THIS NODE NRI",         String.format("%03d", ownNRI),            dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "COORDINATES",           String.format("[%d, %d, %d]", ownX, ownY, ownZ), dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "SURFACE LINK",          isLinkedToB ? "AA-" + pairId + "B [ACTIVE]" : "UNPAIRED", dA,
                 isLinkedToB ? 0xFFFFFF : 0xFF3333); y += lh;
        // The row advance below runs whether or not B DIMENSION is drawn, so the PA-1 block keeps
        // the same position in both cases.
        if (isLinkedToB) { drawStat(g, x, y, "B DIMENSION", linkedBDimension, dA, 0xFFFFFF); }
        y += lh + 6;

        // ── PA-1 CONNECTION ──────────────────────────────────────────────────
        drawSectionHeader(g, x, y, "PA-1 CONNECTION", baseAlpha);
        y += lh + 2;
        drawStat(g, x, y, "SIGNAL",                (int)signalStrength + "%",                dA, 0xFFFFFF); y += lh;
        drawStat(g, x, y, "LATENCY",               latencyMs + " ms",                        dA,
                 latencyMs > 200 ? 0xFF3333 : 0xFFFFFF); y += lh;
        drawStat(g, x, y, "STATUS",                "DIRECT [ACTIVE]",                        dA, 0xFFFFFF); y += lh;
        y += 6;

        // ── NODE REGISTRY ────────────────────────────────────────────────────
        drawSectionHeader(g, x, y, "NODE REGISTRY", baseAlpha);
        y += lh + 2;
        // Shows at most six other nodes. %-3s left-pads the id into three columns, so id 7 with
        // NRI 42 prints "AA-7   NRI:042".
        for (int i = 0; i < Math.min(otherPairIds.length, 6); i++) {
            String entry = String.format("AA-%-3s NRI:%03d", otherPairIds[i], otherNRIs[i]);
            g.m_280056_(f_96547_, entry, x + 4, y, (fA << 24) | 0xAAAAAA, false);
            y += lh;
        }

        g.m_280168_().m_85849_();
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  CENTER SECTION — oscilloscope + dial + connect
    // ═════════════════════════════════════════════════════════════════════════
    private void drawCenterSection(GuiGraphics g, long time, long menuAge, int mouseX, int mouseY) {
        int alpha = fadeAlpha(menuAge, 150, FADE_IN_MS);
        if (alpha <= 0) return;

        // The column sits between fixed fractions of the width. At width 400: leftEnd 124,
        // rightEnd 292, available 168, secX 130, secW 154.
        int leftEnd   = (int)(this.f_96543_ * 0.31f);   // end of left panel
        int rightEnd  = (int)(this.f_96543_ * 0.73f);   // start of PA panel
        int available = rightEnd - leftEnd;
        int secX      = leftEnd + (int)(available * 0.04f);
        int secW      = (int)(available * 0.92f);
        int topY      = 30;                           // just below header
        // The scope height is 30% of screen height. Dials start 10 px under it and the lock text
        // 70 px below the dial top.
        int oscH      = (int)(this.f_96544_ * 0.30f);

        // ── Oscilloscope panel ───────────────────────────────────────────────
        drawOscilloscope(g, secX, topY, secW, oscH, time, isLocked, alpha);

        // ── Dial section below scope ─────────────────────────────────────────
        int dialAreaY = topY + oscH + 10;
        drawDialSection(g, secX, dialAreaY, secW, time, alpha, mouseX, mouseY);

        // ── Lock status + connect button ─────────────────────────────────────
        int lockY = dialAreaY + 70;
        drawLockStatus(g, secX, lockY, secW, time, menuAge, alpha);
    }

    // ── Oscilloscope ─────────────────────────────────────────────────────────
    private void drawOscilloscope(GuiGraphics g, int oscX, int oscY, int oscW, int oscH,
                                   long time, boolean locked, int masterAlpha) {
        // The border alpha tops out at 0x44 and follows the section fade.
        int bA = (int)(0x44 * (masterAlpha / 255f));

        // faint backdrop
        g.m_280509_(oscX, oscY, oscX + oscW, oscY + oscH, 0x0A000000);

        // equal 1px border
        g.m_280509_(oscX,        oscY,        oscX + oscW, oscY + 1,        (bA << 24) | 0xFFFFFF);
        // Four one-pixel rectangles form the border. The bottom and side edges extend to oscH + 1
        // so the corners meet.
        g.m_280509_(oscX,        oscY + oscH, oscX + oscW, oscY + oscH + 1, (bA << 24) | 0xFFFFFF);
        g.m_280509_(oscX,        oscY,        oscX + 1,    oscY + oscH + 1, (bA << 24) | 0xFFFFFF);
        g.m_280509_(oscX + oscW - 1, oscY,   oscX + oscW, oscY + oscH + 1, (bA << 24) | 0xFFFFFF);
        drawCornerAccents(g, oscX, oscY, oscW, oscH, 6, (bA << 24) | 0xFFFFFF);

        // clip everything inside the border
        g.m_280588_(oscX + 1, oscY + 1, oscX + oscW - 1, oscY + oscH);

        // Both the grid axis and every trace use this as their zero line.
        int centerY = oscY + oscH / 2;

        // ── grid ─────────────────────────────────────────────────────────────
        int gridA = (int)(0x18 * (masterAlpha / 255f));
        // dashed horizontal centre axis
        for (int x = oscX + 2; x < oscX + oscW - 2; x += 6) {
            // Draws 4 px dashes on a 6 px pitch, leaving 2 px gaps.
            g.m_280509_(x, centerY, x + 4, centerY + 1, (gridA << 24) | 0xFFFFFF);
        }
        // vertical ticks every 20% width
        for (int i = 1; i < 5; i++) {
            // Integer division gives four interior dividers at 1/5, 2/5, 3/5 and 4/5 of the width.
            int gx = oscX + i * oscW / 5;
            for (int y = oscY + 4; y < oscY + oscH - 4; y += 5) {
                g.m_280509_(gx, y, gx + 1, y + 3, (gridA << 24) | 0xFFFFFF);
            }
            // heavier cross at each intersection
            g.m_280509_(gx - 3, centerY, gx + 4, centerY + 1, (gridA * 2 << 24) | 0xFFFFFF);
            // The crosses use twice the grid alpha, at most 0x30.
            g.m_280509_(gx, centerY - 3, gx + 1, centerY + 4, (gridA * 2 << 24) | 0xFFFFFF);
        }
        // horizontal tick marks on left edge
        for (int i = 0; i < 9; i++) {
            // Nine ticks sit at each tenth of the height from 1/10 to 9/10, with none on the top
            // or bottom edge.
            int ty = oscY + (i + 1) * oscH / 10;
            g.m_280509_(oscX + 1, ty, oscX + 4, ty + 1, (gridA * 2 << 24) | 0xFFFFFF);
        }

        // ── traces: 18 total (9 per family for lock, 18 random for noise) ───
        int numTraces = 18;
        // Locked traces all run at 3 full sine cycles across the width.
        float baseFreq = 3f;

        // Every trace computes its own phase, frequency, amplitude and colour, then samples one
        // point per interior pixel column.
        for (int tr = 0; tr < numTraces; tr++) {
            float phase, freq, amp;
            int traceAlpha;
            int red, green, blue;

            if (locked) {
                // ── LOCK: two grouped families ────────────────────────────────
                // group 0 traces (0–8):  pure white  #ffffff
                // group 1 traces (9–17): soft red    #ffbbbb
                // 180° apart between groups
                boolean familyA = tr < 9;
                // The second family is offset by π so its waves mirror the first.
                float familyBase = familyA ? 0f : (float) Math.PI;
                // sub-spread so they're not pixel-identical
                float spread = (tr % 9) * 0.43982297f;
                // Traces inside a family are spread by steps of about 0.44 rad, covering about
                // 3.52 rad over 9 traces. The time term advances the phase by one radian every 5
                // seconds.
                phase = familyBase + spread + (float)(time / 5000.0);
                freq  = baseFreq;
                amp   = oscH * 0.33f;

                // Every locked trace shares one alpha, up to 0x44.
                traceAlpha = (int)(0x44 * (masterAlpha / 255f));
                if (familyA) { red = 0xff; green = 0xff; blue = 0xff; }
                else         { red = 0xff; green = 0xbb; blue = 0xbb; }
            } else {
                // ── NO LOCK: pure noise — each trace has unique random params ─
                long seed = (long)tr * 41L + (time / 280L) * 17L;
                Random rng = new Random(seed);
                // The start phase is random within a full turn. The drift speed is random between
                // 0.0003 and 0.0011 rad per ms, so traces keep moving inside a bucket.
                phase = rng.nextFloat() * (float)(Math.PI * 2)
                        + (float)(time * (0.0003 + rng.nextFloat() * 0.0008));
                // Frequency ranges from 1.5 to 5 cycles across the width, and amplitude from 10%
                // to 43% of the scope height.
                freq  = 1.5f + rng.nextFloat() * 3.5f;
                amp   = oscH * (0.10f + rng.nextFloat() * 0.33f);

                // every third trace is tinted red
                traceAlpha = (int)((0x25 + rng.nextInt(0x1C)) * (masterAlpha / 255f));
                // Traces 0, 3, 6, 9, 12 and 15 are tinted red, 6 of the 18.
                if (tr % 3 == 0) { red = 0xff; green = 0x88; blue = 0x88; }
                else              { red = 0xff; green = 0xff; blue = 0xff; }
            }

            // Packs ARGB with alpha in the top byte, the same layout every colour in this class
            // uses.
            int traceColor = (traceAlpha << 24) | (red << 16) | (green << 8) | blue;
            int prevX = -1, prevY = -1;

            // nx runs from 0 at the first column to exactly 1 at column oscW - 3, so freq equals
            // the number of whole cycles across the plot.
            for (int px = 0; px < oscW - 2; px++) {
                float nx = (float)px / (oscW - 3);
                float yVal = amp * (float) Math.sin(
                    nx * Math.PI * 2.0 * freq + phase);
                int dx = oscX + 1 + px, dy = centerY + (int) yVal;
                // Points outside the inner band are dropped and the previous point is cleared, so
                // a wave that leaves and re-enters does not get a line joining across the gap.
                if (dy >= oscY + 1 && dy < oscY + oscH - 1) {
                    // Consecutive samples are joined with a line unless they jump by half the
                    // scope height or more. Steep jumps are drawn as isolated pixels, not long
                    // verticals.
                    if (prevX >= 0 && Math.abs(dy - prevY) < oscH / 2) {
                        drawThinLine(g, prevX, prevY, dx, dy, traceColor);
                    } else {
                        g.m_280509_(dx, dy, dx + 1, dy + 1, traceColor);
                    }
                    prevX = dx; prevY = dy;
                } else {
                    prevX = -1;
                }
            }
        }

        // lift the clip before drawing labels
        g.m_280618_();

        // ── labels ───────────────────────────────────────────────────────────
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int lA = (int)(0x88 * (masterAlpha / 255f));
        String status = locked ? "LOCK ACQUIRED" : "SEARCHING...";
        int statusCol = locked ? (lA << 24) | 0xFFFFFF : (lA << 24) | 0xFF3333;
        // Divides screen coordinates by DATA_SCALE to draw inside the scaled pose, so the label
        // sits 4 px inside the scope corner on screen.
        g.m_280056_(f_96547_, status, (int)((oscX + 4) / DATA_SCALE), (int)((oscY + 4) / DATA_SCALE), statusCol, false);

        // Counts from initTime, boot included, formatted as minutes:seconds.milliseconds. 125432
        // ms reads ±2:05.432.
        long total = System.currentTimeMillis() - initTime;
        String tc = String.format("\u00b1%d:%02d.%03d", total/60000, (total/1000)%60, total%1000);
        // Right-aligns: the label's width is subtracted from the scaled right edge.
        int tcX = (int)((oscX + oscW - 4) / DATA_SCALE) - f_96547_.m_92895_(tc);
        g.m_280056_(f_96547_, tc, tcX, (int)((oscY + 4) / DATA_SCALE),
                (int)(0x66 * (masterAlpha / 255f)) << 24 | 0xFFFFFF, false);
        g.m_280168_().m_85849_();
    }

    // ── Dial section (below scope) ────────────────────────────────────────────
    private void drawDialSection(GuiGraphics g, int secX, int secY, int secW,
                                  long time, int alpha, int mouseX, int mouseY) {
        // Takes the digits at the start of the frame, so one frame shows one consistent reading.
        int[] digits = { dialH, dialT, dialU };
        String[] labels = { "H", "T", "U" };

        // 3 knobs centred across half the section width
        int totalSpan = secW / 2;
        // The knobs span half the section, centred. With secW 154: totalSpan 77, firstX secX + 38,
        // step 38, giving knobs at secX + 38, + 76 and + 114.
        int firstX = secX + (secW - totalSpan) / 2;
        int kStep  = totalSpan / 2;

        // The knob row sits 28 px below the section top, leaving room for the enlarged digits
        // above.
        dialCenterY = secY + 18 + 10;

        for (int d = 0; d < 3; d++) {
            int cx = firstX + d * kStep;
            // Storing the centre here is what the next frame's hover test and the click handler
            // rely on.
            dialCenterX[d] = cx;
            boolean hover = (d == hoveredDial);
            String digitStr = String.valueOf(digits[d]);

            // large digit above knob — scaled up
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(1.5f, 1.5f, 1f);
            int dW = f_96547_.m_92895_(digitStr);
            // Hovering raises digit alpha from 0xBB to 0xEE.
            int dA = (int)((hover ? 0xEE : 0xBB) * (alpha / 255f));
            // Centres in 1.5-scale space: the screen x is divided by 1.5 and half the digit's
            // width is subtracted.
            int dX = (int)(cx / 1.5f) - dW / 2;
            g.m_280056_(f_96547_, digitStr, dX, (int)((secY - 2) / 1.5f), (dA << 24) | 0xFFFFFF, false);
            g.m_280168_().m_85849_();

            drawKnob(g, cx, dialCenterY, digits[d], alpha, hover);

            // label below
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
            int lA = (int)(0x44 * (alpha / 255f));
            // When hovered, the letter gets angle brackets as a hint that the knob can be turned.
            String hint = hover ? "< " + labels[d] + " >" : labels[d];
            g.m_280056_(f_96547_, hint,
                    (int)(cx / DATA_SCALE) - f_96547_.m_92895_(hint) / 2,
                    (int)((dialCenterY + KNOB_RADIUS + 4) / DATA_SCALE),
                    (lA << 24) | 0x666666, false);
            g.m_280168_().m_85849_();
        }

        // NRI readout centred under knobs — scaled
        String nriLabel = String.format("NRI: %d%d%d", dialH, dialT, dialU);
        // The readout shows the three digits without zero-padding, but since each is 0 to 9, it
        // always prints exactly three characters.
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int eA = (int)(0x66 * (alpha / 255f));
        // Centred on the section midline in scaled units, 16 px below the knob rim.
        int nX = (int)((secX + secW / 2) / DATA_SCALE) - f_96547_.m_92895_(nriLabel) / 2;
        g.m_280056_(f_96547_, nriLabel, nX,
                (int)((dialCenterY + KNOB_RADIUS + 16) / DATA_SCALE),
                (eA << 24) | 0xAAAAAA, false);
        g.m_280168_().m_85849_();
    }

    /**
     * The knob is built from single pixels and thin lines around (cx, cy): a dotted rim, inner
     * ticks, a centre dot and a pointer whose angle comes from the digit.
     */
    private void drawKnob(GuiGraphics g, int cx, int cy, int digit, int masterAlpha, boolean hovered) {
        int r = KNOB_RADIUS;
        // Hover raises rim alpha from 0x55 to 0x88 and pointer alpha from 0xCC to 0xFF, both
        // scaled by the section fade.
        int circA   = (int)((hovered ? 0x88 : 0x55) * (masterAlpha / 255f));
        int indA    = (int)((hovered ? 0xFF : 0xCC) * (masterAlpha / 255f));
        int tickA   = (int)(0x44 * (masterAlpha / 255f));

        // outer circle of dots, with a gap at every 5th position
        int dots = 56;
        // Of 56 rim positions, those with i % 5 == 4 are skipped (4, 9 and so on up to 54),
        // leaving 45 visible dots.
        for (int i = 0; i < dots; i++) {
            if (i % 5 == 4) continue;
            double ang = i * 2.0 * Math.PI / dots;
            int ox = cx + (int)(r * Math.cos(ang));
            int oy = cy + (int)(r * Math.sin(ang));
            g.m_280509_(ox, oy, ox + 1, oy + 1, (circA << 24) | 0xFFFFFF);
        }

        // 12 tick marks inside the rim, every 3rd is longer
        for (int t = 0; t < 12; t++) {
            // The -π/2 offset puts tick 0 straight up, since screen y grows downward.
            double ang = t * 2.0 * Math.PI / 12.0 - Math.PI / 2.0;
            int outerR = r - 1;
            // Ticks 0, 3, 6 and 9 (top, right, bottom, left) reach 5 px inward; the others reach 3
            // px.
            int innerR = r - (t % 3 == 0 ? 5 : 3);
            int ox1 = cx + (int)(outerR * Math.cos(ang)), oy1 = cy + (int)(outerR * Math.sin(ang));
            int ox2 = cx + (int)(innerR * Math.cos(ang)), oy2 = cy + (int)(innerR * Math.sin(ang));
            drawThinLine(g, ox2, oy2, ox1, oy1, (tickA << 24) | 0xFFFFFF);
        }

        // centre dot
        g.m_280509_(cx - 1, cy - 1, cx + 2, cy + 2, (indA << 24) | 0xFFFFFF);

        // indicator line from centre to edge angled by digit
        double angDeg = 225.0 + digit * 30.0; // 0 points up-left, each digit turns 30° clockwise
        // With screen y pointing down, digit 0 at 225° points up-left, 3 at 315° up-right, 5 at
        // 375° slightly below right, and 9 at 495° down-left. The ten digits sweep 270°.
        double angRad = Math.toRadians(angDeg);
        // The pointer runs from 3 px out to 5 px inside the rim, so it never touches the rim dots.
        int inner = 3, outer = r - 5;
        int ix1 = cx + (int)(inner * Math.cos(angRad)), iy1 = cy + (int)(inner * Math.sin(angRad));
        int ix2 = cx + (int)(outer * Math.cos(angRad)), iy2 = cy + (int)(outer * Math.sin(angRad));
        drawThinLine(g, ix1, iy1, ix2, iy2, (indA << 24) | 0xFFFFFF);
        // pip at outer tip
        g.m_280509_(ix2 - 1, iy2 - 1, ix2 + 2, iy2 + 2, (indA << 24) | 0xFFFFFF);

        // < > arrows on hover
        if (hovered) {
            // The hover arrows are drawn 4 to 8 px outside the rim on each side, at low alpha.
            int hA = (int)(0x44 * (masterAlpha / 255f));
            g.m_280509_(cx - r - 8, cy,     cx - r - 4, cy + 1, (hA << 24) | 0xFFFFFF);
            g.m_280509_(cx - r - 8, cy - 3, cx - r - 4, cy,     (hA << 24) | 0xFFFFFF);
            g.m_280509_(cx + r + 4, cy,     cx + r + 8, cy + 1, (hA << 24) | 0xFFFFFF);
            g.m_280509_(cx + r + 4, cy,     cx + r + 8, cy + 4, (hA << 24) | 0xFFFFFF);
        }
    }

    // ── Lock status + connect button ─────────────────────────────────────────
    private void drawLockStatus(GuiGraphics g, int secX, int lockY, int secW,
                                 long time, long menuAge, int alpha) {
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int dA = (int)(0x88 * (alpha / 255f));
        // The centre x is in scaled units, so each label is centred by subtracting half of its
        // scaled-space width.
        int cx = (int)((secX + secW / 2) / DATA_SCALE);

        if (isLocked) {
            String l1 = "DESTINATION: AA-" + lockedPairId;
            g.m_280056_(f_96547_, l1, cx - f_96547_.m_92895_(l1) / 2, (int)(lockY / DATA_SCALE), (dA << 24) | 0xFFFFFF, false);
            // Rebuilds the number from the dials and zero-pads it: digits 0, 4, 2 print TARGET
            // NRI: 042.
            String l2 = "TARGET NRI: " + String.format("%03d", dialH*100 + dialT*10 + dialU);
            g.m_280056_(f_96547_, l2, cx - f_96547_.m_92895_(l2) / 2, (int)((lockY + 12) / DATA_SCALE), (dA << 24) | 0xFFFFFF, false);
        } else {
            boolean hasFullCode = true;
            // The no-match text alternates every 600 ms between full text alpha and a low 0x33
            // level.
            boolean flashOn = (time / 600) % 2 == 0;
            int fA = flashOn ? dA : (int)(0x33 * (alpha / 255f));
            String noLock = "-- NO MATCH --";
            g.m_280056_(f_96547_, noLock, cx - f_96547_.m_92895_(noLock) / 2, (int)((lockY + 4) / DATA_SCALE), (fA << 24) | 0xFF3333, false);
        }
        g.m_280168_().m_85849_();

        // connect button
        String cLabel = connectClicked ? "[ ROUTING... ]" : (isLocked ? "[ CONNECT ]" : "[ CONNECT ]");
        // The button is 24 px wider than its label, so the width follows the label text.
        int cW = f_96547_.m_92895_(cLabel) + 24;
        int cH = 16;
        int cX = secX + (secW - cW) / 2;
        int cY = lockY + 28;

        // These bounds are only consumed on the next frame, by the hover test and the click
        // handler.
        connectX = cX; connectY = cY; connectW = cW; connectH = cH;

        // Disabled covers both "no lock yet" and "already clicked". Either way the faint border
        // and grey text are used.
        boolean canConnect = isLocked && !connectClicked;
        int btnBorderA, btnBgA;
        if (!canConnect) {
            btnBorderA = (int)(0x30 * (alpha / 255f));
            btnBgA = (int)(0x08 * (alpha / 255f));
        } else if (connectHovered) {
            btnBorderA = alpha; btnBgA = (int)(0x33 * (alpha / 255f));
        } else {
            // breath cycles 0 to 1 over about 7.5 s (2π × 1200 ms). The border alpha follows it
            // between 35% and 65% of the fade alpha.
            float breath = 0.5f + 0.5f * (float) Math.sin(time / 1200.0);
            btnBorderA = (int)(alpha * (0.35f + 0.30f * breath));
            btnBgA = (int)(0x10 * breath * (alpha / 255f));
        }
        int borderCol = (btnBorderA << 24) | 0xFFFFFF;
        int textCol   = canConnect ? (alpha << 24) | 0xFFFFFF : (btnBorderA << 24) | 0x666666;

        g.m_280509_(cX, cY, cX + cW, cY + cH, (btnBgA << 24) | 0xFFFFFF);
        g.m_280509_(cX, cY, cX + cW, cY + 1, borderCol);
        g.m_280509_(cX, cY + cH - 1, cX + cW, cY + cH, borderCol);
        g.m_280509_(cX, cY, cX + 1, cY + cH, borderCol);
        g.m_280509_(cX + cW - 1, cY, cX + cW, cY + cH, borderCol);
        drawCornerAccents(g, cX, cY, cW, cH, 4, borderCol);

        // The label is offset (16 - 8) / 2 = 4 px down and centred horizontally by its measured
        // width.
        g.m_280056_(f_96547_, cLabel, cX + (cW - f_96547_.m_92895_(cLabel)) / 2, cY + (cH - 8) / 2, textCol, false);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  PA-1 SECTION (right side)
    // ═════════════════════════════════════════════════════════════════════════
    private void drawPASection(GuiGraphics g, long time, long menuAge) {
        // The PA-1 panel fades in after a 200 ms delay.
        int alpha = fadeAlpha(menuAge, 200, FADE_IN_MS);
        if (alpha <= 0) return;

        // The panel starts at 74% of the width and stops 10 px from the right. At width 400 it
        // starts at 296 and is 94 wide.
        int panelX = (int)(this.f_96543_ * 0.74f);
        int panelW = this.f_96543_ - panelX - 10;
        int topY   = 32;

        // left border divider
        int bA = (int)(0x22 * (alpha / 255f));
        // The divider runs from the panel top to 60 px above the bottom, leaving the bottom rows
        // clear.
        g.m_280509_(panelX, topY, panelX + 1, this.f_96544_ - 60, (bA << 24) | 0xFFFFFF);

        // ── info panel content ────────────────────────────────────────────────
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int dA = (int)(0x88 * (alpha / 255f));
        int fA = (int)(0x44 * (alpha / 255f));
        // x and y are converted into scaled units once, so the stat rows below can step in plain
        // 12-unit increments.
        int x = (int)((panelX + 6) / DATA_SCALE);
        int y = (int)(topY / DATA_SCALE);

        drawSectionHeader(g, x, y, "PA-1 DIRECT", alpha);
        y += 16;
        drawStat(g, x, y, "STATUS",    "ONLINE",      dA, 0xFFFFFF); y += 12;
        drawStat(g, x, y, "SIGNAL",    (int)signalStrength + "%", dA, 0xFFFFFF); y += 12;
        drawStat(g, x, y, "LATENCY",   latencyMs + " ms",        dA, 0xFFFFFF); y += 12;
        drawStat(g, x, y, "AUTHORITY", "CASSIAN",     dA, 0xFFFFFF); y += 12;
        g.m_280168_().m_85849_();

        // ── SEELE logo ────────────────────────────────────────────────────────
        int logoCX = panelX + panelW / 2;
        // The logo centre sits 90 px under the panel top and the route button 140 px under it.
        int logoCY = topY + 90;
        drawSEELELogo(g, logoCX, logoCY, alpha);

        // ── route button ──────────────────────────────────────────────────────
        String paLabel = pa1Clicked ? "[ CONNECTING... ]" : "[ ROUTE TO PA-1 ]";
        // 16 px of padding around the label, so switching to CONNECTING widens the button and
        // changes its stored hit box next frame.
        int pW = f_96547_.m_92895_(paLabel) + 16;
        int pH = 16;
        int pX = panelX + (panelW - pW) / 2;
        int pY = topY + 140;

        // Stored for the next frame's hover test and click handler, like the other buttons.
        pa1X = pX; pa1Y = pY; pa1W = pW; pa1H = pH;

        // The +1.0 phase and 1400 ms period keep this button's pulse out of step with the connect
        // button's.
        float breath = 0.5f + 0.5f * (float) Math.sin(time / 1400.0 + 1.0);
        // At rest the border ranges from 45% to 80% of the fade alpha; hovering pins it at full.
        int pBorderA = pa1Hovered ? alpha : (int)(alpha * (0.45f + 0.35f * breath));
        int pBgA     = pa1Hovered ? (int)(0x33 * (alpha / 255f)) : (int)(0x14 * breath * (alpha / 255f));
        int pCol     = (pBorderA << 24) | 0xFFFFFF;

        g.m_280509_(pX, pY, pX + pW, pY + pH, (pBgA << 24) | 0xFFFFFF);
        g.m_280509_(pX, pY, pX + pW, pY + 1, pCol);
        g.m_280509_(pX, pY + pH - 1, pX + pW, pY + pH, pCol);
        g.m_280509_(pX, pY, pX + 1, pY + pH, pCol);
        g.m_280509_(pX + pW - 1, pY, pX + pW, pY + pH, pCol);
        drawCornerAccents(g, pX, pY, pW, pH, 4, pCol);
        int outerA = (int)(0x33 * (alpha / 255f));
        // Four 2 px squares sit diagonally 2 to 4 px off each corner of the button.
        g.m_280509_(pX - 4, pY - 4, pX - 2, pY - 2, (outerA << 24) | 0xFFFFFF);
        g.m_280509_(pX + pW + 2, pY - 4, pX + pW + 4, pY - 2, (outerA << 24) | 0xFFFFFF);
        g.m_280509_(pX - 4, pY + pH + 2, pX - 2, pY + pH + 4, (outerA << 24) | 0xFFFFFF);
        g.m_280509_(pX + pW + 2, pY + pH + 2, pX + pW + 4, pY + pH + 4, (outerA << 24) | 0xFFFFFF);
        // Four 6 px dashes extend from the top and bottom edges on both sides.
        g.m_280509_(pX - 10, pY - 1, pX - 4, pY, (outerA << 24) | 0xFFFFFF);
        g.m_280509_(pX + pW + 4, pY - 1, pX + pW + 10, pY, (outerA << 24) | 0xFFFFFF);
        g.m_280509_(pX - 10, pY + pH, pX - 4, pY + pH + 1, (outerA << 24) | 0xFFFFFF);
        g.m_280509_(pX + pW + 4, pY + pH, pX + pW + 10, pY + pH + 1, (outerA << 24) | 0xFFFFFF);

        g.m_280056_(f_96547_, paLabel,
                pX + (pW - f_96547_.m_92895_(paLabel)) / 2,
                pY + (pH - 8) / 2,
                (pBorderA << 24) | 0xFFFFFF, false);

        // sub-label
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        int sA = (int)(0x55 * (alpha / 255f));
        // The sub-label is centred under the button 4 px below it, with its width measured in
        // scaled units.
        g.m_280056_(f_96547_, "NO TUNING REQUIRED",
                (int)((pX + pW / 2) / DATA_SCALE) - f_96547_.m_92895_("NO TUNING REQUIRED") / 2,
                (int)((pY + pH + 4) / DATA_SCALE),
                (sA << 24) | 0x666666, false);
        g.m_280168_().m_85849_();
    }

    // ── SEELE logo: triangle flanked by eye shapes, with a caption ────────────
    private void drawSEELELogo(GuiGraphics g, int cx, int cy, int masterAlpha) {
        int dimA   = (int)(0x2E * (masterAlpha / 255f));
        int lightA = (int)(0x50 * (masterAlpha / 255f));

        // inverted triangle
        int triHW = 22, triH = 42;
        // The triangle points down: the flat edge sits a third of the height above the centre and
        // the apex two thirds below. With a height of 42, that is cy - 14 and cy + 28.
        int tlX = cx - triHW, tlY = cy - triH / 3;
        int trX = cx + triHW, trY = cy - triH / 3;
        int btX = cx,         btY = cy + triH * 2 / 3;
        drawThinLine(g, tlX, tlY, trX, trY, (lightA << 24) | 0xFFFFFF);
        drawThinLine(g, tlX, tlY, btX, btY, (lightA << 24) | 0xFFFFFF);
        drawThinLine(g, trX, trY, btX, btY, (lightA << 24) | 0xFFFFFF);

        // two eyes on the left, three on the right
        for (int e = 0; e < 2; e++) {
            // Both left eyes share x = cx - 42, with y at tlY + 5 and tlY + 21.
            int eX = cx - triHW - 20;
            int eY = tlY + 5 + e * 16;
            drawEyeShape(g, eX, eY, 11, 5, (dimA << 24) | 0xFFFFFF);
        }
        for (int e = 0; e < 3; e++) {
            // The three right eyes share x = cx + 42, with y at tlY + 2, + 15 and + 28.
            int eX = cx + triHW + 20;
            int eY = tlY + 2 + e * 13;
            drawEyeShape(g, eX, eY, 10, 4, (dimA << 24) | 0xFFFFFF);
        }

        // caption under the triangle, half scale
        g.m_280168_().m_85836_();
        // At half scale, every screen coordinate is doubled by s so the caption lands 4 px below
        // the apex.
        g.m_280168_().m_85841_(0.5f, 0.5f, 1f);
        float s = 2f;
        String lbl = "AARS // SYS.COORD";
        int lx = (int)(cx * s) - f_96547_.m_92895_(lbl) / 2;
        g.m_280056_(f_96547_, lbl, lx, (int)((btY + 4) * s), (dimA << 24) | 0xFFFFFF, false);
        g.m_280168_().m_85849_();
    }

    private void drawEyeShape(GuiGraphics g, int cx, int cy, int halfW, int halfH, int color) {
        // upper and lower lid arcs
        for (int xi = -halfW; xi <= halfW; xi++) {
            // t runs 0 to 1 across the eye, so the lid height halfH × sin(πt) peaks in the middle.
            // With halfW 11 and halfH 5, the centre column puts pixels at cy - 5 and cy + 5.
            float t = (float)(xi + halfW) / (2 * halfW);
            float yVal = (float) halfH * (float) Math.sin(Math.PI * t);
            int px = cx + xi;
            int pyTop = cy - (int) yVal;
            int pyBot = cy + (int) yVal;
            // Columns whose lid offset truncates to 0, such as the two end columns, are skipped,
            // so the lids never overlap on the centre line.
            if ((int) yVal != 0) {
                g.m_280509_(px, pyTop, px + 1, pyTop + 1, color);
                g.m_280509_(px, pyBot, px + 1, pyBot + 1, color);
            }
        }
        // pupil
        g.m_280509_(cx, cy - 1, cx + 1, cy + 2, color);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  ASCENT BUTTON (bottom left)
    // ═════════════════════════════════════════════════════════════════════════
    private void drawAscentButton(GuiGraphics g, long time, long menuAge) {
        int alpha = fadeAlpha(menuAge, 300, FADE_IN_MS);
        if (alpha <= 0) return;

        // The label switches to ASCENDING after a click. Without a surface link it shows NO
        // SURFACE LINK and the button stays disabled.
        String label = ascentClicked ? "[ ASCENDING... ]" : (isLinkedToB ? "[ ASCEND TO AA-" + pairId + "B ]" : "[ NO SURFACE LINK ]");
        boolean canAscend = isLinkedToB && !ascentClicked;

        int aW = f_96547_.m_92895_(label) + 20;
        int aH = 18;
        int aX = 14;
        // Anchored 46 px above the bottom edge, so it moves with screen height.
        int aY = this.f_96544_ - 46;

        // These bounds feed the next frame's hover test, which also requires isLinkedToB.
        ascentX = aX; ascentY = aY; ascentW = aW; ascentH = aH;

        int bdrA, bgA;
        if (!canAscend) { bdrA = (int)(0x30*(alpha/255f)); bgA = (int)(0x08*(alpha/255f)); }
        else if (ascentHovered) { bdrA = alpha; bgA = (int)(0x33*(alpha/255f)); }
        else {
            // Period about 10 s with a +2.0 rad offset. The border pulses between 40% and 70% of
            // the fade alpha.
            float breath = 0.5f + 0.5f * (float) Math.sin(time / 1600.0 + 2.0);
            bdrA = (int)(alpha * (0.4f + 0.3f * breath));
            bgA = (int)(0x10 * breath * (alpha/255f));
        }
        int bdrCol = (bdrA << 24) | 0xFFFFFF;
        int txtCol = canAscend ? (alpha << 24) | 0xFFFFFF : (bdrA << 24) | 0x666666;

        g.m_280509_(aX, aY, aX + aW, aY + aH, (bgA << 24) | 0xFFFFFF);
        g.m_280509_(aX, aY, aX + aW, aY + 1, bdrCol);
        g.m_280509_(aX, aY + aH - 1, aX + aW, aY + aH, bdrCol);
        g.m_280509_(aX, aY, aX + 1, aY + aH, bdrCol);
        g.m_280509_(aX + aW - 1, aY, aX + aW, aY + aH, bdrCol);
        drawCornerAccents(g, aX, aY, aW, aH, 4, bdrCol);

        g.m_280056_(f_96547_, label, aX + (aW - f_96547_.m_92895_(label)) / 2, aY + (aH - 8) / 2, txtCol, false);
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  QUOTE BAR
    // ═════════════════════════════════════════════════════════════════════════
    private void drawQuoteBar(GuiGraphics g, long time, long menuAge) {
        // The quote bar fades in last, after 400 ms.
        int alpha = fadeAlpha(menuAge, 400, FADE_IN_MS);
        if (alpha <= 0) return;
        int barY = this.f_96544_ - 22;
        g.m_280509_(12, barY - 4, this.f_96543_ - 12, barY - 3, ((alpha / 6) << 24) | 0xFFFFFF);
        // Before a start time is stamped, age is 0, and the typewriter returns an empty string for
        // that.
        long qAge = quoteStartTime > 0 ? (time - quoteStartTime) : 0;
        // At 25 ms per character, "\"Standing by.\" -- CASSIAN" (25 characters) takes 625 ms to
        // type fully.
        String dq = tw("\"" + currentQuote + "\" -- CASSIAN", qAge, 25);
        g.m_280168_().m_85836_(); g.m_280168_().m_85841_(DATA_SCALE, DATA_SCALE, 1f);
        g.m_280056_(f_96547_, dq, 20, (int)(barY / DATA_SCALE), (int)(0x55 * (alpha/255f)) << 24 | 0xAAAAAA, false);
        g.m_280168_().m_85849_();
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  DOCUMENT CORNER (peeking)
    // ═════════════════════════════════════════════════════════════════════════
    private void drawDocumentCorner(GuiGraphics g, long time, long menuAge) {
        int alpha = fadeAlpha(menuAge, 350, FADE_IN_MS);
        if (alpha <= 0) return;
        // Draw as a small tab on the bottom edge, horizontally centered
        int tabW = 120, tabH = 15;
        int tabX = this.f_96543_ / 2 - tabW / 2;
        // The tab sits flush with the bottom edge and is horizontally centred. At width 400 it
        // spans x 140 to 260.
        int tabY = this.f_96544_ - tabH;  // flush with bottom edge

        docTabX = tabX; docTabY = tabY; docTabW = tabW; docTabH = tabH;

        // Paper alpha reaches 200 at full fade; hovering multiplies it by 1.25, up to 250, capped
        // at 255.
        int paperAlpha = (int)(200.0f * (alpha/255f));
        if (docTabHovered) paperAlpha = Math.min(255, (int)(paperAlpha * 1.25f));

        g.m_280509_(tabX, tabY, tabX + tabW, tabY + tabH, (paperAlpha << 24) | 0xEEEEDD);
        int edgeA = (int)(0x99 * (alpha/255f));
        g.m_280509_(tabX, tabY, tabX + tabW, tabY + 1, (edgeA << 24) | 0x666600);
        g.m_280509_(tabX, tabY, tabX + 1, tabY + tabH, (edgeA << 24) | 0x999900);
        g.m_280509_(tabX + tabW - 1, tabY, tabX + tabW, tabY + tabH, (edgeA << 24) | 0x999900);

        // tab label, scaled down
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.6f, 0.6f, 1f);
        // sc undoes the 0.6 scale, so screen positions multiplied by it land at the intended place
        // in scaled space.
        float sc = 1.0f / 0.6f;

        String txt = docTabHovered ? "PROCEDURE 4.7  [OPEN]" : "PROCEDURE 4.7";
        // Centres the label on the tab: tab midpoint in scaled units minus half the text width.
        int lx = (int)(tabX * sc) + (int)(tabW * sc / 2) - f_96547_.m_92895_(txt)/2;
        g.m_280056_(f_96547_, txt, lx, (int)((tabY + 4) * sc), 0xFF222200, false);
        g.m_280168_().m_85849_();
    }

    /**
     * Static document text. The overlay picks a line's colour from its prefix, so changing a
     * line's opening word can change how it is styled.
     */
    private static final String[] DOC_LINES = {
        "------------------------------------------------------------",
        "ANCHOR SYSTEMS DIVISION",
        "TECHNICAL OPERATIONS DOCUMENT -- 4.7-REV.3",
        "RESTRICTED // COGITO-SENSITIVE MATERIALS",
        "------------------------------------------------------------",
        "",
        "SUBJECT: NODE RESONANCE INDEX COMPUTATION PROTOCOL",
        "SYSTEMS:  AUXILIARY ANCHOR ROUTING SUBSYSTEM (AARS)",
        "",
        "------------------------------------------------------------",
        "SECTION 4.7.1 -- OVERVIEW",
        "",
        "The Node Resonance Index (NRI) is the sole identifier used",
        "by the AARS to establish inter-nodal routing connections",
        "within Mindscape Sub-Strata environments. Each registered",
        "Auxiliary Anchor node is assigned a unique NRI upon",
        "completion of the pair linkage protocol.",
        "",
        "FAILURE TO CORRECTLY SPECIFY THE TARGET NRI WILL RESULT",
        "IN ROUTING FAILURE. THE AARS WILL NOT APPROXIMATE.",
        "",
        "------------------------------------------------------------",
        "SECTION 4.7.2 -- DEFINITIONS",
        "",
        "Cogito Displacement Tensors (CDT): The spatial coordinate",
        "triplet {chi, psi, zeta} representing absolute positional",
        "offset of the target node within the Sub-Strata frame.",
        "",
        "  chi  = Primary Longitudinal Displacement",
        "         (absolute value of the target node X coordinate)",
        "  psi  = Vertical Sub-Strata Index",
        "         (absolute value of the target node Y coordinate)",
        "  zeta = Secondary Longitudinal Displacement",
        "         (absolute value of the target node Z coordinate)",
        "",
        "------------------------------------------------------------",
        "SECTION 4.7.3 -- COMPUTATION PROCEDURE",
        "",
        "This procedure MUST be followed in sequence.",
        "Deviation from sequence invalidates the result.",
        "",
        "STEP 1: Compute the PLANAR COGITO INDEX (PCI)",
        "  PCI = ( chi + zeta ) mod 100",
        "",
        "STEP 2: Compute the SUB-STRATAL DESCENT COEFFICIENT (SDC)",
        "  SDC = psi mod 10",
        "",
        "STEP 3: Derive the NODE RESONANCE INDEX (NRI)",
        "  NRI = ( PCI x 10 ) + SDC",
        "",
        "------------------------------------------------------------",
        "SECTION 4.7.4 -- EXAMPLE COMPUTATION",
        "",
        "Target node registered coordinates:",
        "  X = -1204,  Y = -64,  Z = 892",
        "",
        "Applying absolute values:",
        "  chi = 1204,  psi = 64,  zeta = 892",
        "",
        "STEP 1:  PCI = ( 1204 + 892 ) mod 100",
        "              = 2096 mod 100",
        "              = 96",
        "",
        "STEP 2:  SDC = 64 mod 10",
        "              = 4",
        "",
        "STEP 3:  NRI = ( 96 x 10 ) + 4",
        "              = 964",
        "",
        "RESULT:  NRI = 964",
        "",
        "------------------------------------------------------------",
        "SECTION 4.7.5 -- NOTES",
        "",
        "Node coordinate data is accessible on any registered AA",
        "terminal under the LINK STATUS section of the primary",
        "interface display.",
        "",
        "In cases of Resonance Index Conflict (RIC), the system",
        "applies a sequential Propagation Offset until resolution.",
        "The terminal displays the adjusted NRI automatically.",
        "",
        "------------------------------------------------------------",
        "AUTHORIZATION:",
        "",
        "  APPROVED:  CASSIAN, Systems Coordinator",
        "  REVIEWED:  MALACHI  [signature missing]",
        "  ISSUED BY: Anchor Systems Division",
        "------------------------------------------------------------",
    };

    private void drawDocumentOverlay(GuiGraphics g, long time) {
        // dimmed background
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC000000);

        // The paper covers 55% of the width and 90% of the height, centred. The click handler
        // recomputes the same numbers to locate the close box.
        int docW = (int)(this.f_96543_ * 0.55f);
        int docH = (int)(this.f_96544_ * 0.90f);
        int docX = (this.f_96543_ - docW) / 2;
        int docY = (this.f_96544_ - docH) / 2;

        // drop shadow and paper, drawn before scissor
        g.m_280509_(docX + 5, docY + 5, docX + docW + 5, docY + docH + 5, 0x55000000);
        // The paper is opaque and drawn after a shadow offset 5 px down and right.
        g.m_280509_(docX, docY, docX + docW, docY + docH, 0xFFEAE8D8);

        // borders
        g.m_280509_(docX, docY, docX + docW, docY + 2, 0xFF333300);
        g.m_280509_(docX, docY + docH - 2, docX + docW, docY + docH, 0xFF333300);
        g.m_280509_(docX, docY, docX + 2, docY + docH, 0xFF333300);
        g.m_280509_(docX + docW - 2, docY, docX + docW, docY + docH, 0xFF333300);

        // close button — X at top-right inside border
        int closeX = docX + docW - 18, closeY = docY + 4;
        // A 14 px close box sits 4 px inside the top-right corner. Its geometry must stay in step
        // with the hit test in the click handler.
        g.m_280509_(closeX, closeY, closeX + 14, closeY + 14, 0xFF333300);
        g.m_280056_(f_96547_, "X", closeX + 3, closeY + 3, 0xFFEAE8D8, false);

        // scroll bar on right
        int totalTextH = DOC_LINES.length * 8;
        // The text is measured at 8 px per line against the paper height minus 20 px of margin.
        // The bar is drawn only when that total exceeds the space.
        int visibleH   = docH - 20;
        if (totalTextH > visibleH) {
            // Thumb length is proportional to the visible share of the text, with a 20 px minimum.
            int scrollBarH = Math.max(20, (int)((float)visibleH / totalTextH * (docH - 20)));
            int maxScroll  = totalTextH - visibleH;
            // The wheel handler can scroll slightly past maxScroll, so the thumb position is clamped
            // to maxScroll here. maxScroll is at least 1 inside this branch, so the division is safe.
            int scrollBarY = docY + 10 + (int)((float)Math.min(docScrollY, maxScroll) / maxScroll * (docH - 20 - scrollBarH));
            g.m_280509_(docX + docW - 8, docY + 10, docX + docW - 4, docY + docH - 10, 0x44666600);
            g.m_280509_(docX + docW - 8, scrollBarY, docX + docW - 4, scrollBarY + scrollBarH, 0xCC444400);
        }

        // scissor clip text to paper bounds AFTER paper + close button are drawn
        g.m_280588_(docX + 4, docY + 4, docX + docW - 10, docY + docH - 4);

        // document text — scrollable via docScrollY
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.7f, 0.7f, 1f);
        float sc = 1f / 0.7f;
        // Text coordinates are in 0.7-scale units, so the 14 px left margin becomes 20 scaled
        // units.
        int textX = (int)((docX + 14) * sc);
        int lineH = 12;
        // Subtracting docScrollY / 0.7 in scaled units moves the text up by exactly docScrollY
        // screen pixels.
        int textYBase = (int)((docY + 10) * sc) - (int)(docScrollY / 0.7f);

        int textColor = 0xFF1A1A00;
        int headColor = 0xFF000000;
        int dimColor  = 0xFF444400;

        for (int i = 0; i < DOC_LINES.length; i++) {
            // Each line advances 12 scaled units, which is 8.4 screen px.
            int ly = textYBase + i * lineH;
            // only render if visible
            if (ly < (int)((docY - lineH) * sc) || ly > (int)((docY + docH) * sc)) continue;
            String line = DOC_LINES[i];
            int col = textColor;
            // Divider lines are dimmed; lines starting with any listed heading word turn black;
            // all others keep the body colour.
            if (line.startsWith("---")) col = dimColor;
            else if (line.startsWith("SECTION") || line.startsWith("SUBJECT")
                    || line.startsWith("STEP") || line.startsWith("RESULT")
                    || line.startsWith("APPROVED") || line.startsWith("REVIEWED")
                    || line.startsWith("ANCHOR") || line.startsWith("TECHNICAL")
                    || line.startsWith("RESTRICTED") || line.startsWith("AUTHORIZATION")
                    || line.startsWith("FAILURE") || line.startsWith("SYSTEMS")) col = headColor;
            g.m_280056_(f_96547_, line, textX, ly, col, false);
        }
        g.m_280168_().m_85849_();
        // Turns off the clip after the text, so the stamps drawn next can sit anywhere on the
        // paper.
        g.m_280618_();

        // stamps — drawn outside scissor
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.8f, 0.8f, 1f);
        float s2 = 1.0f / 0.8f;
        // APPROVED stamp bottom-left
        String p1 = "APPROVED";
        // The two stamps are fixed relative to the paper edges, do not scroll, and use low alphas
        // of 0x40 and 0x30.
        int p1x = (int)((docX + 12) * s2), p1y = (int)((docY + docH - 28) * s2);
        g.m_280056_(f_96547_, p1, p1x, p1y, 0x40AA0000, false);
        // CLASSIFIED stamp top-right
        String p2 = "CLASSIFIED";
        int p2x = (int)((docX + docW - 75) * s2), p2y = (int)((docY + 20) * s2);
        g.m_280056_(f_96547_, p2, p2x, p2y, 0x30AA0000, false);
        g.m_280168_().m_85849_();
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  MOUSE INPUT
    // ═════════════════════════════════════════════════════════════════════════
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only left clicks are handled here; any other button goes straight to the parent handler.
        if (button != 0) return super.m_6375_(mouseX, mouseY, button);
        long now = System.currentTimeMillis();

        // ── if document open, X closes it ────────────────────────────────────
        if (docOpen) {
            // Recomputes the overlay geometry from the current screen size so the close box
            // matches what was drawn.
            int docW = (int)(this.f_96543_ * 0.55f);
            int docH = (int)(this.f_96544_ * 0.90f);
            int docX = (this.f_96543_ - docW) / 2;
            int docY = (this.f_96544_ - docH) / 2;
            int closeX = docX + docW - 18;
            int closeY = docY + 4;
            if (mouseX >= closeX && mouseX < closeX + 14 && mouseY >= closeY && mouseY < closeY + 14) {
                docOpen = false;
                docScrollY = 0;
                playSFX(SoundEvents.f_12055_, 0.3f, 1.0f);
            }
            // While the document is open, clicks outside the close box are consumed too, so
            // nothing behind the overlay reacts.
            return true; // eat all clicks while doc open
        }

        // open doc tab
        if (mouseX >= docTabX && mouseX < docTabX + docTabW
                && mouseY >= docTabY && mouseY < docTabY + docTabH) {
            docOpen = true;
            playSFX(SoundEvents.f_11713_, 0.6f, 1.0f);
            return true;
        }

        // dial knobs — right half = +1, left half = -1
        for (int d = 0; d < 3; d++) {
            // The click area is a circle of radius 28 (KNOB_RADIUS + 10) around each stored
            // centre, wider than the hover square. Clicking on or right of the centre column
            // counts as +1.
            int kCX = dialCenterX[d], kCY = dialCenterY, kR = KNOB_RADIUS + 10;
            double dx = mouseX - kCX, dy = mouseY - kCY;
            if (dx*dx + dy*dy <= kR * kR) {
                incrementDial(d, dx >= 0 ? 1 : -1);
                return true;
            }
        }

        // connect
        if (connectHovered && isLocked && !connectClicked) {
            // Repeats the hover and lock checks, then latches the button and starts a connect
            // quote typing from now.
            connectClicked = true; connectClickT = now;
            playSFX(SoundEvents.f_11736_, 0.5f, 0.9f);
            playSFX(SoundEvents.f_12055_, 0.3f, 0.4f);
            currentQuote = CONNECT_QUOTES[rand.nextInt(CONNECT_QUOTES.length)];
            quoteStartTime = now;
            return true;
        }

        // ascent
        if (ascentHovered && isLinkedToB && !ascentClicked) {
            // Latches the ascend button and restarts the quote bar with an ascent line.
            ascentClicked = true; ascentClickT = now;
            playSFX(SoundEvents.f_11736_, 0.5f, 1.1f);
            currentQuote = ASCENT_QUOTES[rand.nextInt(ASCENT_QUOTES.length)];
            quoteStartTime = now;
            return true;
        }

        // PA-1
        if (pa1Hovered && !pa1Clicked) {
            // The PA-1 click has no lock or link requirement, only hover and the one-way latch.
            pa1Clicked = true; pa1ClickT = now;
            playSFX(SoundEvents.f_11736_, 0.6f, 0.7f);
            playSFX(SoundEvents.f_12055_, 0.4f, 0.25f);
            currentQuote = PA1_QUOTES[rand.nextInt(PA1_QUOTES.length)];
            quoteStartTime = now;
            return true;
        }

        // Clicks that hit nothing fall through to the parent handler.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // if document is open, scroll it
        if (docOpen) {
            // Uses 12 × 0.7 = 8.4 px per line against the paper height minus 20, and never goes
            // below 0.
            int maxScroll = Math.max(0, (int)(DOC_LINES.length * 12 * 0.7f) - ((int)(this.f_96544_ * 0.90f) - 20));
            // A positive delta scrolls toward the top: delta 1 subtracts 12 px, then the result is
            // clamped to the range.
            docScrollY = clamp(docScrollY - (int)(delta * 12), 0, maxScroll);
            return true;
        }
        // scroll hovered dial
        if (hoveredDial >= 0) {
            // Wheel up adds 1 and down subtracts 1, with the same wrap-around as clicks.
            incrementDial(hoveredDial, delta > 0 ? 1 : -1);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    /**
     * Each step plays a click, wraps the chosen digit inside 0 to 9, and updates the lock at once.
     */
    private void incrementDial(int dial, int dir) {
        playSFX("click", 0.12f, 1.2f);
        switch (dial) {
            // Adding 10 before the modulo keeps the value non-negative: 0 - 1 + 10 = 9, and 9 % 10
            // = 9.
            case 0 -> dialH = (dialH + dir + 10) % 10;
            case 1 -> dialT = (dialT + dir + 10) % 10;
            case 2 -> dialU = (dialU + dir + 10) % 10;
        }
        // Updating the lock here means the connect click condition and the next frame both see the
        // new match.
        checkLock();
        if (!isLocked && dialH + dialT + dialU > 0) {
        }
    }

    /**
     * Combines the dials into 0 to 999 and does a linear search. The first index with an equal NRI
     * wins, so with duplicate NRIs the earlier pair id is locked; no match clears the lock.
     */
    private void checkLock() {
        int entered = dialH * 100 + dialT * 10 + dialU;
        isLocked = false;
        lockedPairId = "";
        for (int i = 0; i < otherNRIs.length; i++) {
            if (otherNRIs[i] == entered) {
                isLocked = true;
                lockedPairId = otherPairIds[i];
                break;
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    //  DRAWING HELPERS
    // ═════════════════════════════════════════════════════════════════════════
    private void drawScanlines(GuiGraphics g, long time) {
        // sb advances one radian every 180 ms, so the brightness wave scrolls slowly.
        double sb = time / 180.0;
        // Every third row gets a 1 px line.
        for (int i = 0; i < this.f_96544_; i += 3) {
            // Alpha ranges from 8 - 5 = 3 to 8 + 5 = 13, a very faint white.
            int alpha = (int)(8 + Math.sin(sb + i * 0.15) * 5);
            g.m_280509_(0, i, this.f_96543_, i + 1, (alpha << 24) | 0xFFFFFF);
        }
    }

    private void drawVignette(GuiGraphics g) {
        // 28 bands of darkening run inward from each edge.
        int w = this.f_96543_, h = this.f_96544_, steps = 28;
        for (int i = 0; i < steps; i++) {
            // The falloff is quadratic: band 0 gets alpha 160, band 14 gets 40, and band 27
            // truncates to 0.
            float t = 1f - (float) i / steps;
            int alpha = (int)(160 * t * t);
            int c = (alpha << 24);
            // Horizontal and vertical bands overlap in the corners, so corners end up darker than
            // edge midpoints.
            g.m_280509_(0, i, w, i + 1, c);
            g.m_280509_(0, h - i - 1, w, h - i, c);
            g.m_280509_(i, 0, i + 1, h, c);
            g.m_280509_(w - i - 1, 0, w - i, h, c);
        }
    }

    /** Continuously drifts environment values — never frozen */
    private void tickEnvValues(long time) {
        // Qliphoth density — wanders 68–82, slow drift
        if (time - lastQDTick > 3500) {
            // Each value takes at most one step per frame once its interval has passed. The step
            // is random and the result is clamped back into range.
            qliphothDensity += (rand.nextFloat() - 0.5f) * 3.0f;
            qliphothDensity = clamp(qliphothDensity, 68f, 82f);
            lastQDTick = time;
        }
        // Cogito flux — jitters ±60, stays in range
        if (time - lastCFTick > 2800) {
            // nextInt(120) - 60 gives a step from -60 to 59.
            cogitoFlux += rand.nextInt(120) - 60;
            cogitoFlux = clamp(cogitoFlux, 2600, 3100);
            lastCFTick = time;
        }
        // Sub-strata temp — slow random walk
        if (time - lastSSTick > 4200) {
            // A step of up to ±0.75 degrees, kept between -15 and -9.
            subStrataTemp += (rand.nextFloat() - 0.5f) * 1.5f;
            subStrataTemp = clamp(subStrataTemp, -15f, -9f);
            lastSSTick = time;
        }
        // Signal strength — fluctuates 85–96
        if (time - lastSigTick > 2500) {
            // A step from -3 to +3 percent, kept between 85 and 96.
            signalStrength += rand.nextFloat() * 6f - 3f;
            signalStrength = clamp(signalStrength, 85f, 96f);
            lastSigTick = time;
        }
        // Latency — jitters ±15
        if (time - lastLatTick > 2000) {
            // nextInt(30) - 15 gives -15 to 14 ms per step.
            latencyMs += rand.nextInt(30) - 15;
            latencyMs = clamp(latencyMs, 60, 140);
            lastLatTick = time;
        }
        // Core temp — slow rise and fall
        if (time - lastTempTick > 3000) {
            // A step of up to ±0.5 degrees, kept between 37 and 41.
            coreTemp += (rand.nextFloat() - 0.5f) * 1.0f;
            coreTemp = clamp(coreTemp, 37f, 41f);
            lastTempTick = time;
        }
        // Power draw — hovers 2.5–3.8
        if (time - lastPowTick > 3500) {
            // A step of up to ±0.2 kW, kept between 2.5 and 3.8.
            powerKw += (rand.nextFloat() - 0.5f) * 0.4f;
            powerKw = clamp(powerKw, 2.5f, 3.8f);
            lastPowTick = time;
        }
        // Distortion index — drifts 5–25
        if (time - lastDistTick > 5000) {
            // nextInt(8) - 4 gives -4 to 3 per step, every 5 seconds.
            distortionIdx += rand.nextInt(8) - 4;
            distortionIdx = clamp(distortionIdx, 5, 25);
            lastDistTick = time;
        }
    }

    private void drawSectionHeader(GuiGraphics g, int x, int y, String label, int alpha) {
        // draw a small left-bar + label + trailing line
        int lA = (int)(0x33 * (alpha / 255f));
        int tA = (int)(0x88 * (alpha / 255f));
        int lW = f_96547_.m_92895_(label);
        // The left bar is 3 px wide at y + 4; the trailing line starts 7 px past the label's width
        // and runs 30 px.
        g.m_280509_(x, y + 4, x + 3, y + 5, (lA << 24) | 0xFFFFFF);
        g.m_280056_(f_96547_, label, x + 5, y, (tA << 24) | 0xFFFFFF, false);
        g.m_280509_(x + 7 + lW, y + 4, x + 7 + lW + 30, y + 5, (lA << 24) | 0xFFFFFF);
    }

    private void drawStat(GuiGraphics g, int x, int y, String label, String val, int alpha, int valColor) {
        // The label is drawn grey at 60% of the given alpha; the value follows 6 px after the
        // measured width of the label and colon.
        g.m_280056_(f_96547_, label + ":", x + 4, y, (int)(alpha * 0.6f) << 24 | 0x666666, false);
        g.m_280056_(f_96547_, val, x + 4 + f_96547_.m_92895_(label + ":") + 6, y, (alpha << 24) | valColor, false);
    }

    private void drawCornerAccents(GuiGraphics g, int x, int y, int w, int h, int len, int color) {
        g.m_280509_(x, y, x+len, y+1, color); g.m_280509_(x, y, x+1, y+len, color);
        // Each corner gets two arms of length len plus a 2 px square one pixel inside, giving a
        // doubled bracket.
        g.m_280509_(x+1, y+1, x+3, y+3, color);
        g.m_280509_(x+w-len, y, x+w, y+1, color); g.m_280509_(x+w-1, y, x+w, y+len, color);
        g.m_280509_(x+w-3, y+1, x+w-1, y+3, color);
        g.m_280509_(x, y+h-1, x+len, y+h, color); g.m_280509_(x, y+h-len, x+1, y+h, color);
        g.m_280509_(x+1, y+h-3, x+3, y+h-1, color);
        g.m_280509_(x+w-len, y+h-1, x+w, y+h, color); g.m_280509_(x+w-1, y+h-len, x+w, y+h, color);
        g.m_280509_(x+w-3, y+h-3, x+w-1, y+h-1, color);
    }

    /**
     * Steps pixel by pixel between the two endpoints, adjusting an error term, and includes both
     * ends.
     */
    private void drawThinLine(GuiGraphics g, int x1, int y1, int x2, int y2, int color) {
        int dx = Math.abs(x2 - x1), dy = Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1, sy = y1 < y2 ? 1 : -1;
        int err = dx - dy;
        // The cap of dx + dy + 1 iterations bounds the loop even if the end test were never met
        // exactly.
        int max = dx + dy + 1;
        for (int i = 0; i < max; i++) {
            g.m_280509_(x1, y1, x1 + 1, y1 + 1, color);
            if (x1 == x2 && y1 == y2) break;
            int e2 = 2 * err;
            // Both branches can fire in one iteration, which produces a diagonal step.
            if (e2 > -dy) { err -= dy; x1 += sx; }
            if (e2 < dx) { err += dx; y1 += sy; }
        }
    }

    /**
     * Fades linearly from 0 after the delay to 255 after the duration. For age 280, delay 80 and
     * duration 400: p = 200, giving 255 × 0.5 = 127.
     */
    private int fadeAlpha(long age, int delay, int dur) {
        if (age <= delay) return 0;
        long p = age - delay;
        // Past the fade window the result is pinned at 255; at or before the delay it is exactly
        // 0.
        if (p >= dur) return 0xFF;
        return (int)(0xFF * ((float) p / dur));
    }

    /**
     * Types text at one character per speed ms. For "> TERMINAL READY." at t = 120 and speed 15:
     * 120 / 15 = 8 characters, so "> TERMIN".
     */
    private String tw(String text, long t, int speed) {
        if (t <= 0) return "";
        int charCount = (int)(t / speed);
        if (charCount >= text.length()) return text;
        return text.substring(0, charCount);
    }

    /**
     * Pins a value inside [mn, mx]; both overloads expect mn ≤ mx.
     */
    private float clamp(float v, float mn, float mx) { return Math.max(mn, Math.min(mx, v)); }
    private int   clamp(int v, int mn, int mx)       { return Math.max(mn, Math.min(mx, v)); }
}
