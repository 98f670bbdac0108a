/*
 * Draws a full-screen picker for one of four categories and a faction inside it, then plays a
 * timed closing sequence once the player confirms. Parallel static tables are indexed by
 * currentCategory and currentFaction to give labels, lore and tint. m_88315_ redraws everything
 * each frame from those two indices and a few timestamps, while the mouse and key handlers change
 * that state only through cycleFaction, setCategory or the surrender flag. The click handler's hit
 * boxes repeat the render method's layout arithmetic, so the two must change together. While
 * isSurrendering is set, most input is refused, bubbles freeze and a per-category overlay builds
 * over four seconds, after which a fixed string goes to m_246623_ and m_7379_ runs.
 */
package net.mcreator.qliphothprotocol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class RebirthScreen extends Screen {
    /**
     * The index order here fixes what currentCategory means for every other table and for the
     * per-category branches. Values 0 to 3 pick the effects in drawAmbientEffects and
     * drawEgoDeathOverlay, and 1 and 3 also get screen shake while surrendering.
     */
    private static final String[] CATEGORIES = { "WINGS", "SYNDICATES", "ASSOCIATIONS", "[ REDACTED ]" };

    /**
     * One line per category, drawn centered under the header. Its length must match CATEGORIES.
     */
    private static final String[] CATEGORY_LORE = {
            "The feathers that insulate the City from the cold.",
            "Violence structured into law. The bloody pulse of the Backstreets.",
            "Professional violence. The sanctioned blades of the Fixer economy.",
            "Anomalies, absolute laws, and the monsters that lurk beneath."
    };

    /**
     * Plain RGB with no alpha byte; each use ORs its own alpha into the top byte. For example, a
     * bubble with alpha 30 gives 0x1E000000 | 0x00FFCC = 0x1E00FFCC.
     */
    private static final int[] THEME_COLORS = { 0x00FFCC, 0xAA00FF, 0x00FF33, 0xFF0000 };

    /**
     * Rows follow CATEGORIES and have different lengths (12, 7, 9 and 6). That is why setCategory
     * resets the faction index and cycleFaction wraps against the current row's length.
     */
    private static final String[][] FACTIONS = {
            { "H Corp.", "J Corp.", "K Corp.", "M Corp.", "N Corp.", "P Corp.", "R Corp.", "S Corp.", "T Corp.", "U Corp.",
                    "W Corp.", "X Corp." },
            { "The Middle", "The Index", "The Thumb", "The Ring", "The Pinky", "Blade Lineage", "Kurokumo Clan" },
            { "Hana", "Zwei", "Shi", "Cinq", "Liu", "Seven", "Devyat", "Dieci", "Öufi" },
            { "A Corp.", "B Corp.", "C Corp.", "Distortion", "The Library", "Bloodfiends" }
    };

    /**
     * Each row has exactly as many lines as the matching FACTIONS row, so one index pair reads
     * both. Adding a faction without a lore line would throw an index error once that faction is
     * selected and its lore starts to fade in.
     */
    private static final String[][] FACTION_LORE = {
            { "Oversight of lateral City infrastructure. A Nest built on quiet, bureaucratic foundations.",
                    "The Casino Wing. Lock and key, probability, and the house always winning.",
                    "The Tearful Thing. Miraculous physical regeneration, built on a foundation of hidden sorrow.",
                    "Moonlight stones and mental shielding. A fragile barrier against the City's psychic static.",
                    "The purists. Nails, hammers, and the violent rejection of the prosthetic.",
                    "Preservation and stasis. Safe from the City's rot, for a staggering price.",
                    "The PMC. Mercenaries bred in hatcheries, refined through endless slaughter.",
                    "The breadbasket. Tradition, rigid hierarchy, and harsh survival in the rural sectors.",
                    "Time is currency. Taxes are collected in stolen hours and hoarded minutes.",
                    "The Great Lake. Resonance, compasses, and the crushing depths of the Whales.",
                    "WARP tech. Ten seconds of travel for the passenger. Millennia of agony for the soul.",
                    "Data expunged." },
            { "Blood for blood. The Book of Vengeance never forgets a slight against the family.",
                    "To exist is to obey. The Weavers demand blind execution of the Prescripts.",
                    "Hierarchy is absolute. Respect the Sotto Capo, or lose your tongue.",
                    "Art requires sacrifice. The canvas is flesh, and the paint must be fresh.",
                    "Promises and extortion. A severed digit for a broken vow.",
                    "Exiles of the sword.",
                    "Dark clouds gather." },
            { "Section 1. The apex of the Fixer world. They set the grades and watch the City.",
                    "Your shield in the Backstreets. Specializing in neighborhood defense and public security.",
                    "Assassination and stealth. Overworked, exhausted, and lethally precise.",
                    "Duelists of the rapier. Professional, blazingly fast, and remarkably polite executioners.",
                    "Total warfare. The roaring flames of the frontline, burning in perfect martial unison.",
                    "Information is power. They see the flaw in your stance before you even draw your weapon.",
                    "Courier specialists. They will deliver the package, regardless of the body count.",
                    "Knowledge has physical weight. The ascetic scholars who strike with the mass of a library.",
                    "The deal is absolute. Contract enforcement and transaction oversight through extreme prejudice." },
            {
                    "The Arbiters. The absolute Law of the City. Pillars of the Head.",
                    "The Beholders. The Eye of the City. Nothing escapes their gaze.",
                    "The Claws. The Executioners of the City. Serum flows exactly where the Head points.",
                    "The mind snaps. The E.G.O fails. Embrace the monster you were always meant to be.",
                    "May you find your book in this place.",
                    "The timeless hunger. The aristocrats of the night who view humanity as mere cattle."
            }
    };

    /**
     * Kept within 0..3 by the wrap in setCategory.
     */
    private int currentCategory = 0;
    /**
     * Always an index into FACTIONS[currentCategory]; cycleFaction wraps it and setCategory resets
     * it to 0.
     */
    private int currentFaction = 0;
    /**
     * Refilled with 25 bubbles on each m_7856_ call.
     */
    private List<CogitoBubble> bubbles = new ArrayList<>();
    private boolean isSurrendering = false;
    /**
     * Epoch milliseconds from System.currentTimeMillis; the sequence ends when 4000 ms have passed
     * since this time.
     */
    private long surrenderStartTime = 0;
    private static final float SURRENDER_DURATION = 4000.0f;

    /**
     * A value of 0 means no swipe has happened, and render treats that as a finished swipe.
     * previousFaction and swipeDirection (+1 or -1) describe the outgoing label.
     */
    private long lastFactionChangeTime = 0;
    private int previousFaction = 0;
    private int swipeDirection = 1;

    public RebirthScreen() {
        super(Component.m_237113_("The Well of Cogito"));
    }

    @Override
    protected void m_7856_() {
        // Rebuilds the bubbles from scratch, using f_96543_ and f_96544_ as the spawn area.
        // Clearing lastFactionChangeTime makes the first frame show the label settled, with lore
        // at full strength instead of replaying a swipe.
        super.m_7856_();
        this.bubbles.clear();
        for (int i = 0; i < 25; i++) {
            this.bubbles.add(new CogitoBubble(this.f_96543_, this.f_96544_));
        }
        this.lastFactionChangeTime = 0;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Skips the frame when either dimension is zero or negative. This also keeps the modulo by
        // width in drawAmbientEffects from dividing by zero.
        if (this.f_96543_ <= 0 || this.f_96544_ <= 0)
            return;

        long time = System.currentTimeMillis();
        int width = this.f_96543_;
        int height = this.f_96544_;

        float surrenderProgress = 0.0f;
        if (this.isSurrendering) {
            // Progress is elapsed time over 4000 ms, clamped to 1. For example, 1000 ms after
            // confirming, progress is 0.25.
            surrenderProgress = Math.min(1.0f, (float) (time - this.surrenderStartTime) / SURRENDER_DURATION);

            // The early return stops the screen from drawing one more frame after m_7379_. The
            // string is passed only when f_96541_.f_91074_ is non-null, but the screen closes
            // either way.
            if (surrenderProgress >= 1.0f) {
                if (this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.f_108617_.m_246623_("debugrebirth");
                }
                this.m_7379_();
                return;
            }
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280509_(0, 0, width, height, 0xFF000000);

        // breath swings between 0.40 and 0.70 with a period of about 9.4 s (2π·1500 ms).
        float breath = 0.55f + ((float) Math.sin(time / 1500.0) * 0.15f);
        int themeColor = THEME_COLORS[this.currentCategory];
        // The theme colour is split into channels; for 0x00FFCC this gives r=0, g=255 and b=204.
        int r = (themeColor >> 16) & 0xFF;
        int g = (themeColor >> 8) & 0xFF;
        int b = themeColor & 0xFF;

        // The top fog alpha is breath·255·0.4, so it runs from 40 to 71; at breath 0.55 it is 56
        // (0x38). The gradient fades to opaque black at the bottom.
        int fogTop = ((int) (breath * 255 * 0.4) << 24) | (r << 16) | (g << 8) | b;
        guiGraphics.m_280024_(0, 0, width, height, fogTop, 0xFF000000);

        // This push is popped at 283, after the confirm button. The shake therefore moves the
        // effects, bubbles, header, faction label and button, but not the ego-death overlay or the
        // warning line.
        guiGraphics.m_280168_().m_85836_();
        if (this.isSurrendering && (this.currentCategory == 1 || this.currentCategory == 3)) {
            // Each axis gets a random offset within ±7.5·progress, for example ±3.75 px halfway
            // through.
            float shakeIntensity = surrenderProgress * 15.0f;
            guiGraphics.m_280168_().m_85837_(
                    (Math.random() - 0.5) * shakeIntensity,
                    (Math.random() - 0.5) * shakeIntensity,
                    0);
        }

        drawAmbientEffects(guiGraphics, time, width, height);

        for (CogitoBubble bubble : this.bubbles) {
            // While surrendering, bubbles stop moving but are still drawn where they are.
            if (!this.isSurrendering) {
                bubble.update(height);
            }
            // Bubble alpha runs from 10 to 49 over the theme colour, so bubbles stay faint.
            int bubbleColor = (bubble.alpha << 24) | themeColor;
            guiGraphics.m_280509_((int) bubble.x, (int) bubble.y, (int) bubble.x + bubble.size,
                    (int) bubble.y + bubble.size, bubbleColor);
        }

        int headerY = 30;
        // The total is every label plus one separator between neighbours (three for four labels);
        // it is used to center the row. m_6375_ repeats this exact sum for its hit boxes.
        int totalHeaderWidth = 0;
        for (int i = 0; i < CATEGORIES.length; i++) {
            totalHeaderWidth += this.f_96547_.m_92895_(CATEGORIES[i]);
            if (i < CATEGORIES.length - 1)
                totalHeaderWidth += this.f_96547_.m_92895_("  ·  ");
        }
        int currentX = (width / 2) - (totalHeaderWidth / 2);
        for (int i = 0; i < CATEGORIES.length; i++) {
            boolean isHovered = !this.isSurrendering && mouseX >= currentX
                    && mouseX <= currentX + this.f_96547_.m_92895_(CATEGORIES[i])
                    && mouseY >= headerY - 5 && mouseY <= headerY + 15;
            // The selected label is white. A hovered label takes its own category's colour rather
            // than the current one, and the rest are dimmed.
            int color = (i == this.currentCategory) ? 0xFFFFFFFF : (isHovered ? (0xFF000000 | THEME_COLORS[i])
                    : 0x66FFFFFF);
            guiGraphics.m_280056_(this.f_96547_, CATEGORIES[i], currentX, headerY, color, false);
            currentX += this.f_96547_.m_92895_(CATEGORIES[i]);
            if (i < CATEGORIES.length - 1) {
                guiGraphics.m_280056_(this.f_96547_, "  ·  ", currentX, headerY, 0x44FFFFFF, false);
                currentX += this.f_96547_.m_92895_("  ·  ");
            }
        }

        int catLoreWidth = this.f_96547_.m_92895_(CATEGORY_LORE[this.currentCategory]);
        guiGraphics.m_280056_(this.f_96547_, CATEGORY_LORE[this.currentCategory], (width / 2) - (catLoreWidth / 2),
                headerY + 20, 0x88FFFFFF, false);

        // A swipe lasts 150 ms.
        float swipeProgress = 1.0f;
        if (this.lastFactionChangeTime > 0) {
            swipeProgress = Math.min(1.0f, (float) (time - this.lastFactionChangeTime) / 150.0f);
        }
        // Cubic ease-out. At 75 ms, progress is 0.5 and easeSnap is 0.875, so the new label sits
        // (int)(80·0.125)=10 px toward swipeDirection and the old one -70 px; newAlpha is 223 and
        // oldAlpha is 31.
        float easeSnap = 1.0f - (float) Math.pow(1.0f - swipeProgress, 3);

        int swipeOffset = (int) (80.0f * (1.0f - easeSnap)) * this.swipeDirection;
        int oldSwipeOffset = (int) (-80.0f * easeSnap) * this.swipeDirection;

        int newAlpha = (int) (easeSnap * 255);
        int oldAlpha = (int) ((1.0f - easeSnap) * 255);

        int centerX = width / 2;
        int centerY = (height / 2) - 20;

        // Applies only to category 3 once the swipe has settled. Truncation maps Math.random()·3−1
        // to 0 for values below 1 and to 1 above, so the label twitches by about a pixel.
        int textJitterX = (this.currentCategory == 3 && swipeProgress == 1.0f) ? (int) (Math.random() * 3 - 1) : 0;
        int textJitterY = (this.currentCategory == 3 && swipeProgress == 1.0f) ? (int) (Math.random() * 3 - 1) : 0;

        // m_6375_ builds the same string to place the arrow hit boxes.
        String activeFaction = "[ " + FACTIONS[this.currentCategory][this.currentFaction] + " ]";
        int activeWidth = this.f_96547_.m_92895_(activeFaction);

        // The outgoing label is drawn only during a swipe, and only while its alpha is above 5,
        // which skips near-invisible draws.
        if (swipeProgress < 1.0f && oldAlpha > 5) {
            String oldFaction = "[ " + FACTIONS[this.currentCategory][this.previousFaction] + " ]";
            int oldWidth = this.f_96547_.m_92895_(oldFaction);

            guiGraphics.m_280168_().m_85836_();
            // At 2.5× scale, an x of -(width/2) becomes -1.25·width on screen, which centres the
            // 2.5·width label on centerX.
            guiGraphics.m_280168_().m_252880_(centerX + oldSwipeOffset, centerY, 0);
            guiGraphics.m_280168_().m_85841_(2.5f, 2.5f, 1.0f);
            guiGraphics.m_280056_(this.f_96547_, oldFaction, -(oldWidth / 2), 0,
                    (oldAlpha << 24) | (themeColor & 0x00FFFFFF), false);
            guiGraphics.m_280168_().m_85849_();

            int oldReflectionAlpha = (int) (oldAlpha * 0.15f);
            if (oldReflectionAlpha > 2) {
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_252880_(centerX + oldSwipeOffset, centerY + 35, 0);
                // The negative y scale mirrors the text about centerY+35, giving a reflection
                // beneath the label at 15% of its alpha.
                guiGraphics.m_280168_().m_85841_(2.5f, -1.0f, 1.0f);
                guiGraphics.m_280056_(this.f_96547_, oldFaction, -(oldWidth / 2), 0,
                        (oldReflectionAlpha << 24) | (themeColor & 0x00FFFFFF), false);
                guiGraphics.m_280168_().m_85849_();
            }
        }

        if (newAlpha > 5) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(centerX + swipeOffset + textJitterX, centerY + textJitterY, 0);
            guiGraphics.m_280168_().m_85841_(2.5f, 2.5f, 1.0f);
            guiGraphics.m_280056_(this.f_96547_, activeFaction, -(activeWidth / 2), 0,
                    (newAlpha << 24) | (themeColor & 0x00FFFFFF), false);
            guiGraphics.m_280168_().m_85849_();
        }

        // The resting reflection alpha (0x22, or 0x11 in category 3) fades in with easeSnap; at
        // 0.875, 0x22 gives 29.
        int targetReflectionAlpha = (this.currentCategory == 3) ? 0x11 : 0x22;
        int activeReflectionAlpha = (int) (targetReflectionAlpha * easeSnap);

        if (activeReflectionAlpha > 2) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(centerX + swipeOffset, centerY + 35, 0);
            guiGraphics.m_280168_().m_85841_(2.5f, -1.0f, 1.0f);
            // A ±3 px sideways wobble, applied only after the swipe has finished.
            int reflectionOffset = (swipeProgress == 1.0f) ? (int) (Math.sin(time / 300.0) * 3) : 0;
            int reflectionColor = (activeReflectionAlpha << 24)
                    | ((this.currentCategory == 3) ? 0xFF0000 : (themeColor & 0x00FFFFFF));
            guiGraphics.m_280056_(this.f_96547_, activeFaction, -(activeWidth / 2) + reflectionOffset, 0,
                    reflectionColor, false);
            guiGraphics.m_280168_().m_85849_();
        }

        if (swipeProgress == 1.0f && !this.isSurrendering) {
            // Lore waits 250 ms after a change, then fades over 800 ms up to alpha 150. When
            // lastFactionChangeTime is 0, the elapsed time is huge, so lore appears at once.
            float loreFadeProgress = Math
                    .max(0.0f, Math.min(1.0f, (float) (time - this.lastFactionChangeTime - 250L) / 800.0f));
            int loreAlpha = (int) (loreFadeProgress * 150);

            if (loreAlpha > 5) {
                String loreText = FACTION_LORE[this.currentCategory][this.currentFaction];
                int loreWidth = this.f_96547_.m_92895_(loreText);
                guiGraphics.m_280056_(this.f_96547_, loreText, (width / 2) - (loreWidth / 2), centerY + 80,
                        (loreAlpha << 24) | 0x00FFFFFF, false);
            }
        }

        // Each arrow box lies 10 to 30 px beyond 1.5× the unscaled label width on its side and
        // spans centerY−10 to centerY+30. m_6375_ tests the same bounds.
        boolean leftHovered = !this.isSurrendering && mouseX >= centerX - (activeWidth * 1.5) - 30
                && mouseX <= centerX - (activeWidth * 1.5) - 10
                && mouseY >= centerY - 10 && mouseY <= centerY + 30;
        boolean rightHovered = !this.isSurrendering && mouseX >= centerX + (activeWidth * 1.5) + 10
                && mouseX <= centerX + (activeWidth * 1.5) + 30
                && mouseY >= centerY - 10 && mouseY <= centerY + 30;

        guiGraphics.m_280168_().m_85836_();
        // The arrows are drawn at 2× scale, so their coordinates are halved; each glyph starts 20
        // px past 1.5× the label width, inside its hit box.
        guiGraphics.m_280168_().m_85841_(2.0f, 2.0f, 1.0f);
        guiGraphics.m_280056_(this.f_96547_, "<", (int) ((centerX - (activeWidth * 1.5) - 20) / 2), centerY / 2,
                leftHovered ? 0xFFFFFFFF : 0x55FFFFFF, false);
        guiGraphics.m_280056_(this.f_96547_, ">", (int) ((centerX + (activeWidth * 1.5) + 20) / 2), centerY / 2,
                rightHovered ? 0xFFFFFFFF : 0x55FFFFFF, false);
        guiGraphics.m_280168_().m_85849_();

        int btnY = height - 50;
        String confirmText = this.isSurrendering ? "[ ASSIMILATING... ]" : "[ SURRENDER COGNITION ]";
        int confirmWidth = this.f_96547_.m_92895_(confirmText);
        // The hit box is the text width at normal scale and a 10 px band below btnY.
        boolean confirmHovered = !this.isSurrendering && mouseX >= centerX - confirmWidth / 2
                && mouseX <= centerX + confirmWidth / 2
                && mouseY >= btnY && mouseY <= btnY + 10;
        // The pulse period is about 628 ms in the fast case and about 1885 ms otherwise, and the
        // alpha swings from 45 to 255.
        float pulseSpeed = (this.currentCategory == 3 || this.isSurrendering) ? 100.0f : 300.0f;
        int confirmAlpha = 150 + (int) (Math.sin(time / pulseSpeed) * 105);
        int confirmColor = confirmHovered ? 0xFFFFFFFF : (confirmAlpha << 24) | themeColor;
        guiGraphics.m_280056_(this.f_96547_, confirmText, centerX - confirmWidth / 2, btnY, confirmColor, false);
        guiGraphics.m_280168_().m_85849_();

        // The overlay is drawn after the pop, so shake does not move it, and before the warning,
        // so the warning stays on top of even an opaque overlay.
        if (this.isSurrendering) {
            drawEgoDeathOverlay(guiGraphics, surrenderProgress, width, height, time);
        }

        // Drawn last, at 0.75 scale and inset 4 px from the top-left corner.
        String warningText = "[ WARNING: RAPID MOTION & FLASHING. PRESS ESC TO CLOSE AT ANY TIME. ]";
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(4.0f, 4.0f, 0.0f);
        guiGraphics.m_280168_().m_85841_(0.75f, 0.75f, 1.0f);
        guiGraphics.m_280056_(this.f_96547_, warningText, 0, 0, 0x66FFFFFF, false);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws one background effect chosen by category; an index outside 0..3 draws nothing.
     */
    private void drawAmbientEffects(GuiGraphics guiGraphics, long time, int width, int height) {
        if (currentCategory == 0) {
            for (int i = 0; i < 6; i++) {
                // Beams move 1 px every 15 ms, start 150 px apart and wrap at the screen width.
                int beamX = (int) ((time / 15 + i * 150) % width);
                guiGraphics.m_280024_(beamX, 0, beamX + 30, height, 0x00000000, 0x1100FFCC);
            }
        } else if (currentCategory == 1) {
            // A flat band near one third of the height swings ±10 px, and a gradient band near two
            // thirds swings ±20 px.
            int offset1 = (int) (Math.sin(time / 200.0) * 10 + (height / 3));
            int offset2 = (int) (Math.cos(time / 350.0) * 20 + (height / 1.5));
            guiGraphics.m_280509_(0, offset1, width, offset1 + 20, 0x11AA00FF);
            guiGraphics.m_280024_(0, offset2, width, offset2 + 40, 0x15AA00FF, 0x00000000);
        } else if (currentCategory == 2) {
            // One-pixel vertical lines every 60 px.
            for (int i = 0; i < width; i += 60) {
                guiGraphics.m_280509_(i, 0, i + 1, height, 0x0A00FF33);
            }
        } else if (currentCategory == 3) {
            // |sin| repeats every π·250 ≈ 785 ms, so bloodAlpha beats between 50 and 110.
            float heartbeat = (float) Math.abs(Math.sin(time / 250.0));
            int bloodAlpha = (int) (50 + heartbeat * 60);
            guiGraphics.m_280024_(0, 0, width, 60, (bloodAlpha << 24) | 0xFF0000, 0x00000000);
            guiGraphics.m_280024_(0, height - 60, width, height, 0x00000000, (bloodAlpha << 24) | 0xFF0000);
            for (int i = 0; i < 12; i++) {
                // Twelve streaks start 45 px apart and drift 1 px every 50 ms; their length varies
                // from 10 to 110 px.
                int dropX = (int) ((i * 45 + (time / 50)) % width);
                int dropLength = 60 + (int) (Math.sin(i * 10 + time / 300.0) * 50);
                guiGraphics.m_280024_(dropX, 0, dropX + 2, dropLength, 0x44FF0000, 0x00000000);
            }
        }
    }

    /**
     * p is the surrender progress in 0..1. Each branch grows a cover with a power of p (category 2
     * sweeps an opaque fill downward instead), so the screen nears full white, full black, full
     * green or dark red as p approaches 1.
     */
    private void drawEgoDeathOverlay(GuiGraphics guiGraphics, float p, int width, int height, long time) {
        if (currentCategory == 0) {
            // p⁴ keeps the white faint until late: alpha is 15 at p=0.5 and 167 at p=0.9.
            float exponentialCurve = (float) Math.pow(p, 4);
            int whiteAlpha = (int) (exponentialCurve * 255);
            for (int i = 0; i < 20; i++) {
                int beamX = (int) (Math.random() * width);
                // Twenty random beams are drawn each frame, each up to 100·p px wide, so they
                // widen as p grows.
                int beamW = (int) (Math.random() * 100 * p);
                guiGraphics.m_280509_(beamX, 0, beamX + beamW, height, 0x3300FFCC);
            }
            guiGraphics.m_280509_(0, 0, width, height, (whiteAlpha << 24) | 0xFFFFFF);
        } else if (currentCategory == 1) {
            // At p=0.5 this draws 40 random rectangles per frame.
            int glitchCount = (int) (p * 80);
            for (int i = 0; i < glitchCount; i++) {
                int gx = (int) (Math.random() * width);
                int gy = (int) (Math.random() * height);
                int gw = (int) (Math.random() * width * p);
                int gh = (int) (Math.random() * 40);
                int gColor = Math.random() > 0.5 ? 0xAA000000 : 0x00AA00FF;
                // ORing with 0x99000000 gives either black at alpha 0xBB (0x99|0xAA) or purple at
                // alpha 0x99.
                guiGraphics.m_280509_(gx, gy, gx + gw, gy + gh, 0x99000000 | gColor);
            }
            int fadeAlpha = (int) (Math.pow(p, 3) * 255);
            guiGraphics.m_280509_(0, 0, width, height, (fadeAlpha << 24) | 0x000000);
        } else if (currentCategory == 2) {
            // The opaque fill covers everything above scanY, and a 15 px bright band marks its
            // edge.
            int scanY = (int) (height * p);
            guiGraphics.m_280509_(0, 0, width, scanY, 0xFF001100);
            guiGraphics.m_280509_(0, scanY, width, scanY + 15, 0xFF00FF33);
            // About 70% of frames add a faint random label inside the covered area. While scanY is
            // 0, its y is 0.
            if (Math.random() > 0.3) {
                guiGraphics.m_280056_(this.f_96547_, "OVERRIDE_" + (int) (Math.random() * 1000),
                        (int) (Math.random() * width), (int) (Math.random() * scanY), 0x3300FF33, false);
            }
        } else if (currentCategory == 3) {
            float rapidPulse = (float) Math.abs(Math.sin(time / 50.0));
            int bloodAlpha = (int) (p * 255);
            // Each edge band grows as p², reaching one eighth of the screen height at p=0.5. Its
            // inner colour pulses from alpha 0 to 150.
            int vignetteHeight = (int) ((height / 2) * Math.pow(p, 2));
            guiGraphics.m_280024_(0, 0, width, vignetteHeight, 0xFF000000, (int) (rapidPulse * 150) << 24 | 0xFF0000);
            guiGraphics.m_280024_(0, height - vignetteHeight, width, height, (int) (rapidPulse * 150) << 24 | 0xFF0000,
                    0xFF000000);
            int voidAlpha = (int) (Math.pow(p, 4) * 255);
            guiGraphics.m_280509_(0, 0, width, height, (voidAlpha << 24) | 0x220000);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (this.isSurrendering)
            return false;

        if (button == 0) {
            int width = this.f_96543_;
            int height = this.f_96544_;
            int centerX = width / 2;
            int centerY = (height / 2) - 20;
            String activeFaction = "[ " + FACTIONS[this.currentCategory][this.currentFaction] + " ]";
            int factionWidth = this.f_96547_.m_92895_(activeFaction);

            // Only this label is shown when not surrendering, and clicks reach here only then, so
            // its width matches the drawn button.
            String confirmText = "[ SURRENDER COGNITION ]";
            int confirmWidth = this.f_96547_.m_92895_(confirmText);
            int btnY = height - 50;

            if (mouseX >= centerX - confirmWidth / 2 && mouseX <= centerX + confirmWidth / 2
                    && mouseY >= btnY && mouseY <= btnY + 10) {
                // Setting the flag and start time is all it takes to begin the sequence; m_88315_
                // drives the rest.
                this.isSurrendering = true;
                this.surrenderStartTime = System.currentTimeMillis();
                return true;
            }

            if (mouseX >= centerX - (factionWidth * 1.5) - 30 && mouseX <= centerX - (factionWidth * 1.5) - 10
                    && mouseY >= centerY - 10 && mouseY <= centerY + 30) {
                cycleFaction(-1);
                return true;
            }
            if (mouseX >= centerX + (factionWidth * 1.5) + 10 && mouseX <= centerX + (factionWidth * 1.5) + 30
                    && mouseY >= centerY - 10 && mouseY <= centerY + 30) {
                cycleFaction(1);
                return true;
            }

            // This must mirror the header layout in m_88315_, or clicks would land on a different
            // label than the one highlighted.
            int headerY = 30;
            int totalHeaderWidth = 0;
            for (int i = 0; i < CATEGORIES.length; i++) {
                totalHeaderWidth += this.f_96547_.m_92895_(CATEGORIES[i]);
                if (i < CATEGORIES.length - 1)
                    totalHeaderWidth += this.f_96547_.m_92895_("  ·  ");
            }
            int currentX = (width / 2) - (totalHeaderWidth / 2);
            for (int i = 0; i < CATEGORIES.length; i++) {
                int w = this.f_96547_.m_92895_(CATEGORIES[i]);
                if (mouseX >= currentX && mouseX <= currentX + w && mouseY >= headerY - 5 && mouseY <= headerY + 15) {
                    setCategory(i);
                    return true;
                }
                currentX += w;
                if (i < CATEGORIES.length - 1)
                    currentX += this.f_96547_.m_92895_("  ·  ");
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While surrendering, every key except 256 is refused. Key 256 matches none of the
        // branches below and reaches the superclass, and the start keys cannot reset
        // surrenderStartTime.
        if (this.isSurrendering && keyCode != 256)
            return false;

        // Each action accepts two key codes.
        if (keyCode == 65 || keyCode == 263) {
            cycleFaction(-1);
            return true;
        }
        if (keyCode == 68 || keyCode == 262) {
            cycleFaction(1);
            return true;
        }
        // Stepping past either end relies on the wrap in setCategory.
        if (keyCode == 87 || keyCode == 265) {
            setCategory(this.currentCategory - 1);
            return true;
        }
        if (keyCode == 83 || keyCode == 264) {
            setCategory(this.currentCategory + 1);
            return true;
        }
        // Starts the same sequence as clicking the confirm button.
        if (keyCode == 257 || keyCode == 335) {
            this.isSurrendering = true;
            this.surrenderStartTime = System.currentTimeMillis();
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void cycleFaction(int direction) {
        // The old index and timestamp are saved before moving, so the next frame animates from
        // this faction.
        this.previousFaction = this.currentFaction;
        this.swipeDirection = direction;
        this.lastFactionChangeTime = System.currentTimeMillis();

        // Wraps within the current row: in a 6-entry row, 5+1 gives 6, which becomes 0; in the
        // 12-entry row, 0−1 gives −1, which becomes 11.
        this.currentFaction += direction;
        int max = FACTIONS[this.currentCategory].length;
        if (this.currentFaction < 0)
            this.currentFaction = max - 1;
        if (this.currentFaction >= max)
            this.currentFaction = 0;
    }

    private void setCategory(int index) {
        // Equality is checked before wrapping, so −1 requested from category 0 does not match and
        // wraps to 3.
        if (index == this.currentCategory)
            return;
        this.currentCategory = index;
        if (this.currentCategory < 0)
            this.currentCategory = CATEGORIES.length - 1;
        if (this.currentCategory >= CATEGORIES.length)
            this.currentCategory = 0;

        // The faction resets to 0 because row lengths differ. With previousFaction also 0, both
        // the outgoing and incoming labels show the new category's first faction during the swipe.
        this.previousFaction = 0;
        this.currentFaction = 0;
        this.swipeDirection = 1;
        this.lastFactionChangeTime = System.currentTimeMillis();
    }

    public boolean m_7043_() {
        return false;
    }

    static class CogitoBubble {
        /**
         * x and y are in pixels, speed is pixels per update, and offset is the sway phase.
         */
        float x, y, speed, offset;
        int size, alpha;
        /**
         * The width is fixed at construction, while the height is passed in on each update and
         * reset.
         */
        int spawnWidth;

        CogitoBubble(int screenWidth, int screenHeight) {
            this.spawnWidth = screenWidth;
            this.reset(screenWidth, screenHeight, true);
        }

        /**
         * With randomY true, the bubble is scattered over the whole screen, for the first fill.
         * With false, it spawns 10 px below the bottom so recycled bubbles rise into view. Size is
         * 1 to 3, speed 0.2 to 0.7, alpha 10 to 49 and phase 0 to 2π.
         */
        void reset(int screenWidth, int screenHeight, boolean randomY) {
            this.x = (float) (Math.random() * screenWidth);
            this.y = randomY ? (float) (Math.random() * screenHeight) : screenHeight + 10;
            this.speed = (float) (Math.random() * 0.5 + 0.2);
            this.size = (int) (Math.random() * 3 + 1);
            this.offset = (float) (Math.random() * Math.PI * 2);
            this.alpha = (int) (Math.random() * 40 + 10);
        }

        void update(int screenHeight) {
            // Each call moves the bubble up by its speed and sways it sideways by up to 0.5 px,
            // following a sine of its height plus its phase.
            this.y -= this.speed;
            this.x += Math.sin(this.y / 20.0f + this.offset) * 0.5;
            // Once the bubble is more than 10 px above the top, it respawns below the screen at a
            // new random x.
            if (this.y < -10)
                this.reset(this.spawnWidth, screenHeight, false);
        }
    }
}
