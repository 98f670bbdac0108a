/*
 * Full-screen chooser between two eleven-node trees, where a choice is committed only by holding a
 * confirm button for 2.8 seconds and cannot be backed out of afterwards. Input handlers only
 * change shared state fields (hovered and selected tree, hold flags, scroll offset). The per-frame
 * render method reads the clock, turns those fields into animation progress and redraws everything
 * from scratch. When a hold completes, render sends the chosen path once through TreeSelectPacket,
 * calls DrawSequenceManager, and plays a fixed 2800 ms close sequence. Only at the end of that
 * sequence does it call the superclass close, because the overridden close hook ignores requests.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.qliphothprotocol.network.TreeSelectPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Irreversible path selection screen.
 * Untameable. Hold to confirm. No back. Ever.
 *
 * Close sequence (HOLD TO CONFIRM → CROWN TRAVEL → IRIS → BLACK):
 *  1. Description fades out (300ms)
 *  2. Crown glows, Sephirot light downward in sequence (900ms)
 *  3. Iris closes centered on screen (1200ms)
 *  4. Full black (400ms)
 *  Total: ~2800ms
 */
public class TreeSelectionScreen extends Screen {

    /**
     * Sprite sheet for the animated header emblem, read as a grid of SHEET_COLS by SHEET_ROWS
     * cells of FRAME_SIZE pixels each.
     */
    private static final ResourceLocation PHI_FLIPBOOK =
            new ResourceLocation("qliphoth_protocol", "textures/screens/phi_flipbook.png");
    private static final int SHEET_COLS       = 8;
    private static final int SHEET_ROWS       = 8;
    /**
     * Only 63 of the 64 grid cells are cycled, so frame indices run 0 to 62 and the last cell is
     * never sampled.
     */
    private static final int TOTAL_FRAMES     = 63;
    private static final int FRAME_SIZE       = 512;
    /**
     * On-screen width and height of the emblem in GUI pixels; each 512-pixel frame is scaled down
     * to this.
     */
    private static final int DISPLAY_SIZE     = 28;
    /**
     * Flipbook cursor, advanced by updateFlipbook from the render clock; lastFrameMs starting at 0
     * makes the first render step it at once.
     */
    private int             currentFrame      = 0;
    private long            lastFrameMs       = 0;
    private static final long MS_PER_FRAME    = 45;

    // ── Sephirot data ──────────────────────────────────────────────
    private static final String[] LIFE_NAMES = {
        "KETER", "CHOKMAH", "BINAH", "DA'AT", "CHESED",
        "GEVURAH", "TIFERET", "NETZACH", "HOD", "YESOD", "MALKUTH"
    };
    /**
     * Parallel to LIFE_NAMES: index i names the same slot in both trees, and every per-node array
     * here shares this 0–10 indexing.
     */
    private static final String[] DEATH_NAMES = {
        "THAUMIEL", "GHOGIEL", "SATARIEL", "BELIAL", "GHA'AGSHEKLAH",
        "GOLACHAB", "THAGIRIRON", "A'ARAB ZARAQ", "SAMAEL", "GAMALIEL", "LILITH"
    };
    /**
     * Number printed inside each node and in the description list; slot 3 shows 11, which is why
     * DESC_ORDER moves it to the end.
     */
    private static final int[] NODE_NUMBERS   = {1,2,3,11,4,5,6,7,8,9,10};
    // DESC_ORDER: Keter(0), Chokmah(1), Binah(2), Chesed(4), Gevurah(5),
    // Tiferet(6), Netzach(7), Hod(8), Yesod(9), Malkuth(10), Da'at(3) LAST
    private static final int[] DESC_ORDER = {0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 3};

    /**
     * Indexed by slot like LIFE_NAMES, not in DESC_ORDER; renderDescriptionBox reads these through
     * DESC_ORDER.
     */
    private static final String[] LIFE_DESCRIPTIONS = {
        "The crown. The origin point before differentiation. Pure will without object or direction.",
        "Wisdom as raw force. The first movement outward from stillness.",
        "Understanding as structure. The principle that gives form to what Chokmah initiates.",
        "Hidden knowledge. The bridge between the supernal triad and what lies below.",
        "Expansion and accumulation. The force that extends outward without restraint.",
        "Limitation and precision. The force that cuts away what does not serve.",
        "Balance. The center that mediates between mercy and severity.",
        "Drive and persistence. The principle that sustains effort past the point of reason.",
        "Communication and reflection. The principle that organizes and transmits.",
        "Foundation. The channel through which all above becomes actionable below.",
        "The physical world. The endpoint of emanation. Where all principles land."
    };
    private static final String[] DEATH_DESCRIPTIONS = {
        "The shadow crown. Two where there should be one. Division at the origin point.",
        "Obstruction. That which intercepts and scatters before form can take hold.",
        "Concealment. Structure turned inward, consuming rather than containing.",
        "Knowledge without application of restraint. Power that answers to nothing.",
        "Accumulation without purpose. Expansion that consumes its own container.",
        "Destruction as an end. Severity without the precision that gives it meaning.",
        "Conflict as a state of being. Opposition that prevents resolution.",
        "Dispersal. Drive fragmented past the point of utility.",
        "Corruption of signal. What is transmitted arrives wrong.",
        "Inversion of foundation. The channel running in reverse.",
        "The shell. The outermost husk. What remains when all substance has been extracted."
    };

