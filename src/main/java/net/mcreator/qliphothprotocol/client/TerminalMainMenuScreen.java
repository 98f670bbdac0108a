/*
 * Draws a custom title menu that first plays a scripted, timed boot animation and then fades in a
 * four-item menu, a scrolling log panel and a simulated telemetry panel. All timing is wall-clock
 * milliseconds. initTime anchors the boot timeline, and menuStartTime, set on the first menu
 * frame, anchors the staggered fades computed by fadeAlpha. drawBootSequence runs until
 * BOOT_DURATION passes or the first key press or click sets skipBoot. The click handler reads
 * terminalButtonHovered as the last drawn frame left it. Typing either of two words into a rolling
 * key buffer switches every draw path into a red meltdown mode, which ends by throwing a
 * RuntimeException after 7.5 seconds.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * All boot, menu, telemetry and meltdown state lives in instance fields, so a new instance replays
 * the boot from the start, while the same instance keeps its progress.
 */
public class TerminalMainMenuScreen extends Screen {

    // ============================================================
    // CONFIGURATION
    // ============================================================

    private final String[] OPTIONS = {
            "> INITIALIZE_WORLD", "> SYNCHRONIZE_NETWORK", "> TERMINAL_SETTINGS", "> SEVER_CONNECTION"
    };

    /**
     * Indexed in parallel with OPTIONS: the entry at index i is appended to option i after it has
     * been hovered for 300 ms, so the two arrays must keep the same length.
     */
    private final String[] REDACTED_APPEND = {
            " [ ASSET DEPLOYMENT ]", " [ COGNITION LINK ]", " [ SYSTEM OVERRIDE ]", " [ NEURAL SEVERANCE ]"
    };

    /**
     * Each '1' becomes a 6-pixel square on the clearance screen, and every other character leaves
     * a gap; columns are counted per character, spaces included.
     */
    private final String[] PIXEL_LOGO = {
            "10000 000 01110 01110 11110 11110",
            "10000 000 10001 10001 10001 10001",
            "10000 111 10000 10001 11110 11110",
            "10000 000 10001 10001 10100 10000",
            "11111 000 01110 01110 10011 10000"
    };

    /**
     * Drawn with 8-pixel squares and centred using the length of the first row, so all rows need
     * the same length for the centring to hold.
     */
    private final String[] PIXEL_XION = {

            "10001 00 01110 00 01110 00 10001",
            "01010 00 00100 00 10001 00 11001",
            "00100 00 00100 00 10001 00 10101",
            "01010 00 00100 00 10001 00 10011",
            "10001 00 01110 00 01110 00 10001"

    };

    /**
     * Cycled by drawBackgroundLogs; the literal token [ASSET_ID] is replaced there with a number
     * derived from the row's position, never shown raw.
     */
    private final String[] SYSTEM_LOGS = {
            "[SYS] Mainframe connection: SEVERED.",
            "[NET] Searching for localized Golden Bough... NULL",
            "[WARN] Qliphoth Deterrence offline in lower sectors.",
            "[SYS] Enkephalin reserves critical: 12%",
            "[SEC] Sweepers detected near surface entrance.",
            "[LOG] Asset ID: [ASSET_ID] logged in.",
            "[SYS] Memory leak in sub-basement contained.",
            "[NET] Pinging The Library... NO RESPONSE.",
            "[WARN] Distortion phenomena detected in District 12.",
            "[SYS] Purging corrupted E.G.O caches...",
            "[LOG] Unrefined Cogito supply: ADEQUATE.",
            "[SYS] Sephiroth synchronization failed. Rerouting...",
            "[NET] Index Prescripts intercepted... decoding.",
            "[WARN] Color Fixer presence suspected in sector.",
            "[LOG] Asset ID: [ASSET_ID] connection lost.",
            "[SYS] Re-establishing cognition filter...",
            "[SEC] W-Corp Cleanup crew departed."
    };

    /**
     * One entry is chosen at random into currentSplash every time m_7856_ runs.
     */
    private final String[] SPLASH_TEXTS = {
            "Face the Fear, Build the Future.",
            "May you find your book in this place.",
            "The Cycle repeats.",
            "[CENSORED]",
            "Manager, are you listening?",
            "Meursault, punch that tree.",
            "Vergilius fraud allegations.",
            "That's that, and this is this.",
            "Please do not drink the Unrefined Cogito.",
            "BongBong was here.",
            "Our brains are ideal.",
            "The larp never ends.",
            "Something? Where?",
            "HELLO?",
            "Reading..?",
            "True...",
            "The fault lies with you!",
            "He made a statement so great even The Middle forgave him ❤❤❤",
            "*L-Corp impressed*",
            "I JUST WANT MY PE-BOXES BRO.",
            "*Feels the aura*",
            "The City does not sleep.",
            "Did you remember to feed Nothing There?",
            "I have conceived an idea most ingenious",
            "You should distort yourself NOW!!!!!",
            "333... 1973",
            "The numbers, what do they mean???",
            "It's the monster!"
    };

    /**
     * Stays empty until m_7856_ picks an entry; the header draws whatever it holds.
     */
    private String currentSplash = "";

    // ============================================================
    // TIMING TABLE (all ms)
    // ============================================================
    private static final int LOGO_BUILD_START = 11000;

    /**
     * The prompt shows 3 s before BOOT_DURATION, while the boot is still drawing.
     */
    private static final int SKIP_PROMPT_START = 43000; // "PRESS ANY KEY" text appears
    /**
     * When uptime reaches this, the render path stops calling drawBootSequence even without input.
     */
    private static final int BOOT_DURATION = 46000; // after this, boot → menu
    /**
     * Measured from menuStartTime; every fade below counts from the end of this hold.
     */
    private static final int BLACK_HOLD_MS = 200; // black screen after boot ends
    private static final int HEADER_FADE_MS = 400; // title + splash fade in
    private static final int LOGS_FADE_MS = 400; // background logs fade in
    /**
     * Options start fading at HEADER_FADE_MS + LOGS_FADE_MS + i * OPTION_STAGGER, so option 0
     * begins at 800 ms and option 3 at 1160 ms, fully visible at 1460 ms.
     */
    private static final int OPTION_FADE_MS = 300; // each option
    private static final int OPTION_STAGGER = 120; // ms between each option
    /**
     * The stats panel starts when the last option is fully visible, so it runs from 1460 ms to
     * 1960 ms of fade age.
     */
    private static final int STATS_FADE_MS = 500; // telemetry panel

    // ============================================================
    // STATE
    // ============================================================
    private long initTime;
    /**
     * Once true it is never reset, so the boot cannot come back for this instance.
     */
    private boolean skipBoot = false;
    /**
     * -1 means no menu frame has been drawn yet; the first menu frame sets it, and the UPTIME
     * readout counts from it too.
     */
    private long menuStartTime = -1;

    // Hover tracking
    private int hoveredIndex = -1;
    /**
     * Set whenever hoveredIndex changes, so the 300 ms glitch suffix replays for each newly
     * hovered option.
     */
    private long hoverStartTime = 0;
    /**
     * Written only by drawStatusPanel, so on frames where the panel is not drawn it keeps its
     * previous value.
     */
    private boolean terminalButtonHovered = false;
    /**
     * Shared by the splash choice, all glitch text, the telemetry random walks and the meltdown
     * shake.
     */
    private final Random rand = new Random();