    /**
     * Intro paragraph shown at the top of the description panel when tree 0 is selected.
     */
    private static final String LIFE_DESC =
        "The Tree of Life represents structured emanation. Ten nodes, each a discrete "
      + "principle, arranged in a hierarchy that descends from pure abstraction into "
      + "physical reality. Assets who walk this path develop along lines of discipline "
      + "and refinement. Power accrues through order. The self is not abandoned. It is built.";
    private static final String DEATH_DESC =
        "The Tree of Death is the inversion of the Sephirot. Each node corresponds to "
      + "a principle corrupted at its root. Assets who walk this path develop through "
      + "entropy and opposition. What others call weakness becomes leverage. The path "
      + "does not promise stability. It promises results.";

    // ── Tree geometry ──────────────────────────────────────────────
    private static final float[] NODE_REL_X = {0.5f, 0.82f, 0.18f, 0.5f,  0.82f, 0.18f, 0.5f,  0.82f, 0.18f, 0.5f,  0.5f };
    /**
     * Fractions of TREE_W and TREE_H; getNodePos multiplies them out and truncates to int, e.g.
     * slot 0 at (0.5, 0.0) lands 75 px right of the tree's left edge, on its top edge.
     */
    private static final float[] NODE_REL_Y = {0.0f, 0.12f, 0.12f, 0.24f, 0.38f, 0.38f, 0.52f, 0.65f, 0.65f, 0.78f, 0.96f};

    /**
     * Index pairs into the node arrays; each pair is drawn as one straight line whose brightness
     * follows the brighter of its two ends.
     */
    private static final int[][] CONNECTIONS = {
        {0,1},{0,2},{0,3},{1,3},{1,4},{2,3},{2,5},
        {3,4},{3,5},{3,6},{4,5},{4,6},{4,7},{5,6},
        {5,8},{6,7},{6,8},{6,9},{7,8},{7,9},{8,9},{9,10}
    };

    // TRAVEL_ORDER: bottom-to-top for HOLD TO CONFIRM sweep
    private static final int[] TRAVEL_ORDER = {10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};

    // CROWN_DOWN_ORDER: top-to-bottom for irreversible close sequence
    private static final int[] CROWN_DOWN_ORDER = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Layout values below are GUI pixels; NODE_RADIUS also pads the tree hit box and offsets the
     * description box.
     */
    private static final int NODE_RADIUS    = 13;
    private static final int NODE_LABEL_GAP = 3;
    private static final int TREE_W         = 150;
    private static final int TREE_H         = 300;
    private static final int TREE_GAP       = 150;
    private static final int DESC_PADDING   = 8;

    // ── State ──────────────────────────────────────────────────────
    private long openTime;
    private int  hoveredTree    = -1;   // 0=life, 1=death
    /**
     * Same encoding as hoveredTree, with -1 when nothing is chosen; the confirm button,
     * description panel and dimming of the other tree all key off it.
     */
    private int  selectedTree   = -1;

    /**
     * holding can be cleared by a release or a tree click, but once render sets closing it is
     * never cleared, and closingDone makes clicks be refused.
     */
    private boolean holding          = false;
    private long    holdStartMs      = 0;
    private boolean closing          = false;
    private long    closeStartMs     = 0;
    private boolean closingDone      = false;

    /**
     * Scroll offset is zero or negative, clamped to [-maxScrollY, 0]; maxScrollY is recomputed on
     * each description render, so it is 0 until the panel has been drawn once.
     */
    private float   scrollY          = 0;
    private float   maxScrollY       = 0;
    /**
     * Per-node glow for the close sweep, indexed like the node arrays; filled during the crown
     * travel phase and read instead of the hold glow once closing.
     */
    private final float[] closeNodeGlow = new float[11];

    // ── Animation timing ───────────────────────────────────────────
    private static final long OPEN_DURATION    = 800;
    /**
     * Hold time needed to commit; it equals TOTAL_CLOSE_MS, so both the hold and the close
     * sequence last 2.8 s.
     */
    private static final long HOLD_DURATION    = 2800;
    // Sequential pipeline: desc → crown travel → iris → black
    private static final long PHASE_DESC_FADE   = 300;
    private static final long PHASE_CROWN_TRAVEL = 900;
    private static final long PHASE_IRIS_CLOSE   = 1200;
    private static final long PHASE_FADE_BLACK   = 400;
    /**
     * 300 + 900 + 1200 + 400 = 2800 ms; phases run back to back, so each starts at the sum of the
     * ones before it.
     */
    private static final long TOTAL_CLOSE_MS     = PHASE_DESC_FADE + PHASE_CROWN_TRAVEL + PHASE_IRIS_CLOSE + PHASE_FADE_BLACK;

    /**
     * Description text is drawn at 75% size, so its layout works in virtual units 1/0.75 times the
     * screen pixel count.
     */
    private static final float TEXT_SCALE = 0.75f;

    // ── Constructor ────────────────────────────────────────────────

    public TreeSelectionScreen() {
        super(Component.m_237113_("Tree Selection"));
    }

    /**
     * Stamps the open time used by the whole screen's open fade, and resets scroll so the panel
     * starts at the top.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.openTime = System.currentTimeMillis();
        this.scrollY  = 0;
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * Empty override: close requests routed here do nothing, so the screen cannot be dismissed
     * this way; render reaches the real close by calling super.m_7379_ once the close sequence has
     * run.
     */
    @Override
    public void m_7379_() {
        // Untameable — silently swallow all close attempts
    }

    // ── Input handling ─────────────────────────────────────────────

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // After commit, clicks are refused so the choice and the sent packet cannot change.
        if (closing || closingDone) return false;