    // Simulated HUD telemetry state
    private long lastMemTick = 0;
    /**
     * Masked to 16 bits after each step so it always fits the four hex digits of the MEM line.
     */
    private int memValue = 18991;
    private long lastPingTick = 0;
    private int pingValue = 847;
    /**
     * True right after a dip, which shortens the next update delay to 400 ms and forces a return
     * to the 700–1099 range.
     */
    private boolean pingDipping = false;
    /**
     * Start times and flags for the two short flickers; each flag is cleared once its own duration
     * has passed.
     */
    private long enkephalinFlickerStart = -1;
    private boolean enkephalinFlickering = false;
    private long deterrenceFlickerStart = -1;
    private int deterrenceFlickerValue = 0;
    private boolean deterrenceFlickering = false;
    private long lastAssetTick = 0;
    /**
     * Kept within 480–520 while idle; in meltdown mode it only falls, with a floor of 0.
     */
    private int assetCount = 498;
    private long lastAbnormalityTick = 0;
    /**
     * Regenerated every 2 s, or every frame in meltdown mode.
     */
    private String abnormalityGlitch = "??|##";

    /**
     * Holds the last 20 typed characters, upper-cased, for matching the two trigger words.
     */
    private String keyBuffer = "";

    // Second Trumpet state
    private boolean secondTrumpetActive = false;
    /**
     * Start of meltdown mode; the shake, the overlay and the final exception are all timed from
     * it.
     */
    private long secondTrumpetStartTime = 0;

    /**
     * One character of the mouse trail, drawn at its spawn position and faded out over 2 s from
     * spawnTime.
     */
    private static class TrailNode {
        int x, y;
        long spawnTime;
        char character;

        TrailNode(int x, int y, long t, char c) {
            this.x = x;
            this.y = y;
            this.spawnTime = t;
            this.character = c;
        }
    }

    /**
     * Gains one node on each boot frame in which the mouse has moved, and loses nodes older than 2
     * s.
     */
    private final List<TrailNode> mouseTrail = new ArrayList<>();
    /**
     * The -1 start makes the first trail frame register a move wherever the cursor is.
     */
    private int lastMouseX = -1;
    private int lastMouseY = -1;
    /**
     * Set right after the flash is drawn, so the flash appears on exactly one frame.
     */
    private boolean carmenFlashed = false;

    /**
     * One flag per boot sound; each sound plays the first time its phase is drawn, and the flags
     * are never reset.
     */
    private boolean sfxWarning = false;
    private boolean sfxCutesy = false;
    private boolean sfxGlitch = false;
    private boolean sfxXionSettle = false;
    private boolean sfxBios = false;
    private boolean sfxMount = false;
    private boolean sfxSniff = false;
    private boolean sfxAccept = false;

    // States to track when a new letter/line was rendered to trigger the click
    private int lastClickChars_warning1 = 0,
            lastClickChars_warning2 = 0;
    /**
     * Each of these holds the text length last passed to typeClick for one typed line, so a click
     * plays only when that line grows.
     */
    private int lastClickChars_bios1 = 0, lastClickChars_bios2 = 0;
    private int lastClickChars_mem1 = 0, lastClickChars_mem2 = 0;
    /**
     * One slot per line in the four-entry drivers array inside drawBootSequence.
     */
    private int[] lastClickChars_drivers = new int[4];
    private int lastClickChars_biometric1 = 0, lastClickChars_biometric2 = 0, lastClickChars_biometric3 = 0,
            lastClickChars_biometric4 = 0;
    private int lastClickChars_phase4 = 0;

    public TerminalMainMenuScreen() {
        // Text passed to the superclass as this screen's title component.
        super(Component.m_237113_("L-Corp Terminal"));
    }

    /**
     * Handle to the looping track; it is kept so the track can be checked for playing and stopped
     * later.
     */
    private SimpleSoundInstance musicInstance = null;

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // initTime is set only on the first run, so a later run (such as a resize) does not
        // restart the boot timeline. The sfx flags
        // and skipBoot are not reset, so each boot sound plays once per instance and a skipped
        // boot stays skipped.
        if (initTime == 0)
            initTime = System.currentTimeMillis();
        // Re-picked on every run, so the splash can change when this method runs again.
        currentSplash = SPLASH_TEXTS[rand.nextInt(SPLASH_TEXTS.length)];