        if (button == 0) {
            long now = System.currentTimeMillis();

            // Confirm button (only visible when tree selected) — check BEFORE tree selection
            if (selectedTree >= 0) {
                // Tested before the trees, so a press inside the button starts the hold rather
                // than toggling a selection; the hold then counts only while holding stays true.
                int[] btn = getConfirmBtnBounds();
                if (mouseX >= btn[0] && mouseX <= btn[0] + btn[2] &&
                    mouseY >= btn[1] && mouseY <= btn[1] + btn[3]) {
                    // holdStartMs is the zero point of getHoldProgress; pressing again restarts
                    // the 2.8 s from zero.
                    holding      = true;
                    holdStartMs  = now;
                    return true;
                }
            }

            // Tree selection
            for (int t = 0; t < 2; t++) {
                if (isMouseOverTree(mouseX, mouseY, t)) {
                    // Clicking the selected tree deselects it and clicking the other one switches;
                    // both reset scroll because the panel content changes.
                    if (selectedTree == t) {
                        selectedTree = -1;
                        scrollY      = 0;
                    } else {
                        selectedTree = t;
                        scrollY      = 0;
                    }
                    // Any tree click cancels a running hold, so the bar empties.
                    holding = false;
                    return true;
                }
            }
            // Left clicks on neither the button nor a tree go to the superclass handler.
            return super.m_6375_(mouseX, mouseY, button);
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0 && holding) {
            // Letting go before progress reaches 1 cancels the hold; at 1 the flag stays, so the
            // next render still sees the full hold and starts closing.
            if (getHoldProgress() < 1.0f) holding = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (selectedTree >= 0 && !closing) {
            int[] box = getDescBoxBounds();
            if (mouseX >= box[0] && mouseX <= box[0] + box[2] &&
                mouseY >= box[1] && mouseY <= box[1] + box[3]) {
                // Each wheel unit moves text 20 px; positive delta raises scrollY toward 0, back
                // toward the top, and clamping keeps it within [-maxScrollY, 0].
                scrollY += (float) (delta * 20);
                scrollY = Math.max(-maxScrollY, Math.min(0, scrollY));
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        // Recomputed on each move, so the pointer over neither hit box returns hoveredTree to -1;
        // the two boxes are 124 px apart and never both match.
        hoveredTree = -1;
        for (int t = 0; t < 2; t++) {
            if (isMouseOverTree(mouseX, mouseY, t)) { hoveredTree = t; break; }
        }
    }

    // ── Layout helpers ─────────────────────────────────────────────

    private boolean isMouseOverTree(double mouseX, double mouseY, int tree) {
        // Hit box is the tree rectangle grown by NODE_RADIUS on every side, so edge nodes are
        // fully inside; a tree at x 202 spans 189 to 365.
        int[] b = getTreeBounds(tree);
        return mouseX >= b[0] - NODE_RADIUS && mouseX <= b[0] + TREE_W + NODE_RADIUS &&
               mouseY >= b[1] - NODE_RADIUS && mouseY <= b[1] + TREE_H + NODE_RADIUS;
    }

    private int[] getTreeBounds(int tree) {
        // Both trees plus the gap are 450 px wide and centred; on an 854×480 screen life starts at
        // x 202 and death at 502, both at y (480-300)/2+15 = 105.
        int totalW = TREE_W * 2 + TREE_GAP;
        int startX = (this.f_96543_ - totalW) / 2;
        int startY = (this.f_96544_ - TREE_H) / 2 + 15;
        int x = tree == 0 ? startX : startX + TREE_W + TREE_GAP;
        return new int[]{x, startY};
    }

    private int[] getNodePos(int tree, int nodeIdx) {
        int[] b = getTreeBounds(tree);
        return new int[]{
            b[0] + (int)(NODE_REL_X[nodeIdx] * TREE_W),
            b[1] + (int)(NODE_REL_Y[nodeIdx] * TREE_H)
        };
    }

    private int[] getDescBoxBounds() {
        // The panel covers the tree that was not chosen, starting 21 px left of its rectangle;
        // selecting life on an 854-wide screen puts the 192 px box at x 481.
        int oppTree = selectedTree == 0 ? 1 : 0;
        int[] bounds = getTreeBounds(oppTree);
        int boxX = bounds[0] - NODE_RADIUS - 8;
        int boxY = 12;
        int boxW = 192;
        // Runs from 12 px below the top to 12 px above the bottom.
        int boxH = this.f_96544_ - 24;
        return new int[]{boxX, boxY, boxW, boxH};
    }

    /**
     * The returned box is 110×18, centred horizontally and 48 px above the bottom, e.g. x 372 on
     * an 854-wide screen; click tests and rendering both use it.
     */
    private int[] getConfirmBtnBounds() {
        int[] lifeB = getTreeBounds(0);
        int btnW = 110;
        int btnH = 18;
        int btnX = lifeB[0] - NODE_RADIUS;
        int btnY = this.f_96544_ - 40;
        return new int[]{(this.f_96543_ - btnW) / 2, this.f_96544_ - 48, btnW, btnH};
    }

    private float getHoldProgress() {
        // Progress comes from wall time, not frame count, clamped at 1; after 1400 ms of holding
        // it is 0.5.
        if (!holding) return 0f;
        return Math.min(1f, (System.currentTimeMillis() - holdStartMs) / (float) HOLD_DURATION);
    }

    private float getPhaseProgress(long elapsed, long phaseStart, long phaseDur) {
        // Maps elapsed close time to 0..1 inside one phase window: with start 300 and length 900,
        // elapsed 750 gives 0.5, earlier gives 0 and later gives 1.
        if (elapsed < phaseStart) return 0f;
        if (elapsed >= phaseStart + phaseDur) return 1f;
        return (float)(elapsed - phaseStart) / (float) phaseDur;
    }

    // ── Render ─────────────────────────────────────────────────────

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        // Draws nothing while that field is null.
        if (this.f_96541_ == null) return;

        long now = System.currentTimeMillis();
        // The flipbook advances only from render calls, at most one frame per call.
        updateFlipbook(now);

        int W = this.f_96543_;
        int H = this.f_96544_;

        // Cubic ease-out of the 800 ms open fade: at 400 ms the linear fraction 0.5 becomes 1 -
        // 0.5³ = 0.875.
        float openEase  = 1f - (float) Math.pow(1f - Math.min(1f, (now - openTime) / (float) OPEN_DURATION), 3);
        float holdProg  = getHoldProgress();

        // Trigger close on full hold
        if (holding && holdProg >= 1f && !closing) {
            // closing is set first so this block runs once; the packet carries "life" or "death"
            // from selectedTree, and the manager call happens at commit, not when the screen
            // finally closes.
            closing      = true;
            closeStartMs = now;
            TreeSelectPacket.send(selectedTree == 0 ? "life" : "death");
            DrawSequenceManager.onScreenClosed();
        }

        // Zero before commit, so every phase progress below is 0 until closing.
        long elapsed = closing ? (now - closeStartMs) : 0;

        // Sequential phase progress values
        float descFadeProg    = getPhaseProgress(elapsed, 0L, PHASE_DESC_FADE);
        float crownTravelProg = getPhaseProgress(elapsed, PHASE_DESC_FADE, PHASE_CROWN_TRAVEL);
        float irisProg        = getPhaseProgress(elapsed, PHASE_DESC_FADE + PHASE_CROWN_TRAVEL, PHASE_IRIS_CLOSE);
        float blackProg       = getPhaseProgress(elapsed, PHASE_DESC_FADE + PHASE_CROWN_TRAVEL + PHASE_IRIS_CLOSE, PHASE_FADE_BLACK);

        // Completion — dispose of the screen
        if (closing && elapsed >= TOTAL_CLOSE_MS) {
            // Checked before any drawing, so the last frame is not redrawn; super.m_7379_ bypasses
            // the empty override to actually close.
            closingDone = true;
            super.m_7379_();
            return;
        }

        // Crown-down travel: crownTravelProg drives CROWN_DOWN_ORDER sweep
        if (closing && crownTravelProg > 0f) {
            // Spreads the 11 nodes over the phase: node ti ramps from 0 to 1 as travelPos goes
            // from ti to ti+1, so at 50% (travelPos 5.5) nodes 0–4 are full, node 5 is half and
            // the rest are dark.
            float travelPos = crownTravelProg * 11f;
            for (int ti = 0; ti < 11; ti++) {
                closeNodeGlow[CROWN_DOWN_ORDER[ti]] = Math.max(0f, Math.min(1f, travelPos - ti));
            }
        }

        // Background alpha
        float globalAlpha = closing ? 1.0f : openEase;

        // ── Background ───────────────────────────────────────────────
        gg.m_280509_(0, 0, W, H, 0xFF000000);
        // Faint 1 px grid lines every 40 px at alpha 4.
        for (int x = 0; x < W; x += 40) gg.m_280509_(x, 0, x+1, H, 0x04FFFFFF);
        for (int y = 0; y < H; y += 40) gg.m_280509_(0, y, W, y+1, 0x04FFFFFF);
        // Scan line
        gg.m_280509_(0, (int)((now / 18) % H), W, (int)((now / 18) % H) + 3, 0x06FFFFFF);

        // ── Phi flipbook ─────────────────────────────────────────────
        // Header fades out with the iris
        float headerAlpha = globalAlpha * (1f - irisProg);
        // Emblem and titles fade with the iris; before closing irisProg is 0 and only the open
        // fade applies.
        if (headerAlpha > 0.01f) {
            renderPhi(gg, (W - DISPLAY_SIZE) / 2, 14, now, headerAlpha);

            // Header text
            String title   = "CHOOSE YOUR PATH";
            String warning = "THIS CHOICE IS PERMANENT";
            // The title peaks at alpha 102 and the warning at 51, both scaled by headerAlpha.
            gg.m_280056_(this.f_96547_, title,
                (W - this.f_96547_.m_92895_(title)) / 2, 48,
                ((int)(headerAlpha * 102) << 24) | 0xFFFFFF, false);
            gg.m_280056_(this.f_96547_, warning,
                (W - this.f_96547_.m_92895_(warning)) / 2, 59,
                ((int)(headerAlpha * 51) << 24) | 0xFFFFFF, false);
        }

        // ── Trees ────────────────────────────────────────────────────
        for (int t = 0; t < 2; t++) {
            // Both trees are drawn every frame; dimming and glow are decided inside renderTree.
            renderTree(gg, t, mouseX, mouseY, now, globalAlpha, holdProg, irisProg);
        }

        // Tree labels
        if (headerAlpha > 0.01f) {
            renderTreeLabels(gg, headerAlpha);
        }

        // ── Description panel ─────────────────────────────────────────
        // Fades out completely at start of close (PHASE_DESC_FADE)
        float descAlpha = (selectedTree >= 0 && !closing) ? globalAlpha : (globalAlpha * (1f - descFadeProg));
        // While closing, descAlpha follows descFadeProg down to zero in the first 300 ms, so the
        // panel is gone before the crown sweep starts.
        if (selectedTree >= 0 && descAlpha > 0.01f) {
            renderDescriptionBox(gg, descAlpha);
        }

        // ── Confirm button ────────────────────────────────────────────
        // Hidden during any close phase
        if (selectedTree >= 0 && !closing) {
            // Not drawn once closing, so the full fill bar disappears at commit.
            renderConfirmButton(gg, mouseX, mouseY, holdProg, globalAlpha);
        }

        // ── Iris close — centered on screen ───────────────────────────
        if (irisProg > 0f) {
            // At the start of the phase irisR is half the screen diagonal plus 10, too large for
            // any bar to reach the screen, and it shrinks linearly to 0; the opening is a square
            // of half-width irisR centred on screen.
            int irisR = (int) ((Math.sqrt(W * W + H * H) / 2 + 10) * (1f - irisProg));
            int cx = W / 2, cy = H / 2;
            int topH  = Math.max(0, cy - irisR);
            int botY  = Math.min(H, cy + irisR);
            int leftW = Math.max(0, cx - irisR);
            int rightX = Math.min(W, cx + irisR);
            // Four black bands cover everything outside that square: full-width top and bottom,
            // then left and right only between them so corners are not painted twice.
            if (topH > 0)       gg.m_280509_(0, 0, W, topH, 0xFF000000);
            if (botY < H)       gg.m_280509_(0, botY, W, H, 0xFF000000);
            if (leftW > 0)      gg.m_280509_(0, topH, leftW, botY, 0xFF000000);
            if (rightX < W)     gg.m_280509_(rightX, topH, W, botY, 0xFF000000);
        }

        // ── Black fade ────────────────────────────────────────────────
        if (blackProg > 0f) {
            // Black whose alpha rises from 0 to 255 over the last 400 ms.
            gg.m_280509_(0, 0, W, H, (int)(blackProg * 255) << 24);
        }

        // ── Vignette ─────────────────────────────────────────────────
        if (!closing) {
            // 28 bands per edge with alpha 200·t², fading inward: row 0 gets 200, row 14 (t 0.5)
            // gets 50.
            for (int i = 0; i < 28; i++) {
                float t     = 1.0f - i / 28.0f;
                int   alpha = (int)(globalAlpha * 200 * t * t);
                int   color = alpha << 24;
                gg.m_280509_(0,     i,     W,     i+1,   color);
                gg.m_280509_(0,     H-i-1, W,     H-i,   color);
                gg.m_280509_(i,     0,     i+1,   H,     color);
                gg.m_280509_(W-i-1, 0,     W-i,   H,     color);
            }
        }
    }

    // ── Tree renderer ──────────────────────────────────────────────

    private void renderTree(GuiGraphics gg, int tree, int mouseX, int mouseY, long now,
                             float globalAlpha, float holdProg, float irisProg) {
        // Draws one tree's connections and then its nodes; tree 0 uses outlined nodes and tree 1
        // filled ones.
        boolean isSelected = selectedTree == tree;
        boolean isOther    = selectedTree >= 0 && !isSelected;
        // Hover highlighting applies only while nothing is selected.
        boolean isHovered  = hoveredTree == tree && selectedTree < 0;
        boolean isLife     = tree == 0;

        // Tree-level alpha
        float treeAlpha = globalAlpha;
        // The unchosen tree drops to 30% before commit; while closing it falls through to the 65%
        // branch, then fades fully with the iris, while the chosen tree only dims to 70%.
        if (isOther && !closing)  treeAlpha *= 0.30f;
        else if (!isSelected && !isHovered) treeAlpha *= 0.65f;

        if (closing && isOther) treeAlpha *= (1f - irisProg);
        if (closing && isSelected) treeAlpha *= (1f - irisProg * 0.3f);

        // Pulse swings 0..1 with a period of about 2.1 s (2π/0.003 ms), on the selected tree only.
        float pulse = (isSelected && !closing) ? (float)(Math.sin(now * 0.003) * 0.5 + 0.5) : 0f;

        // Hold sweep glow (bottom-to-top)
        float[] nodeGlow = new float[11];
        if (isSelected && holdProg > 0f) {
            // Same ramp as the crown sweep but in TRAVEL_ORDER, bottom slot 10 first: at holdProg
            // 0.5, slots 10 down to 6 are full and slot 5 half lit.
            float travelPos = holdProg * 11f;
            for (int ti = 0; ti < 11; ti++) {
                nodeGlow[TRAVEL_ORDER[ti]] = Math.max(0f, Math.min(1f, travelPos - ti));
            }
        }

        // Effective glow source
        float[] effectiveGlow = new float[11];
        for (int i = 0; i < 11; i++) {
            // Once closing, the chosen tree switches from the hold glow to closeNodeGlow.
            effectiveGlow[i] = (isSelected && closing) ? closeNodeGlow[i] : nodeGlow[i];
        }

        // Connections
        for (int[] conn : CONNECTIONS) {
            int[] a = getNodePos(tree, conn[0]);
            int[] b = getNodePos(tree, conn[1]);
            float connGlow = Math.max(effectiveGlow[conn[0]], effectiveGlow[conn[1]]);
            // Base alpha 26, plus up to 10 from pulse and 85 from glow, scaled by treeAlpha and
            // capped at 255.
            int lineAlpha = Math.min(255, (int)(treeAlpha * (26f + pulse * 10f + connGlow * 85f)));
            drawLine(gg, a[0], a[1], b[0], b[1], (lineAlpha << 24) | 0xFFFFFF);
        }

        // Nodes
        for (int i = 0; i < 11; i++) {
            int[] pos = getNodePos(tree, i);
            renderNode(gg, i, pos[0], pos[1], treeAlpha, pulse, effectiveGlow[i], isLife);
        }
    }

    /**
     * Draws one node at its centre: an optional glow disc 5 px wider, then an outlined node with a
     * white number (life) or a filled white node with a black number (death), then its name
     * beneath.
     */
    private void renderNode(GuiGraphics gg, int nodeIdx, int cx, int cy,
                             float alpha, float pulse, float glow, boolean isLife) {
        int r = NODE_RADIUS;

        // Outer glow ring
        if (glow > 0f) {
            // Glow disc alpha tops out at 68.
            int glowAlpha = (int)(glow * alpha * 68f);
            drawCircleFilled(gg, cx, cy, r + 5, (glowAlpha << 24) | 0xFFFFFF);
        }

        if (isLife) {
            int borderAlpha = Math.min(255, (int)(alpha * (153f + pulse * 51f + glow * 85f)));
            drawCircleOutline(gg, cx, cy, r, (borderAlpha << 24) | 0xFFFFFF);
            String num = String.valueOf(NODE_NUMBERS[nodeIdx]);
            int numW = this.f_96547_.m_92895_(num);
            int numAlpha = Math.min(255, (int)(alpha * (204f + glow * 51f)));
            gg.m_280056_(this.f_96547_, num, cx - numW / 2, cy - 4, (numAlpha << 24) | 0xFFFFFF, false);
        } else {
            int fillAlpha = Math.min(255, (int)(alpha * (204f + pulse * 34f + glow * 51f)));
            drawCircleFilled(gg, cx, cy, r, (fillAlpha << 24) | 0xFFFFFF);
            drawCircleOutline(gg, cx, cy, r, (fillAlpha << 24) | 0xFFFFFF);
            String num = String.valueOf(NODE_NUMBERS[nodeIdx]);
            int numW = this.f_96547_.m_92895_(num);
            int numAlpha = Math.min(255, (int)(alpha * 255));
            gg.m_280056_(this.f_96547_, num, cx - numW / 2, cy - 4, (numAlpha << 24) | 0x000000, false);
        }

        // Node name below
        String name = isLife ? LIFE_NAMES[nodeIdx] : DEATH_NAMES[nodeIdx];
        int nameAlpha = Math.min(255, (int)(alpha * (136f + glow * 68f)));
        int maxNameW = 105;
        String displayName = name;
        // Trims one character at a time until the name fits 105 px or is down to 4 characters,
        // then adds a trailing dot; names that fit are drawn whole.
        while (this.f_96547_.m_92895_(displayName) > maxNameW && displayName.length() > 4) {
            displayName = displayName.substring(0, displayName.length() - 1);
        }
        if (!displayName.equals(name)) displayName += ".";
        gg.m_280056_(this.f_96547_, displayName,
            cx - this.f_96547_.m_92895_(displayName) / 2, cy + r + NODE_LABEL_GAP,
            (nameAlpha << 24) | 0xFFFFFF, false);
    }

    // ── Description box ────────────────────────────────────────────

    private void renderDescriptionBox(GuiGraphics gg, float alpha) {
        // Draws the panel over the unchosen tree: header, tree intro, then each node's number,
        // name and text inside a clipped, scaled and scrolled region; it also sets the maxScrollY
        // that scrolling clamps to.
        int[] box  = getDescBoxBounds();
        int boxX   = box[0];
        int boxY   = box[1];
        int boxW   = box[2];
        int boxH   = box[3];
        int pad    = 10;

        // Background
        gg.m_280509_(boxX, boxY, boxX + boxW, boxY + boxH, (int)(alpha * 242f) << 24);
        drawBorder(gg, boxX, boxY, boxW, boxH, (int)(alpha * 119f) << 24 | 0xFFFFFF);
        drawCornerAccents(gg, boxX, boxY, boxW, boxH, (int)(alpha * 153f) << 24 | 0xFFFFFF);

        // Header
        String treeName = selectedTree == 0 ? "TREE OF LIFE" : "TREE OF DEATH";
        gg.m_280056_(this.f_96547_, treeName,
            boxX + (boxW - this.f_96547_.m_92895_(treeName)) / 2, boxY + pad,
            (int)(alpha * 255) << 24 | 0xFFFFFF, false);

        // The header rule sits 13 px below the header text top (a 9 px text line plus a 4 px gap),
        // and content starts 4 px below it.
        int headerEndY = boxY + pad + 9 + 4;
        gg.m_280509_(boxX + pad, headerEndY, boxX + boxW - pad, headerEndY + 1,
                (int)(alpha * 68f) << 24 | 0xFFFFFF);

        int contentY = headerEndY + 4;
        int contentH = boxH - (contentY - boxY) - pad;

        // Scissor
        gg.m_280588_(boxX + 1, contentY, boxX + boxW - 1, contentY + contentH);

        // Virtual coordinate scale
        float s = TEXT_SCALE;
        // Push, translate by scrollY, then scale by 0.75: everything until the matching pop is in
        // virtual units, and the pop must come before the scroll indicator so the indicator is not
        // scrolled.
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(boxX + pad, contentY + scrollY, 0);
        gg.m_280168_().m_85841_(s, s, 1f);

        // Virtual wrap width: (192 - 20) / 0.75 = 229 units, about 172 screen pixels after
        // scaling.
        int vW = (int)((boxW - pad * 2) / s);
        int curY = 0;

        // Main description
        String desc = selectedTree == 0 ? LIFE_DESC : DEATH_DESC;
        int descAlpha = (int)(alpha * 153f);
        for (String line : wrapTextVirtual(desc, vW)) {
            gg.m_280056_(this.f_96547_, line, 0, curY, (descAlpha << 24) | 0xFFFFFF, false);
            // Advances are in virtual units: 9 per intro line, 10 after a node title and 8 per
            // node text line, with extra gaps of 7, 6 and 4.
            curY += 9;
        }
        curY += 7;

        // Divider
        int divAlpha = (int)(alpha * 51f);
        gg.m_280509_(0, curY, vW, curY + 1, (divAlpha << 24) | 0xFFFFFF);
        curY += 6;

        // Nodes in DESC_ORDER (Da'at last)
        String[] names = selectedTree == 0 ? LIFE_NAMES : DEATH_NAMES;
        String[] descs = selectedTree == 0 ? LIFE_DESCRIPTIONS : DEATH_DESCRIPTIONS;

        // Walks DESC_ORDER so the node numbered 11 is listed last, while names and texts are read
        // by slot index.
        for (int di = 0; di < 11; di++) {
            int i = DESC_ORDER[di];
            String nodeLine = NODE_NUMBERS[i] + ". " + names[i];
            int nameAlpha = (int)(alpha * 221f);
            gg.m_280056_(this.f_96547_, nodeLine, 0, curY, (nameAlpha << 24) | 0xFFFFFF, false);
            curY += 10;
            int nodeDescAlpha = (int)(alpha * 102f);
            // Node text is indented 4 units and wrapped 4 units narrower.
            for (String line : wrapTextVirtual(descs[i], vW - 4)) {
                gg.m_280056_(this.f_96547_, line, 4, curY, (nodeDescAlpha << 24) | 0xFFFFFF, false);
                curY += 8;
            }
            curY += 4;
        }

        // Content height back in screen pixels; maxScrollY is how far it overruns the clipped
        // area, or 0 if it fits.
        float totalContentH = curY * s;
        maxScrollY = Math.max(0, totalContentH - contentH);

        gg.m_280168_().m_85849_();
        gg.m_280618_();

        // Scroll indicator
        if (maxScrollY > 0) {
            // scrollFrac goes from 0 at the top to 1 at the bottom; thumb height is
            // contentH²/(contentH+maxScrollY) with a 20 px minimum, so 400 px visible and 100 px
            // overrun gives 320.
            float scrollFrac = -scrollY / maxScrollY;
            int indicH = Math.max(20, (int)(contentH * contentH / (contentH + maxScrollY)));
            int indicY = contentY + (int)((contentH - indicH) * scrollFrac);
            int indicAlpha = (int)(alpha * 51f);
            gg.m_280509_(boxX + boxW - 4, indicY, boxX + boxW - 2, indicY + indicH,
                    (indicAlpha << 24) | 0xFFFFFF);
        }
    }

    // ── Confirm button ─────────────────────────────────────────────

    private void renderConfirmButton(GuiGraphics gg, int mouseX, int mouseY, float holdProg, float globalAlpha) {
        // Draws the button with a hover highlight, a fill bar proportional to hold progress and a
        // flickering edge at the fill front.
        int[] btn  = getConfirmBtnBounds();
        int btnX   = btn[0], btnY = btn[1], btnW = btn[2], btnH = btn[3];

        boolean hovered = mouseX >= btnX && mouseX <= btnX + btnW &&
                          mouseY >= btnY && mouseY <= btnY + btnH;

        gg.m_280509_(btnX, btnY, btnX + btnW, btnY + btnH,
                (int)(globalAlpha * (hovered ? 24 : 8)) << 24 | 0xFFFFFF);
        drawBorder(gg, btnX, btnY, btnW, btnH,
                   (int)(globalAlpha * (hovered ? 170 : 68)) << 24 | 0xFFFFFF);
        drawCornerAccents(gg, btnX, btnY, btnW, btnH,
                   (int)(globalAlpha * (hovered ? 170 : 68)) << 24 | 0xFFFFFF);

        // Fill bar
        if (holdProg > 0f) {
            // Fill spans the 106 px inner width, so half a hold fills 53 px.
            int fillW = (int)((btnW - 4) * holdProg);
            gg.m_280509_(btnX + 2, btnY + 2, btnX + 2 + fillW, btnY + btnH - 2,
                    (int)(globalAlpha * 221f) << 24 | 0xFFFFFF);
            // Glow edge
            float edgePulse = (float)(Math.sin(System.currentTimeMillis() * 0.015) * 0.5 + 0.5);
            // Edge alpha runs from 68 to 136 with a pulse period of about 0.42 s.
            int edgeAlpha = (int)(globalAlpha * (68f + edgePulse * 68f));
            gg.m_280509_(btnX + 2 + fillW - 1, btnY + 1, btnX + 2 + fillW + 2, btnY + btnH - 1,
                    edgeAlpha << 24 | 0xFFFFFF);
        }

        // The label switches as soon as holding is true, even at zero progress.
        String label = holding ? "HOLD..." : "HOLD TO CONFIRM";
        // Text dark on fill when >55% filled
        int labelColor = (holdProg > 0.55f)
            ? ((int)(globalAlpha * 255) << 24 | 0x000000)
            : ((int)(globalAlpha * 255) << 24 | 0xFFFFFF);
        int labelW = this.f_96547_.m_92895_(label);
        gg.m_280056_(this.f_96547_, label,
            btnX + (btnW - labelW) / 2, btnY + (btnH - 8) / 2,
            labelColor, false);
    }

    // ── Tree labels ────────────────────────────────────────────────

    private void renderTreeLabels(GuiGraphics gg, float alpha) {
        // Centres both tree titles over their trees, 28 px above the tree top.
        int[] lb = getTreeBounds(0);
        int[] db = getTreeBounds(1);
        int ly = lb[1] - 28;
        int la = (int)(alpha * 119f);
        String ll = "TREE OF LIFE";
        String dl = "TREE OF DEATH";
        gg.m_280056_(this.f_96547_, ll, lb[0] + (TREE_W - this.f_96547_.m_92895_(ll)) / 2,
                ly, (la << 24) | 0xFFFFFF, false);
        gg.m_280056_(this.f_96547_, dl, db[0] + (TREE_W - this.f_96547_.m_92895_(dl)) / 2,
                ly, (la << 24) | 0xFFFFFF, false);
    }

    // ── Phi ────────────────────────────────────────────────────────

    private void renderPhi(GuiGraphics gg, int x, int y, long now, float alpha) {
        // Frame index maps row-major onto the 8-column sheet: frame 10 is column 2, row 1, so its
        // texture offset is (1024, 512).
        int col  = currentFrame % SHEET_COLS;
        int row  = currentFrame / SHEET_COLS;
        // Scale swings ±3% at the same 0.003 rate as the tree pulse.
        float breathe = (float) Math.sin(now * 0.003) * 0.03f;

        float cx = x + DISPLAY_SIZE / 2f;
        float cy = y + DISPLAY_SIZE / 2f;
        // Translate to the centre, scale, then translate back, so the emblem breathes about its
        // centre rather than its corner.
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(cx, cy, 0);
        gg.m_280168_().m_85841_(1f + breathe, 1f + breathe, 1f);
        gg.m_280168_().m_252880_(-cx, -cy, 0);

        // Tint and alpha apply to the blit below and are reset to opaque white afterwards so later
        // draws are not tinted.
        gg.m_280246_(0.9f, 0.95f, 1.0f, alpha * 0.85f);
        gg.m_280411_(PHI_FLIPBOOK,
            x, y, DISPLAY_SIZE, DISPLAY_SIZE,
            col * FRAME_SIZE, row * FRAME_SIZE,
            FRAME_SIZE, FRAME_SIZE,
            SHEET_COLS * FRAME_SIZE, SHEET_ROWS * FRAME_SIZE);

        gg.m_280168_().m_85849_();
        gg.m_280246_(1f, 1f, 1f, 1f);
    }

    private void updateFlipbook(long now) {
        // Advances one frame per 45 ms and at most one per call, so slow rendering slows the
        // animation instead of skipping frames; wraps after frame 62.
        if (now - lastFrameMs >= MS_PER_FRAME) {
            currentFrame = (currentFrame + 1) % TOTAL_FRAMES;
            lastFrameMs  = now;
        }
    }

    // ── Drawing helpers ────────────────────────────────────────────

    private void drawCircleOutline(GuiGraphics gg, int cx, int cy, int r, int color) {
        // Plots 120 single pixels, one every 3 degrees, with offsets truncated toward zero.
        for (int angle = 0; angle < 360; angle += 3) {
            double rad = Math.toRadians(angle);
            int px = cx + (int)(Math.cos(rad) * r);
            int py = cy + (int)(Math.sin(rad) * r);
            gg.m_280509_(px, py, px + 1, py + 1, color);
        }
    }

    private void drawCircleFilled(GuiGraphics gg, int cx, int cy, int r, int color) {
        // One horizontal span per row, with half-width floor(sqrt(r² − dy²)): r 13 gives 27 rows,
        // the middle one 27 px wide.
        for (int dy = -r; dy <= r; dy++) {
            int hw = (int) Math.sqrt(Math.max(0, r * r - dy * dy));
            gg.m_280509_(cx - hw, cy + dy, cx + hw + 1, cy + dy + 1, color);
        }
    }

    private void drawBorder(GuiGraphics gg, int x, int y, int w, int h, int color) {
        // Four 1 px edges inside the given rectangle.
        gg.m_280509_(x,     y,     x + w, y + 1, color);
        gg.m_280509_(x,     y+h-1, x + w, y + h, color);
        gg.m_280509_(x,     y,     x + 1, y + h, color);
        gg.m_280509_(x+w-1, y,     x + w, y + h, color);
    }

    private void drawCornerAccents(GuiGraphics gg, int x, int y, int w, int h, int color) {
        // Draws a 6 px L-shape at each corner.
        int len = 6;
        gg.m_280509_(x,         y,         x + len, y + 1,   color);
        gg.m_280509_(x,         y,         x + 1,   y + len, color);
        gg.m_280509_(x + w-len, y,         x + w,   y + 1,   color);
        gg.m_280509_(x + w-1,   y,         x + w,   y + len, color);
        gg.m_280509_(x,         y + h-1,   x + len, y + h,   color);
        gg.m_280509_(x,         y + h-len, x + 1,   y + h,   color);
        gg.m_280509_(x + w-len, y + h-1,   x + w,   y + h,   color);
        gg.m_280509_(x + w-1,   y + h-len, x + w,   y + h,   color);
    }

    private void drawLine(GuiGraphics gg, int x0, int y0, int x1, int y1, int color) {
        // Integer Bresenham walk: the error term decides whether to step x, y or both, plotting
        // every pixel including both endpoints.
        int dx = Math.abs(x1 - x0), dy = Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1, sy = y0 < y1 ? 1 : -1;
        int err = dx - dy;
        while (true) {
            gg.m_280509_(x0, y0, x0 + 1, y0 + 1, color);
            if (x0 == x1 && y0 == y1) break;
            int e2 = 2 * err;
            if (e2 > -dy) { err -= dy; x0 += sx; }
            if (e2 < dx)  { err += dx; y0 += sy; }
        }
    }

    /**
     * Greedy word wrap measured in unscaled font width, which matches virtual units because the
     * pose is already scaled; a word wider than maxWidth gets its own uncut line, and null or
     * empty text gives no lines.
     */
    private List<String> wrapTextVirtual(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) return lines;
        // Splits on single spaces, so consecutive spaces yield empty words that are joined back
        // with a space.
        String[] words = text.split(" ");
        for (String word : words) {
            if (lines.isEmpty()) {
                lines.add(word);
            } else {
                String last = lines.get(lines.size() - 1);
                String test = last + " " + word;
                if (this.f_96547_.m_92895_(test) <= maxWidth) {
                    lines.set(lines.size() - 1, test);
                } else {
                    lines.add(word);
                }
            }
        }
        return lines;
    }
}