        // --- Background Music Trigger Logic ---
        if (f_96541_ != null) {
            // Stop all vanilla music immediately so it does not overlap
            f_96541_.m_91397_().m_120186_();

            // Start the immersive music loop if it is not already playing
            if (musicInstance == null || !f_96541_.m_91106_().m_120403_(musicInstance)) {
                // If the old instance is still playing, no new one is created, which stops a
                // repeat run from layering a second copy of the track.
                ResourceLocation customMusic = new ResourceLocation("qliphoth_protocol", "oneiroid");
                musicInstance = SimpleSoundInstance.m_119752_(SoundEvent.m_262824_(customMusic), 1.0F);
                f_96541_.m_91106_().m_120367_(musicInstance);
            }
        }
    }

    @Override
    public void m_7379_() {
        // The handle is cleared after stopping, so the next m_7856_ run starts a fresh loop.
        if (f_96541_ != null && musicInstance != null) {
            f_96541_.m_91106_().m_120399_(musicInstance);
            musicInstance = null;
        }
        super.m_7379_();
    }

    private void playSFX(SoundEvent sound, float volume, float pitch) {
        // Does nothing when f_96541_ is null.
        if (f_96541_ != null) {
            f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(sound, pitch, volume));
        }
    }

    // Helper to handle the typing click sound smoothly
    private int typeClick(int currentChars, int lastChars) {
        // Returns currentChars so each caller stores it back into its own field; the click plays
        // once per frame in which the text grew, not once per character, so going from 0 to 3
        // characters in one frame gives one click.
        if (currentChars > lastChars) {

            ResourceLocation clickSound = new ResourceLocation("qliphoth_protocol", "click");
            f_96541_.m_91106_().m_120367_(
                    SimpleSoundInstance.m_119755_(SoundEvent.m_262824_(clickSound), 1.0F, 0.15F));
        }
        return currentChars;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (secondTrumpetActive)
            return true;
        // Upper-casing makes the trigger words match regardless of case.
        keyBuffer += Character.toUpperCase(codePoint);
        // Keeps only the newest 20 characters; a 21st character drops the oldest one.
        if (keyBuffer.length() > 20)
            keyBuffer = keyBuffer.substring(keyBuffer.length() - 20);

        // Both words are shorter than 20, so they still match when typed after other characters;
        // once triggered, the early return above swallows all further typing.
        if (keyBuffer.contains("CARMEN") || keyBuffer.contains("ANGELA")) {
            triggerSecondTrumpet();
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    private void triggerSecondTrumpet() {
        // Every draw path and input handler checks this flag, so setting it changes the whole
        // screen on the next frame.
        secondTrumpetActive = true;
        secondTrumpetStartTime = System.currentTimeMillis();
        if (f_96541_ != null) {
            f_96541_.m_91106_().m_120367_(
                    SimpleSoundInstance.m_119752_(net.minecraft.sounds.SoundEvents.f_12563_, 0.15f));
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // During meltdown every key is swallowed, so none reaches the superclass.
        if (secondTrumpetActive)
            return true;
        // During the boot, the first key press only skips it and is consumed. Once the boot has
        // finished by itself, the key also acts, as a click does.
        if (!skipBoot) {
            skipBoot = true;
            // A key at 30 s only ends the boot; a key at 50 s also sets skipBoot, then falls
            // through to the superclass.
            if (System.currentTimeMillis() - initTime < BOOT_DURATION)
                return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    // ============================================================
    // RENDER
    // ============================================================
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Skips frames with no drawable area; the scanline loop below divides by half of f_96544_.
        if (f_96543_ <= 0 || f_96544_ <= 0)
            return;
        long time = System.currentTimeMillis();
        // Milliseconds since initTime; all boot phase boundaries are compared against it.
        long uptime = time - initTime;

        // RGB only; each use ORs its own alpha into the top byte.
        int hexTheme = secondTrumpetActive ? 0xFF0000 : 0x00FFCC;
        // Filled 100 pixels past every edge so the meltdown shake never uncovers the area outside.
        guiGraphics.m_280509_(-100, -100, f_96543_ + 100, f_96544_ + 100, 0xFF000000);
        // This push is matched by a pop on each of the three exit paths: after the boot, after the
        // black hold, and at the end of the menu.
        guiGraphics.m_280168_().m_85836_();

        if (secondTrumpetActive) {
            long meltdownTime = time - secondTrumpetStartTime;

            // Kill the game to simulate Asset termination
            if (meltdownTime > 7500) {
                // Reached 7.5 s after the trigger; the exception leaves this method and is not
                // caught here.
                throw new RuntimeException("FATAL SYSTEM ERROR: COGNITION FILTER COMPLETELY COMPROMISED. ASSET TERMINATED.");
            }

            // Brutal, screen-wrecking shake
            float shakeProgress = meltdownTime / 7500f;
            // Quadratic ramp: at 3750 ms progress is 0.5 and intensity 8.75, giving offsets within
            // about ±4; at 7500 ms intensity is 35, or about ±17.
            float intensity = shakeProgress * shakeProgress * 35.0f; 
            int offsetX = (int) ((rand.nextFloat() - 0.5f) * intensity);
            int offsetY = (int) ((rand.nextFloat() - 0.5f) * intensity);
            guiGraphics.m_280168_().m_252880_(offsetX, offsetY, 0);

            // 150 ms buckets with one in five lit, so the red overlay is on for 150 ms of every
            // 750 ms.
            if ((meltdownTime / 150) % 5 == 0) {
                guiGraphics.m_280509_(-100, -100, f_96543_ + 100, f_96544_ + 100, 0x44FF0000);
            }
        }

        // --- Scanlines ---
        double scanlineTimeBase = (double) time / 150;
        int centerY = f_96544_ / 2;
        for (int i = -100; i < f_96544_ + 100; i += 4) {
            // Goes above 1 outside the screen, which makes brightnessBoost negative there: with
            // f_96544_ 240, the line at -100 gets a boost of -6 against +8 at the centre.
            float distFromCenter = (float) Math.abs(i - centerY) / centerY;
            int brightnessBoost = (int) (8 * (1.0f - distFromCenter));
            // Base 15 plus the centre boost, with a ±10 sine ripple that drifts over time, gives
            // roughly 5 to 33 on screen.
            int scanlineAlpha = (int) (15 + brightnessBoost + Math.sin(scanlineTimeBase + (double) i * 0.1) * 10.0D);

            if (secondTrumpetActive)
                scanlineAlpha = Math.min(255, scanlineAlpha + 30); 
            // Each scanline is one pixel tall, every fourth row, with the alpha in the top byte.
            guiGraphics.m_280509_(-100, i, f_96543_ + 100, i + 1, (scanlineAlpha << 24) | hexTheme);
        }

        // ============================================================
        // PHASE A: BOOT SEQUENCE (0 to BOOT_DURATION)
        // ============================================================
        if (uptime < BOOT_DURATION && !skipBoot && !secondTrumpetActive) {
            // Returning here means nothing of the menu is drawn and menuStartTime stays unset
            // until the boot ends.
            drawBootSequence(guiGraphics, uptime, time, hexTheme, mouseX, mouseY);
            guiGraphics.m_280168_().m_85849_();
            return;
        }

        // Phase time tracking for staggers
        if (menuStartTime < 0)
            menuStartTime = time;
        // Because menuStartTime is set on the first frame past the boot, the fades start whether
        // the boot was skipped or ran out.
        long menuAge = time - menuStartTime;

        // Initial black hold (bypass if second trumpet)
        if (menuAge < BLACK_HOLD_MS && !secondTrumpetActive) {
            // For 200 ms only the black fill and scanlines show; meltdown mode bypasses this hold.
            guiGraphics.m_280168_().m_85849_();
            return;
        }
        // Can be negative only in meltdown mode, where the fades are overridden to 255 anyway.
        long fadeAge = menuAge - BLACK_HOLD_MS;

        // ============================================================
        // PHASE B: MAIN MENU
        // ============================================================

        // --- Header ---
        int headerAlpha = secondTrumpetActive ? 255 : fadeAlpha(fadeAge, 0, HEADER_FADE_MS);
        if (headerAlpha > 0) {
            int topY = 15;
            String osText = secondTrumpetActive ? "[ WARNING: SECOND TRUMPET INITIALIZED ]"
                    : "L-CORP TERMINAL OS v0.0.9 // UNAUTHORIZED ACCESS STRICTLY PROHIBITED";
            guiGraphics.m_280056_(this.f_96547_, osText, 30, topY, (headerAlpha << 24) | hexTheme, false);

            // Title (Scaled)
            guiGraphics.m_280168_().m_85836_();
            // Under the 2.5x scale the y value is divided by 2.5: (15 + 14) / 2.5 truncates to 11,
            // which lands at 27.5 on screen.
            guiGraphics.m_280168_().m_85841_(2.5f, 2.5f, 1.0f);
            guiGraphics.m_280056_(this.f_96547_, "QLIPHOTH PROTOCOL", 12, (int) ((topY + 14) / 2.5f),
                    (headerAlpha << 24) | hexTheme, false);
            guiGraphics.m_280168_().m_85849_();

            // Splash Text
            String activeSplash = secondTrumpetActive ? "[ WHAT HAVE YOU DONE? ]" : currentSplash;
            // Pulses between 55 and 255 every frame, then is capped by headerAlpha so the splash
            // never shows ahead of the header fade.
            int pulseAlpha = secondTrumpetActive ? 255 : (int) (155.0D + Math.sin((double) time / 300.0D) * 100.0D);
            pulseAlpha = Math.min(pulseAlpha, headerAlpha);
            guiGraphics.m_280056_(this.f_96547_, activeSplash, 30, topY + 45,
                    (pulseAlpha << 24) | (secondTrumpetActive ? 0xFF0000 : 0x00FFCC), false);
        }

        // --- Background system logs ---
        int logsAlpha = secondTrumpetActive ? 255 : fadeAlpha(fadeAge, HEADER_FADE_MS, LOGS_FADE_MS);
        // Logs start after the header's 400 ms fade and take another 400 ms.
        if (logsAlpha > 0)
            drawBackgroundLogs(guiGraphics, time, logsAlpha, hexTheme);

        // --- Main options (staggered) ---
        int startY = f_96544_ / 2 - 40;

        // Hover detection
        int currentHover = -1;
        // Only options whose own fade has finished can be hovered, so highlighting never appears
        // on a half-faded line.
        for (int i = 0; i < OPTIONS.length; i++) {
            int optionDelay = HEADER_FADE_MS + LOGS_FADE_MS + i * OPTION_STAGGER;
            if (fadeAlpha(fadeAge, optionDelay, OPTION_FADE_MS) < 255)
                continue;
            int y = startY + i * 25;
            int textWidth = this.f_96547_.m_92895_(OPTIONS[i]);
            // Hit box runs from x 30 to 150 pixels past the text end, and from 2 above to 10 below
            // the line; the click handler uses the same box.
            if (mouseX >= 30 && mouseX <= 30 + textWidth + 150 && mouseY >= y - 2 && mouseY <= y + 10) {
                currentHover = i;
            }
        }
        // The timer restarts only when the hovered index changes, not on every frame of a hover.
        if (currentHover != hoveredIndex) {
            hoveredIndex = currentHover;
            hoverStartTime = time;
        }

        // Draw options
        for (int i = 0; i < OPTIONS.length; i++) {
            int optionDelay = HEADER_FADE_MS + LOGS_FADE_MS + i * OPTION_STAGGER;
            int optionAlpha = secondTrumpetActive ? 255 : fadeAlpha(fadeAge, optionDelay, OPTION_FADE_MS);
            if (optionAlpha <= 0)
                continue;

            int y = startY + i * 25;
            String textToDraw = OPTIONS[i];

            if (secondTrumpetActive) {
                StringBuilder glitch = new StringBuilder();
                // Replaces each character with a random one from code 65 to 104, keeping the
                // original length.
                for (int j = 0; j < textToDraw.length(); j++)
                    glitch.append((char) (rand.nextInt(40) + 65));
                textToDraw = glitch.toString();
            }

            // Dim base color (scale alpha with fade)
            int idleAlpha = (int) (0x88 * (optionAlpha / 255f));
            // Idle options use alpha 0x88 scaled by the fade, so a half-faded option is dimmer
            // still.
            int color = (idleAlpha << 24) | hexTheme;

            // Highlighting is skipped in meltdown mode and for options not yet fully visible.
            if (i == hoveredIndex && optionAlpha >= 255 && !secondTrumpetActive) {
                color = 0xFFFFFFFF;
                long hoverDuration = time - hoverStartTime;
                String append = REDACTED_APPEND[i];

                // For the first 300 ms, a space and random characters stand in for the suffix with
                // the same character count, then the real suffix replaces them with a fainter
                // backdrop.
                if (hoverDuration < 300) {
                    StringBuilder glitch = new StringBuilder(" ");
                    for (int j = 0; j < append.length() - 1; j++)
                        glitch.append((char) (rand.nextInt(40) + 65));
                    textToDraw += glitch.toString();
                    guiGraphics.m_280509_(25, y - 4, 35 + this.f_96547_.m_92895_(textToDraw), y + 12,
                            0x55000000 | hexTheme);
                } else {
                    textToDraw += append;
                    guiGraphics.m_280509_(25, y - 4, 35 + this.f_96547_.m_92895_(textToDraw), y + 12,
                            0x33000000 | hexTheme);
                }
                // A two-pixel solid bar at the left edge marks the hovered row.
                guiGraphics.m_280509_(25, y - 4, 27, y + 12, 0xFF000000 | hexTheme);
            }
            guiGraphics.m_280056_(this.f_96547_, textToDraw, 30, y, color, false);
        }

        // --- Stats panel (below the options, after last option) ---
        int lastOptionDelay = HEADER_FADE_MS + LOGS_FADE_MS + (OPTIONS.length - 1) * OPTION_STAGGER + OPTION_FADE_MS;
        // lastOptionDelay is 400 + 400 + 3 * 120 + 300 = 1460 ms with four options.
        int statsAlpha = secondTrumpetActive ? 255 : fadeAlpha(fadeAge, lastOptionDelay, STATS_FADE_MS);
        if (statsAlpha > 0) {
            // With four options the panel starts 108 pixels below startY, under the last option
            // row.
            int statsY = startY + OPTIONS.length * 25 + 8;
            drawStatusPanel(guiGraphics, time, statsY, statsAlpha, hexTheme);
        }

        // Popping before the vignette keeps the vignette outside the meltdown shake transform, so
        // it stays fixed.
        guiGraphics.m_280168_().m_85849_();
        drawVignette(guiGraphics);
    }

    /** HUD telemetry panel with the terminal access button */
    private void drawStatusPanel(GuiGraphics guiGraphics, long time, int panelY, int masterAlpha, int hexTheme) {
        // Drawing happens under this scale, so every coordinate inside is in scaled units, with
        // panelY divided by it.
        final float SCALE = 0.8f; 
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(SCALE, SCALE, 1.0f);

        int x = 37;
        int scaledY = (int) (panelY / SCALE);
        int lineHeight = 13; 

        String terminalLabel = "> ACCESS_TERMINAL";
        // 18 scaled units above the first telemetry line, which is 14.4 pixels on screen.
        int terminalY = scaledY - 18;
        
        // Hover calculations
        int realMouseX = (int) (this.f_96541_.f_91067_.m_91589_() * this.f_96543_ / this.f_96541_.m_91268_().m_85443_());
        // The cursor is read again here and converted to the units of f_96543_ and f_96544_ by
        // proportion, then divided by SCALE to match the scaled label coordinates.
        int realMouseY = (int) (this.f_96541_.f_91067_.m_91594_() * this.f_96544_ / this.f_96541_.m_91268_().m_85444_());
        int scaledMouseX = (int) (realMouseX / SCALE);
        int scaledMouseY = (int) (realMouseY / SCALE);
        
        int terminalTextWidth = this.f_96547_.m_92895_(terminalLabel);
        // Hit box spans the label width and 10 scaled units down from its top.
        terminalButtonHovered = scaledMouseX >= x && scaledMouseX <= x + terminalTextWidth && scaledMouseY >= terminalY && scaledMouseY <= terminalY + 10;

        int terminalColor;
        if (terminalButtonHovered) {
            terminalColor = (masterAlpha << 24) | 0xFFFFFF;
            guiGraphics.m_280509_(31, terminalY - 2, 31 + terminalTextWidth + 4, terminalY + 10, 0x33000000 | hexTheme);
        } else {
            int dimAlpha = (int) (0x55 * (masterAlpha / 255f));
            terminalColor = (dimAlpha << 24) | hexTheme;
        }
        guiGraphics.m_280056_(this.f_96547_, terminalLabel, x, terminalY, terminalColor, false);

        // Standard Color Logic
        int dimTheme = (int) (0x55 * (masterAlpha / 255f));
        // The three alpha levels all scale with masterAlpha, so they fade together with the panel.
        int fullTheme = (int) (0xAA * (masterAlpha / 255f));
        int dimRed = (int) (0x88 * (masterAlpha / 255f));

        // Telemetry Updates
        if (secondTrumpetActive) {
            // Meltdown mode updates every frame with no timers, which makes the numbers churn.
            memValue = rand.nextInt(0xFFFF);
            pingValue = 9999;
            assetCount = Math.max(0, assetCount - rand.nextInt(15));
        } else {
            // Random walk of ±256 every 3 s; the mask wraps values around, so 0xFFF0 + 0x20
            // becomes 0x0010.
            if (time - lastMemTick > 3000) { memValue += (rand.nextInt(512) - 256); memValue &= 0xFFFF; lastMemTick = time; }
            // With a 1 in 8 chance per 2.5 s update, ping dips to 180–259; the next update, 400 ms
            // later, jumps back to 700–1099; otherwise it drifts ±50 within 600–1100.
            if (time - lastPingTick > (pingDipping ? 400 : 2500)) {
                if (pingDipping) { pingValue = 700 + rand.nextInt(400); pingDipping = false; }
                else if (rand.nextInt(8) == 0) { pingValue = 180 + rand.nextInt(80); pingDipping = true; }
                else { pingValue += (rand.nextInt(100) - 50); pingValue = Math.max(600, Math.min(1100, pingValue)); }
                lastPingTick = time;
            }
            // Every 4 s the count moves by -3 to +3 and is clamped to 480–520.
            if (time - lastAssetTick > 4000) { assetCount += rand.nextInt(7) - 3; assetCount = Math.max(480, Math.min(520, assetCount)); lastAssetTick = time; }
        }

        // Starts when a frame lands 1–199 ms into each 8-second cycle; the 300 ms duration
        // outlasts that window, so it cannot restart in the same cycle.
        if (!enkephalinFlickering && time % 8000 < 200 && time % 8000 > 0) { enkephalinFlickering = true; enkephalinFlickerStart = time; }
        if (enkephalinFlickering && time - enkephalinFlickerStart > 300) enkephalinFlickering = false;
        int enkVal = (enkephalinFlickering || secondTrumpetActive) ? 0 : 12;

        // Uses a window of 0–149 ms of each 11-second cycle, showing a random 1–15% for 200 ms.
        if (!deterrenceFlickering && time % 11000 < 150) { deterrenceFlickering = true; deterrenceFlickerStart = time; deterrenceFlickerValue = rand.nextInt(15) + 1; }
        if (deterrenceFlickering && time - deterrenceFlickerStart > 200) deterrenceFlickering = false;

        guiGraphics.m_280056_(this.f_96547_, String.format("MEM:          0x%04X", memValue), x, scaledY, (fullTheme << 24) | hexTheme, false); 
        guiGraphics.m_280056_(this.f_96547_, String.format("PING:         %dms", pingValue), x, scaledY + lineHeight, (fullTheme << 24) | hexTheme, false); 
        guiGraphics.m_280056_(this.f_96547_, String.format("ENKEPHALIN:   %d%%", enkVal), x, scaledY + (lineHeight * 2), (dimRed << 24) | 0xFF3333, false); 

        // Deterrence briefly flickers to a low percentage, otherwise shows OFFLINE
        String deterLine = (deterrenceFlickering && !secondTrumpetActive) ? String.format("DETERRENCE:   %d%%", deterrenceFlickerValue) : "DETERRENCE:   OFFLINE";
        guiGraphics.m_280056_(this.f_96547_, deterLine, x, scaledY + (lineHeight * 3), (dimRed << 24) | 0xFF3333, false);

        guiGraphics.m_280056_(this.f_96547_, "SECTOR SYNC:  ERR", x, scaledY + (lineHeight * 4), (dimRed << 24) | 0xFF3333, false);
        guiGraphics.m_280056_(this.f_96547_, String.format("ASSET STATUS: ACTIVE (%d)", assetCount), x, scaledY + (lineHeight * 5), (fullTheme << 24) | hexTheme, false);

        // Counts from menuStartTime, so 3725 s formats as 01:02:05.
        long uptimeSecs = (time - menuStartTime) / 1000L;
        guiGraphics.m_280056_(this.f_96547_, String.format("UPTIME:       %02d:%02d:%02d", uptimeSecs / 3600, (uptimeSecs % 3600) / 60, uptimeSecs % 60), x, scaledY + (lineHeight * 6), (dimTheme << 24) | hexTheme, false);

        if (time - lastAbnormalityTick > 2000 || secondTrumpetActive) {
            StringBuilder glitch = new StringBuilder();
            String pool = "?#|@!%^&*~<>{}[]0123456789";
            // Four to seven characters from the pool, so the line's width changes with each
            // refresh.
            int len = 4 + rand.nextInt(4);
            for (int i = 0; i < len; i++) glitch.append(pool.charAt(rand.nextInt(pool.length())));
            abnormalityGlitch = glitch.toString();
            lastAbnormalityTick = time;
        }
        guiGraphics.m_280056_(this.f_96547_, "ABNORM COUNT: " + abnormalityGlitch, x, scaledY + (lineHeight * 7), (dimRed << 24) | 0xFF3333, false);

        guiGraphics.m_280168_().m_85849_();
    }

    /** Calculates alpha (0-255) for an element given its age, start delay, and fade duration */
    private int fadeAlpha(long fadeAge, int delayMs, int durationMs) {
        // Returns 0 up to the delay, then ramps linearly: with delay 800 and duration 300, a fade
        // age of 950 gives progress 150 and 255 * 0.5, truncated to 127.
        if (fadeAge <= delayMs)
            return 0;
        long progress = fadeAge - delayMs;
        if (progress >= durationMs)
            return 255;
        return (int) (255f * ((float) progress / durationMs));
    }

    /**
     * Draws 32 one-pixel strips on each edge with alpha 180 * t², from 180 at the edge down to 0
     * at the 32nd strip; the corners are covered twice and end up darker.
     */
    private void drawVignette(GuiGraphics guiGraphics) {
        int w = f_96543_;
        int h = f_96544_;
        int steps = 32;
        for (int i = 0; i < steps; i++) {
            float t = 1.0f - (float) i / steps;
            float curve = t * t;
            int alpha = (int) (180 * curve);
            int color = (alpha << 24) | 0x000000;
            guiGraphics.m_280509_(0, i, w, i + 1, color);
            guiGraphics.m_280509_(0, h - i - 1, w, h - i, color);
            guiGraphics.m_280509_(i, 0, i + 1, h, color);
            guiGraphics.m_280509_(w - i - 1, 0, w - i, h, color);
        }
    }

    /**
     * Reveals one character per speed milliseconds: speed 15 and timeActive 100 give 6 characters;
     * zero or negative time gives an empty string, and speed must not be zero.
     */
    private String typewrite(String text, long timeActive, int speed) {
        if (timeActive <= 0)
            return ""; // Not started yet
        int chars = (int) (timeActive / speed);
        if (chars >= text.length())
            return text;
        return text.substring(0, chars);
    }

    /**
     * @param length number of random chars to render.
     */
    private String glitchString(int length) {
        StringBuilder glitch = new StringBuilder();
        String pool = "01@#$%&*<>[]{}X?";
        // Each character is chosen independently from the 16-character pool.
        for (int i = 0; i < length; i++)
            glitch.append(pool.charAt(rand.nextInt(pool.length())));
        return glitch.toString();
    }

    /**
     * Renders the boot sequence. uptime is ms since component init.
     * 0-8s
     * Legal and cognitive hazard warnings
     * 8-15s
     * Cutesy message + Xion logo construction
     * 15-39s
     * BIOS text, biometric override and sector scanner panel
     * 39s-43s
     * Clearance screen and L-Corp logo construction
     * 43s+
     * Continue prompt
     */
    private void drawBootSequence(GuiGraphics guiGraphics, long uptime, long time, int hexTheme, int mouseX, int mouseY) {
        int color = 0xFF000000 | hexTheme;
        int dimColor = 0x88000000 | hexTheme;
        int warnColor = 0xFFFF3333; // Used for errors and critical alerts

        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;
        // Toggles every 300 ms for the blinking cursor and the continue prompt.
        boolean cursorVisible = (time / 300) % 2 == 0;

        // --- MOUSE TRAIL ENGINE ---
        if (uptime > 15000 && uptime < 39000) {
            // Nodes are added only when the cursor moves, so a still mouse lets the trail die out.
            if (mouseX != lastMouseX || mouseY != lastMouseY) {
                mouseTrail.add(new TrailNode(mouseX, mouseY, time, "X?#01@%".charAt(rand.nextInt(7))));
                lastMouseX = mouseX;
                lastMouseY = mouseY;
            }
            // Nodes older than 2 s are dropped; outside the 15–39 s window the list is neither
            // drawn nor pruned.
            mouseTrail.removeIf(node -> time - node.spawnTime > 2000);

            // Mouse trail is drawn in red
            for (TrailNode node : mouseTrail) {
                // Linear fade over 2 s, so a node 500 ms old is drawn at alpha 191.
                int trailAlpha = (int) (255 * (1.0f - (time - node.spawnTime) / 2000.0f));
                guiGraphics.m_280056_(this.f_96547_, String.valueOf(node.character), node.x, node.y, (trailAlpha << 24) | 0xFF0000, false);
            }
        }

        // --- ACT 1: THE LEGAL & COGNITIVE WARNING ---
        if (uptime < 8000) {
            if (!sfxWarning) { playSFX(net.minecraft.sounds.SoundEvents.f_12055_, 0.8f, 0.5f); sfxWarning = true; }
            String[] warning1 = {"PROPRIETARY WING TECHNOLOGY.", "AUTHORIZED BY THE HEAD, THE EYE, AND THE CLAW.", " ", "ANY UNAUTHORIZED MNEMONIC THEFT, COGNITIVE REPLICATION,", "OR ATTEMPTS TO BYPASS QLIPHOTH DETERRENCE SYSTEMS", "WILL RESULT IN IMMEDIATE ARBITER DEPLOYMENT."};
            String[] warning2 = {"WARNING: COGNITIVE HAZARD", " ", "Standard human minds cannot withstand prolonged exposure", "to raw Cogito. Ensure your Visual Filters are locked.", " ", "GLORY TO L-CORP."};

            int startY = centerY - 40;
            // The first 4 s show the first block and the next 4 s the second; lines start 300 ms
            // apart and type at 15 ms per character.
            if (uptime < 4000) {
                for (int i = 0; i < warning1.length; i++) {
                    String rendered = typewrite(warning1[i], uptime - i * 300, 15);
                    // Centered text
                    guiGraphics.m_280137_(this.f_96547_, rendered, centerX, startY + i * 15, 0xFFAAAAAA);
                    // Only the first line of each block drives the click sound.
                    if (i == 0) lastClickChars_warning1 = typeClick(rendered.length(), lastClickChars_warning1);
                }
            } else {
                long t2 = uptime - 4000;
                for (int i = 0; i < warning2.length; i++) {
                    int col = (i == 0) ? 0xFF3333 : 0xFFAAAAAA;
                    String rendered = typewrite(warning2[i], t2 - i * 300, 15);
                    // Centered text
                    guiGraphics.m_280137_(this.f_96547_, rendered, centerX, startY + i * 15, col);
                    if (i == 0) lastClickChars_warning2 = typeClick(rendered.length(), lastClickChars_warning2);
                }
            }
            // Returning here keeps every later phase from drawing during the warning.
            return;
        }

        // --- ACT 2: THE COMMERCIAL AND THE LIE ---
        if (uptime >= 8000 && uptime < 15000) {
            long t3 = uptime - 8000;

            // The first 3 s of this phase type the pink line at 40 ms per character.
            if (t3 < 3000) {
                if (!sfxCutesy) { playSFX(SoundEvents.f_11871_, 0.4f, 1.2f); sfxCutesy = true; }
                String text = "a delicate passion project, lovingly brought to you by...";
                // Cutesy text uses pink
                guiGraphics.m_280137_(this.f_96547_, typewrite(text, t3, 40), centerX, centerY - 40, 0xFFB0FF);
            } else {
                long chaosTime = t3 - 3000;
                // The chaos lasts 2 s, after which the logo stops jittering and turns grey.
                boolean isStabilized = chaosTime > 2000;

                if (!sfxGlitch && !isStabilized) { 
                    playSFX(SoundEvents.f_12601_, 0.6f, 0.025f);  
                    playSFX(SoundEvents.f_12070_, 0.5f, 1.5f); 
                    sfxGlitch = true; 
                }

                guiGraphics.m_280168_().m_85836_();
                if (!isStabilized) {
                    // Shifts the whole chaos layer by up to ±7.5 pixels on each axis per frame.
                    guiGraphics.m_280168_().m_252880_((rand.nextFloat() - 0.5f) * 15f, (rand.nextFloat() - 0.5f) * 15f, 0);
                    // Red overlay is on for the first 50 ms of every 100 ms.
                    if (chaosTime % 100 < 50) guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0x33FF0000);
                    for (int i = 0; i < 20; i++) guiGraphics.m_280056_(this.f_96547_, glitchString(60), rand.nextInt(f_96543_), rand.nextInt(f_96544_), 0x55FF3333, false);
                }

                // Xion logo strobes red and white, then settles to grey once stabilized
                int blockSize = 8;
                int logoWidth = PIXEL_XION[0].length() * blockSize;
                int logoStartX = centerX - (logoWidth / 2);
                int logoStartY = centerY - 30;

                for (int row = 0; row < PIXEL_XION.length; row++) {
                    String line = PIXEL_XION[row];
                    for (int col = 0; col < line.length(); col++) {
                        // Each square appears once chaosTime passes col * 20 + row * 40, so row 2,
                        // column 10 appears at 280 ms, building the logo diagonally.
                        if (line.charAt(col) == '1' && chaosTime > col * 20 + row * 40) {
                            int px = logoStartX + col * blockSize;
                            int py = logoStartY + row * blockSize;

                            int drawColor;
                            if (isStabilized) {
                                drawColor = 0xFF555555; // Settles into neutral pixelated shadows
                            } else {
                                drawColor = rand.nextBoolean() ? 0xFFFF0000 : 0xFFFFFFFF; // Hyper-saturated red and white strobing
                            }

                            if (!isStabilized) {
                                // Jitter of -3 to +3 horizontally and -2 to +2 vertically, applied
                                // only before stabilising.
                                px += rand.nextInt(7) - 3; py += rand.nextInt(5) - 2;
                            }
                            guiGraphics.m_280509_(px, py, px + blockSize, py + blockSize, drawColor);
                        }
                    }
                }
                // Pops the shake transform pushed above, so the text after it is drawn unshaken.
                guiGraphics.m_280168_().m_85849_();

                if (isStabilized) {
                    if (!sfxXionSettle) { playSFX(SoundEvents.f_11738_, 0.8f, 0.5f); sfxXionSettle = true; }
                    // Confirmation text in grey, bypass notice in red
                    guiGraphics.m_280056_(this.f_96547_, typewrite("UNREGISTERED COGNITION FRAGMENT DETECTED.", chaosTime - 2200, 20), centerX - 100, centerY + 25, 0xFF888888, false);
                    // Starts 1 s after the line above, which itself starts 200 ms after the logo
                    // settles.
                    guiGraphics.m_280056_(this.f_96547_, typewrite("BYPASSING...", Math.max(0, chaosTime - 3200), 10), centerX - 100, centerY + 40, 0xFFFF3333, false);
                }
            }
            // Returning keeps the BIOS text and the scanner panel out of this phase.
            return;
        }

        // Technical text uses the theme color (color) and red (warnColor) for the errors
        guiGraphics.m_280168_().m_85836_();
        // termX and termY below are in these 0.8-scaled units; the matching pop comes before the
        // scanner panel.
        guiGraphics.m_280168_().m_85841_(0.8f, 0.8f, 1.0f); // Base text scale

        int termY = 20;
        int termX = 20;

        // Nothing types between 15 and 16 s, leaving one second of blank screen apart from the
        // mouse trail.
        if (uptime > 16000) {
            if (!sfxBios) { playSFX(SoundEvents.f_11739_, 0.6f, 1.5f); sfxBios = true; }
            String bios1 = typewrite("L-CORP BIOS v4.0.1 (C) 1984-20XX", uptime - 16000, 10);
            String bios2 = typewrite("Main Processor : COGITO-86x  1.4 GHz", Math.max(0, uptime - 16200), 10);
            guiGraphics.m_280056_(this.f_96547_, bios1, termX, termY, color, false);
            // The += inside each draw call advances termY, so every later line's position depends
            // on the earlier ones having run.
            guiGraphics.m_280056_(this.f_96547_, bios2, termX, termY += 12, color, false);

            lastClickChars_bios1 = typeClick(bios1.length(), lastClickChars_bios1);
            lastClickChars_bios2 = typeClick(bios2.length(), lastClickChars_bios2);
        }

        if (uptime > 17000) {
            // Grows by 25 per ms and reaches the 65536 cap after about 2.6 s; at 100 ms in, 2500
            // shows as 640K plus 1860K with glitch text.
            int memCount = Math.min(65536, (int) ((uptime - 17000) * 25));
            String memStatus = memCount >= 65536 ? "OK" : glitchString(5);
            String mem1 = "Memory Testing : " + Math.min(640, memCount) + "K OK";
            String mem2 = "Extended Mem   : " + Math.max(0, memCount - 640) + "K " + memStatus;

            guiGraphics.m_280056_(this.f_96547_, mem1, termX, termY += 16, color, false);
            guiGraphics.m_280056_(this.f_96547_, mem2, termX, termY += 12, color, false);

            // Clicks only while counting, since the line lengths change as the numbers grow.
            if (memCount < 65536) {
                lastClickChars_mem1 = typeClick(mem1.length(), lastClickChars_mem1);
                lastClickChars_mem2 = typeClick(mem2.length(), lastClickChars_mem2);
            }

            termY += 16;
            String[] drivers = {
                "Mounting Cortical Stack    ... [ DETECTED ]",
                "Initializing Neural Link   ... [ STABLE ]",
                "Verifying Qliphoth Shield  ... [ OFFLINE ]",
                "Enkephalin Supply Line     ... [ CRITICAL ]"
            };
            for (int i = 0; i < drivers.length; i++) {
                // Driver lines start 800 ms apart from 19 s and type at 15 ms per character.
                if (uptime > 19000 + i * 800) {
                    if (i == 0 && !sfxMount) { playSFX(SoundEvents.f_12012_, 0.3f, 0.5f); sfxMount = true; }
                    // Lines containing OFFLINE or CRITICAL are drawn in warnColor.
                    int c = (drivers[i].contains("OFFLINE") || drivers[i].contains("CRITICAL")) ? warnColor : color;
                    String rendered = typewrite(drivers[i], uptime - (19000 + i * 800), 15);
                    guiGraphics.m_280056_(this.f_96547_, rendered, termX, termY += 12, c, false);
                    lastClickChars_drivers[i] = typeClick(rendered.length(), lastClickChars_drivers[i]);
                }
            }
        }

        // BIOMETRIC SNIFFING LORE
        int sniffY = termY + 30;
        if (uptime > 27000) {
            if (!sfxSniff) { playSFX(SoundEvents.f_11689_.m_203334_(), 0.8f, 1.0f); sfxSniff = true; }
            String bio1 = typewrite("> COMMENCING BIOMETRIC OVERRIDE...", uptime - 27000, 10);
            guiGraphics.m_280056_(this.f_96547_, bio1, termX, sniffY, color, false);

            lastClickChars_biometric1 = typeClick(bio1.length(), lastClickChars_biometric1);
        }

        if (uptime > 28500) {
            // Shows the JVM's os.name property verbatim.
            String os = System.getProperty("os.name");
            String bio2 = typewrite("HOST ENVIRONMENT : [ " + os + " ]", uptime - 28500, 15);
            guiGraphics.m_280056_(this.f_96547_, bio2, termX, sniffY += 16, color, false);

            lastClickChars_biometric2 = typeClick(bio2.length(), lastClickChars_biometric2);
        }

        if (uptime > 30000) {
            // Shows the JVM's user.name property, the account name of the running process,
            // verbatim.
            String realUser = System.getProperty("user.name");
            String bio3 = typewrite("NEURAL SIGNATURE : [ " + realUser + " ]", uptime - 30000, 15);
            guiGraphics.m_280056_(this.f_96547_, bio3, termX, sniffY += 12, color, false);

            lastClickChars_biometric3 = typeClick(bio3.length(), lastClickChars_biometric3);
        }

        if (uptime > 31500) {
            String bio4 = typewrite("ASSIGNING ASSET DESIGNATION...", uptime - 31500, 15);
            guiGraphics.m_280056_(this.f_96547_, bio4, termX, sniffY += 16, color, false);

            lastClickChars_biometric4 = typeClick(bio4.length(), lastClickChars_biometric4);

            if (uptime > 32500) {
                if (uptime < 38000) {
                    // A new random number from 1000 to 9999 is drawn every frame until 38 s, then
                    // replaced by the fixed line.
                    guiGraphics.m_280056_(this.f_96547_, "[ ASSET-" + (1000 + rand.nextInt(9000)) + " ]", termX, sniffY += 12, warnColor, false);
                } else {
                    String bio5 = "[ DESIGNATION SECURED. AWAITING MANIFESTATION. ]";
                    guiGraphics.m_280056_(this.f_96547_, bio5, termX, sniffY += 12, dimColor, false);
                }
            }
        }

        // Pop base text scale
        guiGraphics.m_280168_().m_85849_();

        // --- THE SYSTEM SCANNER FOLDER UI (Absolute Screen Coordinates) ---
        if (uptime > 26000 && uptime < 39000) {
            // Grows from the right edge over 400 ms, staying vertically centred as its height
            // expands.
            long boxTime = uptime - 26000;
            float progress = Math.min(1.0f, boxTime / 400f);
            
            int boxW = 280; int boxH = f_96544_ - 40;
            int currentW = (int)(boxW * progress); int currentH = (int)(boxH * progress);
            int boxX = f_96543_ - 20 - currentW; int boxY = 20 + (boxH - currentH) / 2;
            
            guiGraphics.m_280509_(boxX, boxY, boxX + currentW, boxY + currentH, 0xDD000000); 
            // The outline is drawn after the dark fill so it sits on top of the fill.
            guiGraphics.m_280637_(boxX, boxY, currentW, currentH, color); 
            
            if (progress >= 1.0f) {
                // m_280588_ and the matching m_280618_ below bracket the row drawing with the
                // panel's inner rectangle.
                guiGraphics.m_280588_(boxX + 2, boxY + 2, boxX + boxW - 2, boxY + boxH - 2);
                guiGraphics.m_280056_(this.f_96547_, typewrite("> MASS SECTOR EXTRACTION...", uptime - 26400, 10), boxX + 10, boxY + 10, color, false);
                
                for (int i = 0; i < 45; i++) {
                    // One more row appears every 50 ms from 27 s, up to 45 rows 10 pixels apart.
                    if (uptime > 27000 + i * 50) {
                        StringBuilder hex = new StringBuilder("0x");
                        for (int j = 0; j < 6; j++) hex.append(Integer.toHexString(rand.nextInt(16)).toUpperCase());
                        hex.append(" [");
                        // Marks appear only in the first half of each 100 ms, and then in one bar
                        // in ten.
                        for (int j = 0; j < 12; j++) hex.append((uptime % 100 < 50 && rand.nextInt(10) == 0) ? "X" : "|");
                        hex.append("] S_").append(String.format("%03d", rand.nextInt(999)));
                        guiGraphics.m_280056_(this.f_96547_, hex.toString(), boxX + 10, boxY + 30 + i * 10, dimColor, false);
                    }
                }
                guiGraphics.m_280618_();
            }
        }

        // --- NOSTALGIA FLASH (Scaled) ---
        if (uptime > 33000 && !carmenFlashed) {
            // Text is drawn at 3x scale, so its centre is divided by 3 to stay at screen centre.
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(3.0f, 3.0f, 1.0f);
            guiGraphics.m_280137_(this.f_96547_, "listen to my voice.", centerX / 3, centerY / 3, 0xFFFF0000);
            guiGraphics.m_280168_().m_85849_();
            carmenFlashed = true;
        }

        // --- Theme flash, then clearance screen ---
        if (uptime > 39000 && uptime < 39200) {
            // A 200 ms theme-coloured flash marks the end of the scanner phase.
            guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0x55000000 | hexTheme); 
        }

        if (uptime > 39500) {
            // The opaque fill covers everything drawn earlier in the frame from 39.5 s on.
            guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF000000);
            if (!sfxAccept) { playSFX(SoundEvents.f_11736_, 0.7f, 1.0f); sfxAccept = true; }

            int postY = 50;
            String phase4text = typewrite("> CLEARANCE ACCEPTED. INJECTING COGNITION...", uptime - 39500, 15);
            guiGraphics.m_280056_(this.f_96547_, phase4text, 30, postY, color, false);
            lastClickChars_phase4 = typeClick(phase4text.length(), lastClickChars_phase4);

            int logoStartX = 30;
            
            // Logo sits below the clearance text
            int logoStartY = postY + 40;
            
            int blockSize = 6;

            for (int row = 0; row < PIXEL_LOGO.length; row++) {
                String line = PIXEL_LOGO[row];
                for (int col = 0; col < line.length(); col++) {
                    if (line.charAt(col) == '1') {
                        // Squares appear from 40.5 s at col * 50 + row * 100, so row 4, column 30
                        // appears at 42400 ms.
                        if (uptime > 40500 + col * 50 + row * 100) {
                            int px = logoStartX + col * blockSize;
                            int py = logoStartY + row * blockSize;
                            guiGraphics.m_280509_(px, py, px + blockSize, py + blockSize, color);
                        }
                    }
                }
            }

            if (cursorVisible) {
                // The underscore cursor shows only until the continue prompt takes over at
                // SKIP_PROMPT_START.
                if (uptime < SKIP_PROMPT_START) guiGraphics.m_280056_(this.f_96547_, "_", 30, logoStartY + PIXEL_LOGO.length * blockSize + 20, color, false);
            }
        }

        // --- Click prompt ---
        if (uptime > SKIP_PROMPT_START && cursorVisible) {
            // Bottomed a safe distance from the screen edge
            guiGraphics.m_280056_(this.f_96547_, "[ PRESS ANY KEY OR CLICK TO CONTINUE ]", 30, f_96544_ - 30, dimColor, false);
        }
    }

    /**
     * Renders the background system log panel on the right side.
     * Logs scroll slowly and render at low opacity.
     */
    private void drawBackgroundLogs(GuiGraphics guiGraphics, long time, int masterAlpha, int hexTheme) {
        // Twenty rows 15 pixels apart, starting 280 pixels left of the right edge.
        int maxLogs = 20;
        int startX = f_96543_ - 280;
        int totalLogHeight = maxLogs * 15;
        // Centred vertically, but never starting above y 40.
        int startY = Math.max(40, (f_96544_ - totalLogHeight) / 2);

        // Scrolls one line every 2500ms
        int offset = (int) ((time / 2500) % SYSTEM_LOGS.length);

        for (int i = 0; i < maxLogs; i++) {
            // With 20 rows over 17 entries, the first three visible entries appear again at the
            // bottom.
            int logIndex = (i + offset) % SYSTEM_LOGS.length;
            int y = startY + i * 15;

            String logText = SYSTEM_LOGS[logIndex];
            if (secondTrumpetActive) {
                // Meltdown logs
                logText = "[ FATAL ] ALEPH BREACH DETECTED";
                // Chosen again on every frame; the one-in-seven check runs last, so it overrides
                // the one-in-five.
                if (rand.nextInt(5) == 0)
                    logText = "[ SEC ] RABBIT TEAM DEPLOYMENT FAILED";
                if (rand.nextInt(7) == 0)
                    logText = "[ SYS ] COGNITION FILTER COMPROMISED";
            } else if (logText.contains("[ASSET_ID]")) {
                // Generate a fake asset ID unique per log entry
                int fakeId = 1000 + ((logIndex * 31 + offset * 17) % 9000);
                // Entry 5 with offset 2 gives 155 + 34 = 189, so the ID is 1189; the result always
                // stays within 1000–9999.
                logText = logText.replace("[ASSET_ID]", String.valueOf(fakeId));
            }

            // Base opacity is 85, fading toward the top/bottom edges
            int baseAlpha = 85;
            // The top four rows use 17, 34, 51 and 68, and the bottom three use 64, 43 and 22,
            // before masterAlpha scales them.
            if (i < 4)
                baseAlpha = 17 + i * 17;
            if (i > maxLogs - 4)
                baseAlpha = 85 - (i - (maxLogs - 4)) * 21;

            int alpha = (int) (baseAlpha * (masterAlpha / 255f));
            guiGraphics.m_280056_(this.f_96547_, logText, startX, y, (alpha << 24) | hexTheme, false);
        }
    }

    // ============================================================
    // INPUT
    // ============================================================
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Clicks are swallowed during meltdown, so none reaches the superclass.
        if (secondTrumpetActive)
            return true;
        // During the boot, the first click only sets skipBoot and does nothing else. Once the boot
        // has finished by itself, the click also acts on the menu.
        if (!skipBoot) {
            skipBoot = true;
            if (System.currentTimeMillis() - initTime < BOOT_DURATION)
                return true;
        }
        // Only the first button is handled here; any other button goes straight to the superclass.
        if (button != 0)
            return super.m_6375_(mouseX, mouseY, button);

        // Terminal Button Check
        if (terminalButtonHovered && button == 0) {
            // The new screen receives this screen as its parent.
            this.f_96541_.m_91152_(new TerminalInterfaceScreen(this));
            return true;
        }

        // Main Menu Options Check
        int startY = f_96544_ / 2 - 40;
        for (int i = 0; i < OPTIONS.length; i++) {
            int y = startY + i * 25;
            int textWidth = this.f_96547_.m_92895_(OPTIONS[i]);

            // Same box as the hover check, but not gated by fade progress, so an option responds
            // as soon as the boot has ended.
            if (mouseX >= 30 && mouseX <= 30 + textWidth + 150 && mouseY >= y - 2 && mouseY <= y + 10) {
                switch (i) {
                    case 0 -> this.f_96541_.m_91152_(new SelectWorldScreen(this));
                    case 1 -> this.f_96541_.m_91152_(new JoinMultiplayerScreen(this));
                    case 2 -> this.f_96541_.m_91152_(new OptionsScreen(this, this.f_96541_.f_91066_));
                    case 3 -> this.f_96541_.m_91395_(); // Exit game
                }
                return true;
            }
        }
        // Left clicks that hit neither the button nor an option go to the superclass.
        return super.m_6375_(mouseX, mouseY, button);
    }
}
