/*
 * Runs one client-side terminal screen. It starts with a timed identity-verification intro, then
 * shows a hub of three subsystem panels, each brought online by its own puzzle: a logic-gate
 * circuit, a three-channel waveform calibration, and a strictly ordered sixteen-step startup
 * sequence. currentMode selects which render method and which click handler run. Each render pass
 * draws a mode's controls and caches their hit boxes in fields, and the mouse handlers later test
 * clicks against those boxes or against geometry rebuilt with the same formulas. Solving a puzzle
 * shows a 3-second banner, sets the matching subsystemActive entry and returns to the hub, where
 * routing buttons appear once all three are online.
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
 * PA-1 screen with boot verification, subsystem status panels,
 * subsystem initialization puzzles and procedure documents.
 */
public class PA1Screen extends Screen {

    // ======================================================================
    // Colors
    // ======================================================================
    private static final int WHITE       = 0xFFFFFF;
    /**
     * Colours are plain RGB. Every draw call ORs an alpha byte shifted into the top 8 bits, so
     * (0x80<<24)|WHITE gives 0x80FFFFFF at about half opacity, and a faded alpha of 0 makes the
     * shape fully transparent.
     */
    private static final int DIM_WHITE   = 0xAAAAAA;
    private static final int FAINT_WHITE = 0x666666;
    private static final int GHOST_WHITE = 0x333333;
    private static final int RED_WARN    = 0xFF3333;
    /**
     * Shared scale for small print. Text drawn under this scale is positioned by dividing screen
     * coordinates by DS, so a screen x of 70 becomes 100 in scaled space.
     */
    private static final float DS        = 0.7f;

    // ======================================================================
    // Modes
    // ======================================================================
    private static final int MODE_VERIFY  = 0;
    /**
     * These values pick the branch in both the render switch and the click switch. MODE_VERIFY is
     * handled before those switches and is left only by the intro timeline.
     */
    private static final int MODE_MAIN    = 1;
    private static final int MODE_NOUS    = 2;
    private static final int MODE_LOGOS   = 3;
    private static final int MODE_PNEUMA  = 4;

    // ======================================================================
    // NOUS Circuit
    // ======================================================================
    private static final int G_AND = 0, G_OR = 1, G_XOR = 2;
    /**
     * Indexed by gate type code, so G_AND, G_OR and G_XOR must stay 0, 1 and 2. The click handler
     * cycles types with (type+1)%3, which relies on the same codes.
     */
    private static final String[] GATE_NAMES = {"AND", "OR", "XOR"};

    /**
     * All NOUS tables below are parallel and must each hold this many entries. Index 14 is treated
     * as the circuit output everywhere: in drawing, in the output label and in the completion
     * test.
     */
    private static final int NOUS_NODE_COUNT = 15;

    /**
     * Nodes 0-4 are fixed inputs. evaluateCircuit copies their values from NOUS_INPUT_VAL and
     * never computes them from wiring.
     */
    private static final boolean[] NOUS_IS_INPUT =
        {true, true, true, true, true, false, false, false, false, false,
         false, false, false, false, false};
    /**
     * Only the first five entries are read, because only input nodes consult this table, both in
     * evaluation and in the I0 H style labels.
     */
    private static final boolean[] NOUS_INPUT_VAL =
        {true, true, false, false, true, false, false, false, false, false,
         false, false, false, false, false};
    /**
     * NOUS_IN_A and NOUS_IN_B give each gate's two source nodes, with -1 for inputs. Every source
     * index is lower than the gate's own index, e.g. node 10 reads nodes 8 and 9. That lets
     * evaluateCircuit settle the whole circuit in a single pass in index order, and new wiring
     * must keep the same ordering.
     */
    private static final int[] NOUS_IN_A =
        {-1, -1, -1, -1, -1, 0, 0, 3, 5, 7, 8, 10, 8, 1, 12};
    private static final int[] NOUS_IN_B =
        {-1, -1, -1, -1, -1, 1, 4, 4, 6, 3, 9, 0, 11, 10, 13};
    /**
     * Four gates are player-configurable: nodes 5, 7, 9 and 11. Only these respond to clicks and
     * are drawn with white borders, corner accents and hover highlighting.
     */
    private static final boolean[] NOUS_SWITCHABLE =
        {false, false, false, false, false,
         true, false, true, false, true, false, true, false, false, false};
    // Gate types of fixed nodes, -1 for inputs
    private static final int[] NOUS_FIXED_TYPES =
        {-1, -1, -1, -1, -1, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0};

    // Node positions as fractions of NOUS area (0.0-1.0) - used for relative layout
    private static final float[] NOUS_NX =
        {0.03f,0.03f,0.03f,0.03f,0.03f, 0.18f,0.18f, 0.35f,0.35f, 0.52f,0.52f,
         0.68f,0.68f, 0.83f, 0.95f};
    /**
     * NOUS_NX and NOUS_NY place each node's top-left corner as a fraction of the circuit area.
     * With a 400 px wide area, node 7 at 0.35 sits 140 px right of the area's left edge.
     */
    private static final float[] NOUS_NY =
        {0.08f,0.25f,0.50f,0.72f,0.90f, 0.15f,0.60f, 0.83f,0.35f, 0.76f,0.54f,
         0.32f,0.24f, 0.38f, 0.30f};

    /**
     * Last visible character count of each typewriter line in the intro, one slot per line.
     * tyClick compares against it to click only when a line grows. Five of the eight slots are
     * used.
     */
    private int[] vClicks = new int[8];

    // ======================================================================
    // Instance
    // ======================================================================
    private final String agentAssetId;
    /**
     * Online flags in panel order: 0 NOUS, 1 LOGOS, 2 PNEUMA. They start from the constructor
     * arguments and each is set to true once its subsystem's completion banner has shown for 3
     * seconds.
     */
    private final boolean[] subsystemActive;
    /**
     * Parallel to aaPairIds: entry i supplies the NRI shown on destination button i, so this array
     * needs at least as many entries as buttons drawn.
     */
    private final int[] aaDestNRIs;
    private final String[] aaPairIds;
    /**
     * Time at which the setup hook ran. The intro timeline in renderVerification is measured from
     * it, so each setup restarts the intro.
     */
    private long initTime;
    private int currentMode = MODE_VERIFY;
    private final Random rand = new Random();
    /**
     * One-shot flags. The intro reaches the same point in its timeline on every frame, and these
     * flags make each intro sound play only once.
     */
    private boolean sfxV1, sfxV2, sfxV3;

    /**
     * Current type per node. The setup hook fills it once, using fixed types for fixed gates, and
     * handleNousClick later changes it only for switchable nodes.
     */
    private int[] nousGateTypes = new int[NOUS_NODE_COUNT];
    /**
     * Signal value per node. evaluateCircuit recomputes all of it, and the renderers read it for
     * brightness, wire colour and the output label.
     */
    private boolean[] nousNodeVal = new boolean[NOUS_NODE_COUNT];
    private boolean nousGatesInit = false;
    /**
     * Latches true the first time node 14 evaluates true and is never cleared, so later gate
     * changes cannot undo completion. nousCompleteTime starts the 3-second banner.
     */
    private boolean nousComplete = false;
    @SuppressWarnings("unused")
    private boolean nousJustSolved = false;
    private long nousCompleteTime = 0;

    // LOGOS
    // Index 0 = CH-1, 1 = CH-2, 2 = CH-3
    private int[] logosPhase = {0, 120, 200}; // initial deliberately wrong
    private int[] logosFreq  = {3, 5, 3};     // ch-1 & ch-3 ok, ch-2 off
    private int[] logosAmp   = {3, 3, 5};     // ch-1 & ch-2 ok, ch-3 off
    // Target phase DIFFS relative to CH-1: CH-2 at +120, CH-3 at +240
    private static final int LOGOS_TARGET_PHASE_21 = 120;
    /**
     * The targets are differences, not absolute phases, so turning all three channels by the same
     * amount keeps the lock. For example, phases 30, 150 and 270 pass just as 0, 120 and 240 do.
     */
    private static final int LOGOS_TARGET_PHASE_31 = 240;
    private static final int LOGOS_TARGET_FREQ = 3;
    private static final int LOGOS_TARGET_AMP = 3;
    /**
     * The tolerance is inclusive: an error of exactly 8 degrees still passes, e.g. a CH-2
     * difference of 128 against the 120 target.
     */
    private static final int LOGOS_TOLERANCE = 8;
    /**
     * logosLocked mirrors the current settings and can drop again. logosComplete latches on the
     * first lock and is never cleared, so unlocking after that does not cancel the completion
     * banner.
     */
    private boolean logosLocked = false;
    private boolean logosComplete = false;
    private long logosCompleteTime = 0;
    private int logosHoveredControl = -1;

    // PNEUMA
    private static final int PNEUMA_STEPS = 16;
    /**
     * Step kinds stored in column 0 of PNEUMA_STEP_DEF. PS_BUTTON and PS_VERIFY share drawing and
     * click handling and differ only in isPneumaStepSatisfied.
     */
    private static final int PS_SLIDER=0, PS_BUTTON=1, PS_TOGGLE=2, PS_TIMER=3, PS_VERIFY=4;
    /**
     * One row per step, with columns [kind, control index, min×10, max×10, wait ms, required
     * toggle state]. Ranges are stored in tenths, so {PS_SLIDER,0,400,600,...} needs slider 0
     * between 40.0 and 60.0 inclusive, and {PS_TOGGLE,3,...,0} needs toggle 3 OFF. Unused columns
     * are zero, and the control index is -1 for steps without a control.
     */
    private static final int[][] PNEUMA_STEP_DEF = {
        {PS_SLIDER,0,400,600,0,0}, {PS_VERIFY,-1,0,0,0,0}, {PS_BUTTON,-1,0,0,0,0},
        {PS_TOGGLE,0,0,0,0,1}, {PS_TIMER,-1,0,0,6000,0},
        {PS_SLIDER,1,200,300,0,0}, {PS_BUTTON,-1,0,0,0,0},
        {PS_SLIDER,2,600,750,0,0}, {PS_TOGGLE,1,0,0,0,1}, {PS_VERIFY,-1,0,0,0,0},
        {PS_TIMER,-1,0,0,8000,0}, {PS_SLIDER,3,800,950,0,0},
        {PS_TOGGLE,2,0,0,0,1}, {PS_BUTTON,-1,0,0,0,0},
        {PS_TOGGLE,3,0,0,0,0}, {PS_TIMER,-1,0,0,10000,0},
    };
    /**
     * One label per step, indexed like PNEUMA_STEP_DEF. Sliders, buttons and timers show these
     * labels, while toggles show PNEUMA_TOGGLE_LABELS instead.
     */
    private static final String[] PNEUMA_STEP_LABELS = {
        "SET PRIMARY COGITO PRESSURE", "VERIFY PRIMARY MANIFOLD STATUS",
        "OPEN PRIMARY INTAKE VALVE", "ENGAGE PRESSURE REGULATOR A",
        "TEMPERATURE STABILIZATION", "SET SECONDARY COGITO PRESSURE",
        "OPEN SECONDARY INTAKE VALVE", "SET DISTRIBUTION FLOW RATIO",
        "ENGAGE FIELD EMITTER ARRAY", "VERIFY CROSS-SYSTEM BALANCE",
        "RESONANCE LOCK", "SET OUTFLOW REGULATOR PRESSURE",
        "ENGAGE OUTFLOW CONDITIONER", "OPEN OUTFLOW VALVE",
        "DISENGAGE SAFETY LOCKOUT", "COGITO STABILIZATION",
    };
    private static final String[] PNEUMA_SLIDER_LABELS = {
        "PRIMARY PRESSURE (Pa)", "SECONDARY PRESSURE (Pa)",
        "DISTRIBUTION RATIO (%)", "OUTFLOW PRESSURE (Pa)"};
    /**
     * Indexed by toggle control index, which is column 1 of a toggle step, not by step number.
     */
    private static final String[] PNEUMA_TOGGLE_LABELS = {
        "PRESSURE REGULATOR A", "FIELD EMITTER ARRAY",
        "OUTFLOW CONDITIONER", "SAFETY LOCKOUT"};

    /**
     * Index of the one step the player may act on next. Values 0-15 are steps, and 16 means the
     * sequence is finished and the engage button is live.
     */
    private int pneumaStep = 0;
    /**
     * Slider values run from 0 to 100 and are set from the pointer position. The toggles start all
     * OFF except the safety lockout, which matches the state resetPneuma restores.
     */
    private float[] pneumaSliders = {0, 0, 0, 0};
    private boolean[] pneumaToggles = {false, false, false, true};
    /**
     * Timer state for the current PS_TIMER step. renderPneuma compares the elapsed time with
     * pneumaTimerDuration ms on each frame and advances once it is reached.
     */
    private boolean pneumaTimerRunning = false;
    private long pneumaTimerStart = 0;
    private int pneumaTimerDuration = 0;
    /**
     * After a sequence violation, pneumaFailed blocks clicks and drives an 1800 ms red flash. When
     * the flash ends, renderPneuma clears the flag and resets progress.
     */
    private boolean pneumaFailed = false;
    private long pneumaFailTime = 0;
    /**
     * Set by a click on the engage button. renderPneuma then shows the banner for 3 seconds before
     * marking PNEUMA online.
     */
    private boolean pneumaComplete = false;
    private long pneumaCompleteTime = 0;
    /**
     * Slider control index being dragged, or -1 when no drag is active. It is set by a click on
     * the current slider step and cleared when the drag ends.
     */
    private int draggingSlider = -1;
    private float draggingSliderBase = 0;
    /**
     * Track box per slider control, stored as [x, y, w, h]. drawPCtrlSlider refreshes it on every
     * frame and the drag handler reads it.
     */
    private final int[][] pneumaSliderBounds = new int[4][4];
    private final int[][] pneumaToggleBounds = new int[4][4];
    private int[] pneumaButtonBound = new int[4];
    private int[] pneumaEngageBound = new int[4];
    // Per-step bounds (for click detection): [step][0=x,1=y,2=w,3=h]
    private int[][] pneumaCtrlBounds = new int[PNEUMA_STEPS+1][4];

    // Cached bounds
    private final int[][] nousNodeBounds = new int[NOUS_NODE_COUNT][4];
    /**
     * Index of the chosen destination button, or -1 before any choice. The CONNECT button is drawn
     * and clickable only once this is set.
     */
    private int selectedDest = -1;
    /**
     * Switches the CONNECT label to ROUTING... once the button has been clicked.
     */
    private boolean connectClicked = false;
    /**
     * Hit box of the CONNECT button as last drawn, stored as [x, y, w, h]. It stays all zeros
     * until a destination is selected and the selector has been drawn.
     */
    private final int[] destBounds = new int[4];
    /**
     * Start time of the current mode. Each mode's fade-in alpha is computed from it, so every mode
     * switch resets it.
     */
    private long modeEnterTime;
    private String statusMsg = "PA-1 SYSTEM NOMINAL.";

    // ======================================================================
    // Documents
    // ======================================================================
    private static final String[] NOUS_DOC = {
        "------------------------------------------------------",
        "ANCHOR SYSTEMS DIVISION",
        "TECHNICAL OPERATIONS DOCUMENT \u2014 9.1-REV.2",
        "RESTRICTED // COGITO-SENSITIVE MATERIALS",
        "------------------------------------------------------", "",
        "SUBJECT: NOUS SUBSYSTEM INITIALIZATION",
        "        ROUTING MATRIX CONFIGURATION PROTOCOL", "",
        "------------------------------------------------------",
        "SECTION 9.1.1 \u2014 OVERVIEW", "",
        "The NOUS subsystem governs PA-1 routing table",
        "integrity. Initialization requires manual gate",
        "configuration of the Propagation Logic Array (PLA).", "",
        "The PLA consists of fixed logic elements and",
        "configurable gate nodes. Each configurable gate",
        "accepts one of three operational modes:",
        "  AND \u2014 output TRUE only when BOTH inputs are TRUE",
        "  OR  \u2014 output TRUE when EITHER input is TRUE",
        "  XOR \u2014 output TRUE when inputs DIFFER", "",
        "------------------------------------------------------",
        "SECTION 9.1.2 \u2014 INITIALIZATION PROCEDURE", "",
        "OBJECTIVE: The PLA output node must evaluate TRUE.", "",
        "Configurable gate nodes are highlighted on the",
        "interface. Click any configurable node to cycle",
        "its operational mode (AND -> OR -> XOR -> AND...).", "",
        "Signal propagation is computed in real time.",
        "Bright nodes carry a TRUE signal.",
        "Dim nodes carry a FALSE signal.", "",
        "Note: Not all configurable gates may require",
        "reconfiguration from their default state.",
        "Trace signal flow from inputs to output.", "",
        "------------------------------------------------------",
        "SECTION 9.1.3 \u2014 INPUT REFERENCE", "",
        "The five fixed inputs are as follows:",
        "  I-0: COGITO CHANNEL ALPHA     [HIGH]",
        "  I-1: COGITO CHANNEL BETA      [HIGH]",
        "  I-2: NULL REFERENCE GROUND    [LOW]",
        "  I-3: SYSTEM INTERLOCK         [LOW]",
        "  I-4: PROPAGATION CARRIER      [HIGH]", "",
        "Fixed gate nodes are displayed without highlighting",
        "and cannot be reconfigured.", "",
        "------------------------------------------------------",
        "AUTHORIZATION:",
        "  ISSUED BY:  Anchor Systems Division",
        "  REFERENCE:  PA-1 Technical Corpus, Vol. 9",
        "------------------------------------------------------"
    };
    /**
     * LOGOS procedure text shown through drawDocOverlay. The targets it states must agree with
     * LOGOS_TARGET_FREQ, LOGOS_TARGET_AMP, the two phase targets and LOGOS_TOLERANCE, because
     * those constants are what checkLogosLock actually tests.
     */
    private static final String[] LOGOS_DOC = {
        "------------------------------------------------------",
        "ANCHOR SYSTEMS DIVISION",
        "TECHNICAL OPERATIONS DOCUMENT \u2014 9.2-REV.1",
        "RESTRICTED // COGITO-SENSITIVE MATERIALS",
        "------------------------------------------------------", "",
        "SUBJECT: LOGOS SUBSYSTEM INITIALIZATION",
        "        FREQUENCY BAND CALIBRATION PROTOCOL", "",
        "------------------------------------------------------",
        "SECTION 9.2.1 \u2014 OVERVIEW", "",
        "The LOGOS subsystem governs PA-1 inter-nodal signal",
        "transmission. Initialization requires alignment of",
        "three propagation channels via phase, frequency,",
        "and amplitude calibration.", "",
        "------------------------------------------------------",
        "SECTION 9.2.2 \u2014 CALIBRATION TARGETS", "",
        "All three channels must satisfy the following:", "",
        "FREQUENCY: All channels must be set to the",
        "  Resonant Propagation Frequency (RPF).",
        "  The RPF for this installation is: 3", "",
        "AMPLITUDE: All channels must be set to the",
        "  Standard Signal Level (SSL).",
        "  The SSL for this installation is: 3", "",
        "PHASE RELATIONSHIP: Channels must achieve the",
        "  Three-Phase Interference Configuration (3PIC).",
        "  Required phase differentials:",
        "    Phase(CH2) - Phase(CH1) = 120 degrees",
        "    Phase(CH3) - Phase(CH1) = 240 degrees",
        "  Absolute phase values are unrestricted.",
        "  Tolerance: +/- 8 degrees on each differential.", "",
        "------------------------------------------------------",
        "SECTION 9.2.3 \u2014 PROCEDURE", "",
        "Use the channel controls on the interface to",
        "adjust phase (knob), frequency (integer 1-9),",
        "and amplitude (integer 1-5) for each channel.", "",
        "The oscilloscope display reflects current",
        "channel states. When all calibration targets",
        "are met simultaneously, the LOGOS subsystem",
        "will achieve PHASE LOCK and initialize.", "",
        "Recommended approach:",
        "  1. Set all frequencies to RPF (3).",
        "  2. Set all amplitudes to SSL (3).",
        "  3. Set CH1 phase to any reference value.",
        "  4. Set CH2 phase to CH1 + 120 degrees.",
        "  5. Set CH3 phase to CH1 + 240 degrees.", "",
        "------------------------------------------------------",
        "AUTHORIZATION:",
        "  ISSUED BY:  Anchor Systems Division",
        "  REFERENCE:  PA-1 Technical Corpus, Vol. 9",
        "------------------------------------------------------"
    };
    /**
     * The steps listed here map one to one onto PNEUMA_STEP_DEF rows 0-15. The quoted ranges and
     * waits must match its tenths and milliseconds, e.g. "40 - 60 Pa" is stored as 400 and 600,
     * and "6 seconds" as 6000.
     */
    private static final String[] PNEUMA_DOC = {
        "------------------------------------------------------",
        "ANCHOR SYSTEMS DIVISION",
        "TECHNICAL OPERATIONS DOCUMENT \u2014 9.3-REV.4",
        "RESTRICTED // COGITO-SENSITIVE MATERIALS",
        "------------------------------------------------------", "",
        "SUBJECT: PNEUMA SUBSYSTEM INITIALIZATION",
        "        COGITO DISTRIBUTION GRID STARTUP", "",
        "------------------------------------------------------",
        "SECTION 9.3.1 \u2014 OVERVIEW", "",
        "The PNEUMA subsystem governs the Cogito energy",
        "distribution matrix that enables physical",
        "Mindscape-to-surface transfer. Initialization",
        "follows a STRICTLY SEQUENTIAL procedure.", "",
        "WARNING: Steps performed out of sequence will",
        "trigger an automatic safety reset. All progress",
        "will be lost. Refer to section 9.3.2 carefully.", "",
        "------------------------------------------------------",
        "SECTION 9.3.2 \u2014 INITIALIZATION SEQUENCE", "",
        "Perform the following steps IN ORDER:", "",
        "STEP  1: Set PRIMARY COGITO PRESSURE to",
        "         acceptable range: 40 - 60 Pa.",
        "STEP  2: Verify PRIMARY MANIFOLD STATUS.",
        "         (System auto-verifies Step 1 values.)",
        "STEP  3: Open PRIMARY INTAKE VALVE.",
        "STEP  4: Engage PRESSURE REGULATOR A.",
        "         (Set to ON position.)",
        "STEP  5: Wait for TEMPERATURE STABILIZATION.",
        "         Allow 6 seconds. Do not proceed early.",
        "STEP  6: Set SECONDARY COGITO PRESSURE to",
        "         acceptable range: 20 - 30 Pa.",
        "STEP  7: Open SECONDARY INTAKE VALVE.",
        "STEP  8: Set DISTRIBUTION FLOW RATIO to",
        "         acceptable range: 60 - 75 percent.",
        "STEP  9: Engage FIELD EMITTER ARRAY.",
        "         (Set to ON position.)",
        "STEP 10: Verify CROSS-SYSTEM BALANCE.",
        "         (All three pressure/ratio values",
        "         must be within acceptable ranges.)",
        "STEP 11: Wait for RESONANCE LOCK.",
        "         Allow 8 seconds. Do not proceed early.",
        "STEP 12: Set OUTFLOW REGULATOR PRESSURE to",
        "         acceptable range: 80 - 95 Pa.",
        "STEP 13: Engage OUTFLOW CONDITIONER.",
        "         (Set to ON position.)",
        "STEP 14: Open OUTFLOW VALVE.",
        "STEP 15: DISENGAGE SAFETY LOCKOUT.",
        "         CRITICAL: This toggle must be set to",
        "         the OFF position, not ON.",
        "         (Refer to addendum 9.3-A regarding",
        "         the Safety Lockout inversion protocol.)",
        "STEP 16: Wait for COGITO STABILIZATION.",
        "         Allow 10 seconds. Final wait.", "",
        "After Step 16 completes, ENGAGE PNEUMA SUBSYSTEM",
        "button will become available.", "",
        "------------------------------------------------------",
        "ADDENDUM 9.3-A \u2014 SAFETY LOCKOUT NOTE", "",
        "The Safety Lockout toggle operates in INVERSE mode",
        "relative to standard Anchor System conventions.",
        "ON = Locked (prevents activation).",
        "OFF = Released (permits activation).",
        "Default hardware state is ON (locked).",
        "Step 15 requires setting it to OFF.", "",
        "------------------------------------------------------",
        "AUTHORIZATION:",
        "  ISSUED BY:  Anchor Systems Division",
        "  REFERENCE:  PA-1 Technical Corpus, Vol. 9",
        "------------------------------------------------------"
    };

    /**
     * docOpen gates the overlay and makes it swallow every left click. docScrollY is the text
     * offset in screen pixels, clamped by the wheel handler.
     */
    private boolean docOpen = false;
    private int docScrollY = 0;
    /** Tracks which document is currently open (NOUS_DOC, LOGOS_DOC, PNEUMA_DOC). */
    private String[] currentDoc = null;
    /**
     * Takes the three initial online states in NOUS, LOGOS, PNEUMA order, plus the routing
     * destinations as parallel arrays of NRI values and pair ids.
     */
    public PA1Screen(String agentAssetId, boolean nousActive, boolean logosActive,
                     boolean pneumaActive, int[] aaDestNRIs, String[] aaPairIds) {
        super(Component.m_237113_("PA-1"));
        this.agentAssetId = agentAssetId;
        this.subsystemActive = new boolean[]{nousActive, logosActive, pneumaActive};
        this.aaDestNRIs = aaDestNRIs;
        this.aaPairIds = aaPairIds;
    }

    // ======================================================================
    // Init
    // ======================================================================
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Restarts the intro timeline. modeEnterTime is aligned with it so the first fade-in also
        // counts from now.
        this.initTime = System.currentTimeMillis();
        this.modeEnterTime = initTime;
        if (this.f_96541_ != null) this.f_96541_.m_91397_().m_120186_();
        // Init NOUS gate types (switchable gates default to XOR)
        if (!nousGatesInit) {
            // The guard keeps the player's gate choices if this hook runs more than once on the
            // same screen object. Only the first run writes the defaults.
            nousGatesInit = true;
            for (int i = 0; i < NOUS_NODE_COUNT; i++)
                nousGateTypes[i] = NOUS_SWITCHABLE[i] ? G_XOR : NOUS_FIXED_TYPES[i];
            // Starting configuration of the switchable gates
            nousGateTypes[5] = G_XOR;
            // With these starting types the circuit evaluates false. Node 5 XORs two HIGH inputs
            // to FALSE, which makes AND node 8 FALSE, and FALSE then carries through nodes 10, 12,
            // 13 and 14.
            nousGateTypes[7] = G_AND;
            nousGateTypes[9] = G_AND;
            nousGateTypes[11] = G_AND;
        }
        // Evaluated here so node values are ready before the first NOUS frame. If the defaults
        // ever produced TRUE at node 14, this call would mark NOUS complete at once.
        evaluateCircuit();
    }

    @Override public boolean m_7043_() { return false; }

    // ======================================================================
    // SFX
    // ======================================================================
    private void playSFX(SoundEvent sound, float vol, float pitch) {
        // Both overloads do nothing while f_96541_ is null. The vol and pitch arguments are handed
        // to the sound factory in pitch, volume order.
        if (f_96541_ != null)
            f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(sound, pitch, vol));
    }
    private void playSFX(String soundName, float vol, float pitch) {
        if (f_96541_ != null) {
            // Builds the sound from a name in the qliphoth_protocol namespace, e.g. "click" gives
            // qliphoth_protocol:click.
            ResourceLocation loc = new ResourceLocation("qliphoth_protocol", soundName);
            f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvent.m_262824_(loc), pitch, vol));
        }
    }
    /**
     * Returns cur unchanged so the call can wrap a length. The click fires once per growth in
     * visible characters: counts 3, 3, 5 across three frames click on the first and third frames
     * only.
     */
    private int tyClick(int cur, int idx) {
        if (cur > vClicks[idx]) playSFX("click", 0.15f, 1.0f);
        vClicks[idx] = cur; return cur;
    }

    // ======================================================================
    // RENDER DISPATCH
    // ======================================================================
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        // Draws nothing until the screen has a positive size, since the layout below divides the
        // screen into panels and loops over its rows.
        if (this.f_96543_ <= 0 || this.f_96544_ <= 0) return;
        long time = System.currentTimeMillis();
        // uptime drives the intro timeline, while modeAge drives the current mode's fade-in.
        long uptime = time - initTime;
        long modeAge = time - modeEnterTime;

        // Opaque black base, extended 4 px past every edge so no gap shows at the borders.
        g.m_280509_(-4, -4, f_96543_ + 4, f_96544_ + 4, 0xFF000000);
        drawScanlines(g, time);

        // The intro draws without branding, mode content or the document overlay, and returns
        // before the mode switch. Scanlines and the vignette still apply.
        if (currentMode == MODE_VERIFY) {
            renderVerification(g, uptime, time);
            drawVignette(g);
            return;
        }

        drawLCorpBranding(g, time, modeAge);

        switch (currentMode) {
            case MODE_MAIN    -> renderMain(g, time, modeAge, mouseX, mouseY);
            case MODE_NOUS    -> renderNous(g, time, modeAge, mouseX, mouseY);
            case MODE_LOGOS   -> renderLogos(g, time, modeAge, mouseX, mouseY);
            case MODE_PNEUMA  -> renderPneuma(g, time, modeAge, mouseX, mouseY);
        }

        // The overlay is drawn after the mode content so it covers it. The vignette comes last so
        // it also darkens the edges of the overlay.
        if (docOpen) drawDocOverlay(g, time);
        drawVignette(g);
    }

    // ======================================================================
    // VERIFICATION
    // ======================================================================
    private void renderVerification(GuiGraphics g, long uptime, long time) {
        // Timeline in ms of uptime: the title fades in from 200 to 600, the separator from 600 to
        // 900, the scan lines start typing at 800, the cursor starts blinking after 3600, and at
        // 4200 the screen switches to the hub.
        int cx = f_96543_ / 2, cy = f_96544_ / 2;
        // Cursor blink: on for 350 ms, then off for 350 ms.
        boolean cursor = (time / 350) % 2 == 0;

        if (uptime > 200) {
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(1.5f, 1.5f, 1.0f);
            // fadeAlpha(uptime, 200, 400) ramps from 0 to 255 between 200 and 600 ms. At uptime
            // 400 it gives 127.
            int a = fadeAlpha(uptime, 200, 400);
            // drawCentered divides by the same 1.5 scale set two lines up, so cx and cy can stay
            // in screen coordinates.
            drawCentered(g, "PRIMARY ANCHOR \u2014 PA-1", cx, cy - 50, 1.5f, (a << 24) | WHITE);
            g.m_280168_().m_85849_();
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(0.7f, 0.7f, 1.0f);
            // The subtitle uses half the title's alpha, so it never goes above 127.
            drawCentered(g, "L\u00B7CORP PROPRIETARY INFRASTRUCTURE", cx, cy - 28, 0.7f,
                (a / 2 << 24) | 0x666666);
            g.m_280168_().m_85849_();
        }
        if (uptime > 600) {
            int a = fadeAlpha(uptime, 600, 300);
            g.m_280509_(cx - 120, cy - 18, cx + 120, cy - 17, (a << 24) | 0x333333);
        }
        // Identity scan
        long t = uptime - 800;
        if (t > 0) {
            if (!sfxV1) { playSFX(SoundEvents.f_11739_, 0.4f, 1.4f); sfxV1 = true; }
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(DS, DS, 1.0f);
            // Rows are laid out in scaled space. ya starts at the scaled form of cy - 10 and moves
            // 12 scaled units, which is 8.4 screen px, per row.
            int ya = (int)((cy - 10) / DS);
            String s1 = tw("> IDENTITY VERIFICATION REQUIRED", t, 10);
            drawAt(g, s1, (int)((cx-130)/DS), ya, 0xFFFFFFFF); tyClick(s1.length(), 0); ya += 12;
            if (t > 600) { String s2 = tw("SCANNING ASSET SIGNATURE...", t-600, 12);
                drawAt(g, s2, (int)((cx-130)/DS), ya, 0xAAAAAAAA); tyClick(s2.length(), 1); }
            // ya advances even when a row is not yet shown, so each row keeps its fixed slot and
            // later rows do not jump upward.
            ya += 12;
            if (t > 1400) {
                if (!sfxV2) { playSFX(SoundEvents.f_12012_, 0.3f, 0.8f); sfxV2 = true; }
                String s3 = tw("ASSET IDENTIFIER:  " + agentAssetId, t-1400, 14);
                drawAt(g, s3, (int)((cx-130)/DS), ya, 0xFFFFFFFF); tyClick(s3.length(), 2); }
            ya += 12;
            if (t > 2400) { String s4 = tw("AUTHORIZATION: GRANTED", t-2400, 15);
                drawAt(g, s4, (int)((cx-130)/DS), ya, 0xFFFFFFFF); tyClick(s4.length(), 3); }
            ya += 12;
            if (t > 3000) { String s5 = tw("ACCESS PERMITTED. ROUTING FUNCTIONS AVAILABLE.", t-3000, 12);
                drawAt(g, s5, (int)((cx-130)/DS), ya, 0xAAAAAAAA); tyClick(s5.length(), 4); }
            g.m_280168_().m_85849_();
        }
        // sfxV3 also guards the mode switch, so the switch and its sound happen only once.
        if (uptime > 4200 && !sfxV3) {
            playSFX(SoundEvents.f_11736_, 0.5f, 0.9f); sfxV3 = true;
            currentMode = MODE_MAIN; modeEnterTime = System.currentTimeMillis();
        }
        // Drawn in screen coordinates after the scaled block has ended, 30 px below the centre
        // line.
        if (cursor && uptime > 3600) g.m_280056_(f_96547_, "_", cx-130, cy+30, 0xFFFFFFFF, false);
    }

    // ======================================================================
    // BRANDING
    // ======================================================================
    private void drawLCorpBranding(GuiGraphics g, long time, long modeAge) {
        // Branding fades in again after every mode change over 400 ms, because modeAge is measured
        // from modeEnterTime.
        int alpha = fadeAlpha(modeAge, 0, 400);
        int topY = 4;
        drawLCorpLogo(g, 10, topY, alpha);
        // Title
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(1.3f, 1.3f, 1.0f);
        String title = "PRIMARY ANCHOR \u2014 PA-1";
        int tW = f_96547_.m_92895_(title);
        // Centres the title at the 1.3 scale. Half the screen width is converted to scaled units
        // before half the text width is subtracted; a width of 480 gives 184 - tW/2.
        int tX = (int)(f_96543_/2/1.3f) - tW/2;
        g.m_280056_(f_96547_, title, tX, (int)(topY/1.3f)+1, (alpha<<24)|WHITE, false);
        g.m_280168_().m_85849_();
        // Asset ID
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS, DS, 1.0f);
        // The asset id reaches at most 0x88 (136) at full fade and is right-aligned 10 px from the
        // right edge, measured in scaled space.
        int aA = (int)(0x88 * (alpha/255.0f));
        String assetStr = agentAssetId;
        int assetX = (int)((f_96543_-10)/DS) - f_96547_.m_92895_(assetStr);
        g.m_280056_(f_96547_, assetStr, assetX, (int)((topY+2)/DS), (aA<<24)|0xAAAAAA, false);
        g.m_280168_().m_85849_();
        // Separator
        int sepY = topY + 22;
        // alpha/5 keeps the separator faint, at most 51.
        g.m_280509_(8, sepY, f_96543_-8, sepY+1, ((alpha/5)<<24)|0x333333);
    }

    private void drawLCorpLogo(GuiGraphics g, int x, int y, int alpha) {
        // Draws a 52 x 18 outlined badge with a blocky L, a divider and two lines of small text.
        // All alphas scale with the caller's fade.
        int bA = (int)(0x88*(alpha/255.0f));
        int lA = (int)(0xCC*(alpha/255.0f));
        int bx=x, by=y, bw=52, bh=18;
        // Border
        g.m_280509_(bx,by,bx+bw,by+1,(bA<<24)|WHITE);
        g.m_280509_(bx,by+bh-1,bx+bw,by+bh,(bA<<24)|WHITE);
        g.m_280509_(bx,by,bx+1,by+bh,(bA<<24)|WHITE);
        g.m_280509_(bx+bw-1,by,bx+bw,by+bh,(bA<<24)|WHITE);
        // L
        int lx=bx+4, ly=by+3;
        g.m_280509_(lx,ly,lx+2,ly+10,(lA<<24)|WHITE);
        g.m_280509_(lx,ly+8,lx+7,ly+10,(lA<<24)|WHITE);
        g.m_280509_(bx+14,by+3,bx+15,by+bh-3,(bA/2<<24)|WHITE);
        // Text
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.6f,0.6f,1.0f);
        // sc undoes the 0.6 scale so the text lands at screen positions bx+16, by+5 and by+10.
        float sc=1.0f/0.6f;
        int tA=(int)(0xCC*(alpha/255.0f));
        g.m_280056_(f_96547_,"L\u00B7CORP",(int)((bx+16)*sc),(int)((by+5)*sc),(tA<<24)|WHITE,false);
        g.m_280056_(f_96547_,"PROPRIETARY",(int)((bx+16)*sc),(int)((by+10)*sc),(tA/2<<24)|0x666666,false);
        g.m_280168_().m_85849_();
    }

    // ======================================================================
    // MAIN OS
    // ======================================================================
    private void renderMain(GuiGraphics g, long time, long modeAge, int mouseX, int mouseY) {
        int alpha = fadeAlpha(modeAge, 0, 500);
        if (alpha <= 0) return;

        // This geometry must match handleMainClick, which rebuilds the same panel sizes and button
        // positions instead of caching them; changing one side alone breaks clicks. A 480 x 270
        // screen gives panelW 149, panels at x 8, 165 and 322, and panelH (int)(202*0.72) = 145.
        int contentY = 28;
        int contentH = f_96544_ - contentY - 40;
        int panelMargin = 8;
        int panelW = (f_96543_ - panelMargin * 4) / 3;
        int panelH = (int)(contentH * 0.72f);
        int[] panelX = {panelMargin, panelMargin*2+panelW, panelMargin*3+panelW*2};
        String[] names = {"NOUS", "LOGOS", "PNEUMA"};
        String[] subtitles = {"ROUTING MATRIX", "SIGNAL PROPAGATION", "COGITO DISTRIBUTION"};

        for (int i = 0; i < 3; i++)
            drawSubsystemPanel(g, panelX[i], contentY, panelW, panelH, names[i],
                subtitles[i], subsystemActive[i], i, time, alpha, mouseX, mouseY);

        // Routing is offered only when all three subsystems are online. Otherwise a faint hint
        // takes its place.
        boolean allOnline = subsystemActive[0] && subsystemActive[1] && subsystemActive[2];
        // The selector sits 10 px below the panels, and handleMainClick derives the same destY.
        int destY = contentY + panelH + 10;

        if (allOnline) {
            drawDestinationSelector(g, panelMargin, destY, f_96543_-panelMargin*2, time, alpha, mouseX, mouseY);
        } else {
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(DS, DS, 1.0f);
            int hA = (int)(0x44*(alpha/255.0f));
            String hint = "ALL SUBSYSTEMS MUST BE ONLINE TO ENABLE ROUTING";
            int hX = (int)(f_96543_/2/DS) - f_96547_.m_92895_(hint)/2;
            g.m_280056_(f_96547_, hint, hX, (int)(destY/DS), (hA<<24)|FAINT_WHITE, false);
            g.m_280168_().m_85849_();
        }

        // Status bar
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS, DS, 1.0f);
        // The status line sits 16 px above the bottom and reaches at most 0x55 alpha, so it stays
        // in the background.
        int sA = (int)(0x55*(alpha/255.0f));
        g.m_280056_(f_96547_, statusMsg, 11, (int)((f_96544_-16)/DS), (sA<<24)|DIM_WHITE, false);
        g.m_280168_().m_85849_();
    }

    private void drawSubsystemPanel(GuiGraphics g, int px, int py, int pw, int ph,
                                    String name, String subtitle, boolean active,
                                    int idx, long time, int masterAlpha, int mouseX, int mouseY) {
        // Draws one hub panel: frame, name, subtitle and ONLINE or OFFLINE state, then either
        // fixed readout lines or a cycling error code. Offline panels also get an INITIALIZE
        // button, whose position handleMainClick mirrors.
        int bA = (int)(0x55*(masterAlpha/255.0f));
        int fillA = (int)(0x08*(masterAlpha/255.0f));
        g.m_280509_(px,py,px+pw,py+ph,fillA<<24);
        g.m_280509_(px,py,px+pw,py+1,(bA<<24)|WHITE);
        g.m_280509_(px,py+ph-1,px+pw,py+ph,(bA<<24)|WHITE);
        g.m_280509_(px,py,px+1,py+ph,(bA<<24)|WHITE);
        g.m_280509_(px+pw-1,py,px+pw,py+ph,(bA<<24)|WHITE);
        drawCornerAccents(g, px, py, pw, ph, 6, (bA<<24)|WHITE);

        int dA = (int)(0xAA*(masterAlpha/255.0f));
        int fA = (int)(0x55*(masterAlpha/255.0f));

        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(1.2f, 1.2f, 1.0f);
        int nameX = (int)((px+pw/2)/1.2f) - f_96547_.m_92895_(name)/2;
        g.m_280056_(f_96547_, name, nameX, (int)((py+6)/1.2f), (dA<<24)|WHITE, false);
        g.m_280168_().m_85849_();

        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS, DS, 1.0f);
        int subX = (int)((px+pw/2)/DS) - f_96547_.m_92895_(subtitle)/2;
        g.m_280056_(f_96547_, subtitle, subX, (int)((py+20)/DS), (fA<<24)|FAINT_WHITE, false);

        String statusStr = active ? "ONLINE" : "OFFLINE";
        int statusCol = active ? WHITE : RED_WARN;
        // Offline status blinks every 600 ms between dA and 40% of it. The reassignment only
        // affects the status line drawn next.
        if (!active) { int flashA = (time/600)%2==0 ? dA : (int)(dA*0.4f); dA = flashA; statusCol = RED_WARN; }
        int stX = (int)((px+pw/2)/DS) - f_96547_.m_92895_(statusStr)/2;
        g.m_280056_(f_96547_, statusStr, stX, (int)((py+30)/DS), (dA<<24)|statusCol, false);

        if (active) {
            // Readout rows start 44 px down and step 11 scaled units apart, inside the DS block
            // still open from the subtitle.
            int rY = (int)((py+44)/DS);
            int rX = (int)((px+6)/DS);
            int rA = (int)(0x66*(masterAlpha/255.0f));
            // Each row pairs a label with a value, indexed by panel idx, so row r reads entries
            // r*2 and r*2+1.
            String[][] readouts = {
                {"ROUTING TABLES","ACTIVE","PATH COUNT","47","THROUGHPUT","98%"},
                {"PHASE LOCK","STABLE","CARRIER FREQ","3.0 Hz","SNR","43dB"},
                {"COGITO FLOW","NOMINAL","PRESSURE","52.4 Pa","TEMP","38.1 C"},
            };
            for (int r = 0; r < 3; r++)
                g.m_280056_(f_96547_, readouts[idx][r*2]+": "+readouts[idx][r*2+1],
                    rX, rY+r*11, (rA<<24)|DIM_WHITE, false);
        } else {
            // The error code advances every 1.5 s and is offset by 31 per panel so the panels show
            // different codes. % 4095 keeps it within three hex digits; a value of 10 shows as
            // ERR: 0x00A.
            long eCode = ((time/1500)+idx*31) % 4095;
            String errStr = String.format("ERR: 0x%03X", eCode);
            int eX = (int)((px+pw/2)/DS) - f_96547_.m_92895_(errStr)/2;
            g.m_280056_(f_96547_, errStr, eX, (int)((py+44)/DS), fA<<24|0xFF3333, false);
        }
        // Closes the DS block opened for the subtitle, which both the readout branch and the error
        // branch draw inside.
        g.m_280168_().m_85849_();

        // Initialize button (offline only)
        if (!active) {
            // The button width comes from the label text plus 12, and the button sits 22 px above
            // the panel bottom. handleMainClick rebuilds the same label to find the same box.
            String btnLabel = "[ INITIALIZE " + name + " ]";
            int btnW = f_96547_.m_92895_(btnLabel) + 12;
            int btnH = 14;
            int btnX = px + (pw-btnW)/2;
            int btnY = py + ph - 22;
            boolean hover = mouseX >= btnX && mouseX < btnX+btnW && mouseY >= btnY && mouseY < btnY+btnH;
            int btnBdrA = hover ? masterAlpha : (int)(masterAlpha*0.6f);
            // breath swings between 0 and 1 with a period of about 7.5 s, offset by idx radians so
            // the buttons pulse out of step. Without hover it sets the border to between 30% and
            // 55% of the fade, overriding the value above.
            float breath = 0.5f + 0.5f*(float)Math.sin(time/1200.0+idx);
            if (!hover) btnBdrA = (int)(masterAlpha*(0.3f+0.25f*breath));
            int btnCol = (btnBdrA<<24)|WHITE;
            g.m_280509_(btnX,btnY,btnX+btnW,btnY+btnH,(int)(0x10*(masterAlpha/255.0f))<<24|0xFFFFFF);
            g.m_280509_(btnX,btnY,btnX+btnW,btnY+1,btnCol);
            g.m_280509_(btnX,btnY+btnH-1,btnX+btnW,btnY+btnH,btnCol);
            g.m_280509_(btnX,btnY,btnX+1,btnY+btnH,btnCol);
            g.m_280509_(btnX+btnW-1,btnY,btnX+btnW,btnY+btnH,btnCol);
            drawCornerAccents(g,btnX,btnY,btnW,btnH,3,btnCol);
            g.m_280056_(f_96547_,btnLabel,btnX+(btnW-f_96547_.m_92895_(btnLabel))/2,btnY+(btnH-8)/2,btnCol,false);
        }
    }

    private void drawDestinationSelector(GuiGraphics g, int dx, int dy, int dw, long time,
                                          int masterAlpha, int mouseX, int mouseY) {
        int dA = (int)(0x88*(masterAlpha/255.0f));
        int bA = (int)(0x33*(masterAlpha/255.0f));
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS,DS,1.0f);
        g.m_280056_(f_96547_,"ROUTE TO:",(int)(dx/DS),(int)(dy/DS),(dA<<24)|WHITE,false);
        g.m_280168_().m_85849_();

        // Buttons are laid out left to right from dx, 14 px below the heading. This loop is
        // mirrored step for step in handleMainClick.
        int btnY = dy+14, btnH = 14, btnGap = 4, btnX = dx;
        for (int i = 0; i < Math.min(aaPairIds.length, 8); i++) {
            // The NRI is zero-padded to three digits, so 7 shows as NRI:007. aaDestNRIs is indexed
            // by the same i, so it needs at least as many entries as buttons shown.
            String label = "[ AA-"+aaPairIds[i]+"  NRI:"+String.format("%03d",aaDestNRIs[i])+" ]";
            int bw = f_96547_.m_92895_(label)+8;
            boolean hover = mouseX>=btnX && mouseX<btnX+bw && mouseY>=btnY && mouseY<btnY+btnH;
            boolean selected = (selectedDest==i);
            int btnBdrA = hover||selected ? masterAlpha : (int)(masterAlpha*0.5f);
            int btnCol = (btnBdrA<<24)|(selected?WHITE:0xAAAAAA);
            if (selected) g.m_280509_(btnX,btnY,btnX+bw,btnY+btnH,(int)(0x22*(masterAlpha/255.0f))<<24|0xFFFFFF);
            g.m_280509_(btnX,btnY,btnX+bw,btnY+1,btnCol);
            g.m_280509_(btnX,btnY+btnH-1,btnX+bw,btnY+btnH,btnCol);
            g.m_280509_(btnX,btnY,btnX+1,btnY+btnH,btnCol);
            g.m_280509_(btnX+bw-1,btnY,btnX+bw,btnY+btnH,btnCol);
            g.m_280056_(f_96547_,label,btnX+4,btnY+(btnH-8)/2,btnCol,false);
            btnX += bw+btnGap;
            // At most 8 buttons are drawn. After drawing the current button, the loop stops if the
            // next button would start within 60 px of the right edge.
            if (btnX+60 > dx+dw) break;
        }
        if (selectedDest >= 0) {
            // CONNECT appears only after a destination is chosen and is pinned to the right edge.
            // Its box is cached in destBounds for the click handler.
            String cLabel = connectClicked ? "[ ROUTING... ]" : "[ CONNECT ]";
            int cW = f_96547_.m_92895_(cLabel)+14, cH = 16;
            int cX = dx+dw-cW-2, cY = dy+10;
            destBounds[0]=cX; destBounds[1]=cY; destBounds[2]=cW; destBounds[3]=cH;
            boolean cHov = mouseX>=cX && mouseX<cX+cW && mouseY>=cY && mouseY<cY+cH;
            int cBdrA = cHov ? masterAlpha : (int)(masterAlpha*0.7f);
            int cCol = (cBdrA<<24)|WHITE;
            g.m_280509_(cX,cY,cX+cW,cY+cH,(int)(0x22*(masterAlpha/255.0f))<<24|0xFFFFFF);
            g.m_280509_(cX,cY,cX+cW,cY+1,cCol); g.m_280509_(cX,cY+cH-1,cX+cW,cY+cH,cCol);
            g.m_280509_(cX,cY,cX+1,cY+cH,cCol); g.m_280509_(cX+cW-1,cY,cX+cW,cY+cH,cCol);
            drawCornerAccents(g,cX,cY,cW,cH,4,cCol);
            g.m_280056_(f_96547_,cLabel,cX+(cW-f_96547_.m_92895_(cLabel))/2,cY+(cH-8)/2,cCol,false);
        }
    }

    // ======================================================================
    // NOUS SUBSYSTEM
    // ======================================================================
    private void renderNous(GuiGraphics g, long time, long modeAge, int mouseX, int mouseY) {
        int alpha = fadeAlpha(modeAge, 0, 400);
        if (alpha <= 0) return;

        int contentY = 28;
        int areaX = 8, areaY = contentY+2;
        int areaW = f_96543_-16, areaH = f_96544_-contentY-44;

        drawBackButton(g, areaX, areaY, time, alpha, mouseX, mouseY);
        drawDocumentTab(g, time, alpha, "PROCEDURE 9.1");

        if (nousComplete) {
            // The banner fades in at 3 alpha per ms, reaching full at 85 ms, and holds until 3000
            // ms. The first frame after that marks NOUS online and returns to the hub. At exactly
            // 3000 neither branch runs, so the switch waits one more frame.
            long ca = time - nousCompleteTime;
            if (ca < 3000) {
                String msg = "NOUS SUBSYSTEM ONLINE";
                int mA = (int)Math.min(255, ca*3);
                g.m_280168_().m_85836_();
                g.m_280168_().m_85841_(1.3f, 1.3f, 1.0f);
                int mX = (int)(f_96543_/2/1.3f) - f_96547_.m_92895_(msg)/2;
                g.m_280056_(f_96547_, msg, mX, (int)((areaY+8)/1.3f), (mA<<24)|WHITE, false);
                g.m_280168_().m_85849_();
            } else if (ca > 3000) {
                subsystemActive[0] = true;
                currentMode = MODE_MAIN; modeEnterTime = System.currentTimeMillis();
            }
        }

        // Circuit area: node coords + lines are in screen pixel coords.
        drawNousCircuit(g, areaX + 30, areaY + 18, areaW - 36, areaH - 24, time, alpha, mouseX, mouseY);

        // Output label
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS, DS, 1.0f);
        // Node 14 is the output. Its value comes from the latest evaluateCircuit, which runs at
        // setup and after every gate click.
        String outStr = "OUTPUT: " + (nousNodeVal[14] ? "TRUE" : "FALSE");
        int outCol = nousNodeVal[14] ? WHITE : RED_WARN;
        int outA = (int)(0xCC*(alpha/255.0f));
        g.m_280056_(f_96547_, outStr, (int)((f_96543_-80)/DS), (int)((f_96544_-28)/DS),
            (outA<<24)|outCol, false);
        g.m_280168_().m_85849_();
    }

    private void drawNousCircuit(GuiGraphics g, int aX, int aY, int aW, int aH,
                                  long time, int masterAlpha, int mouseX, int mouseY) {
        // Node box size in screen pixels
        int nodeW = 28, nodeH = 14;

        // Pre-compute positions in screen pixels
        int[] nx = new int[NOUS_NODE_COUNT];
        int[] ny = new int[NOUS_NODE_COUNT];
        // Fractional layout is converted to screen pixels on every frame, so the circuit follows
        // screen size changes. NX 0.52 in a 400 px area puts the node 208 px right of aX.
        for (int i = 0; i < NOUS_NODE_COUNT; i++) {
            nx[i] = aX + (int)(NOUS_NX[i] * aW);
            ny[i] = aY + (int)(NOUS_NY[i] * aH);
        }

        // Draw wires *before* nodes so nodes draw on top
        for (int i = 5; i < NOUS_NODE_COUNT; i++) {
            // Wires start at node 5 because nodes 0-4 are inputs with no sources. Each gate draws
            // two wires from the right edges of its sources: A goes to a port 2 px above the
            // gate's middle and B to one 2 px below.
            int ia = NOUS_IN_A[i], ib = NOUS_IN_B[i];
            if (ia < 0 || ib < 0) continue;
            boolean aV = nousNodeVal[ia], bV = nousNodeVal[ib];
            int wireA = (int)(0x44*(masterAlpha/255.0f));
            int wireB = (int)(0x44*(masterAlpha/255.0f));
            // Each wire brightens from 0x44 to 0xBB of the fade when its source node is TRUE.
            if (aV) wireA = (int)(0xBB*(masterAlpha/255.0f));
            if (bV) wireB = (int)(0xBB*(masterAlpha/255.0f));

            // Gate input side in screen pixels
            int gx = nx[i], gy = ny[i] + nodeH/2;
            int ax = nx[ia] + nodeW, ay = ny[ia] + nodeH/2;
            int bx = nx[ib] + nodeW, by = ny[ib] + nodeH/2;

            // Input A — goes to upper input port
            drawThinLine(g, ax, ay, gx, gy-2, (wireA<<24)|WHITE);
            // Input B — goes to lower input port
            drawThinLine(g, bx, by, gx, gy+2, (wireB<<24)|WHITE);
        }

        // Draw nodes (on top of wires)
        for (int i = 0; i < NOUS_NODE_COUNT; i++) {
            int nxp = nx[i], nyp = ny[i];
            boolean val = nousNodeVal[i];
            boolean sw = NOUS_SWITCHABLE[i];
            boolean isInput = NOUS_IS_INPUT[i];
            boolean isOutput = (i == 14);

            // TRUE nodes draw their text at alpha 0xDD and border at 0xFF; FALSE nodes use 0x44
            // and 0x66. Both are scaled by the fade.
            int nodeAlpha = (int)((val?0xDD:0x44)*(masterAlpha/255.0f));
            int borderAlpha = (int)((val?0xFF:0x66)*(masterAlpha/255.0f));

            // Output node is bigger
            int nw = isOutput ? 32 : nodeW;
            int nh = isOutput ? 18 : nodeH;

            // Hover glow
            boolean hover = mouseX>=nxp && mouseX<nxp+nw && mouseY>=nyp && mouseY<nyp+nh;
            // Hover raises a switchable node's border alpha by half, capped at 255, so 0x66 at
            // full fade becomes 153.
            if (sw && hover) borderAlpha = Math.min(255, (int)(borderAlpha*1.5f));

            // Store bounds
            nousNodeBounds[i][0] = nxp;
            nousNodeBounds[i][1] = nyp;
            nousNodeBounds[i][2] = nw;
            nousNodeBounds[i][3] = nh;

            // Background
            int bgA = (int)(0x15*(masterAlpha/255.0f));
            g.m_280509_(nxp,nyp,nxp+nw,nyp+nh,bgA<<24);

            // Border
            int bColor = (borderAlpha<<24)|(sw?WHITE:0x666666);
            g.m_280509_(nxp,nyp,nxp+nw,nyp+1,bColor);
            g.m_280509_(nxp,nyp+nh-1,nxp+nw,nyp+nh,bColor);
            g.m_280509_(nxp,nyp,nxp+1,nyp+nh,bColor);
            g.m_280509_(nxp+nw-1,nyp,nxp+nw,nyp+nh,bColor);

            if (sw) drawCornerAccents(g,nxp,nyp,nw,nh,3,bColor);

            // Label text drawn at 0.6 scale; positions are pre-divided by the scale.
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(0.6f, 0.6f, 1.0f);
            float sc = 1.0f / 0.6f;  // ~1.67 inverse factor
            String label;
            if (isInput) {
                // Input labels show the index and the level, e.g. I0 H or I2 L.
                label = "I" + i + (NOUS_INPUT_VAL[i] ? " H" : " L");
            } else if (isOutput) {
                label = "OUT";
            } else {
                label = GATE_NAMES[nousGateTypes[i]];
            }
            // Center of node in inverse-scaled space
            int lx = (int)(nxp * sc) + (int)((nw * sc) / 2.0f) - f_96547_.m_92895_(label) / 2;
            int ly = (int)(nyp * sc) + (int)((nh * sc) / 2.0f) - 5;
            g.m_280056_(f_96547_, label, lx, ly, (nodeAlpha<<24)|WHITE, false);
            g.m_280168_().m_85849_();

            // Output glow
            if (isOutput && val) {
                // The output glow pulses with a period of about 2.5 s, with alpha between 0 and
                // 0x22 of the fade. It is drawn after the node, so it overlays it.
                float pulse = 0.5f + 0.5f*(float)Math.sin(time/400.0);
                int glowA = (int)(0x22*pulse*(masterAlpha/255.0f));
                g.m_280509_(nxp-2, nyp-2, nxp+nw+2, nyp+nh+2, (glowA<<24)|WHITE);
            }
        }
    }

    /**
     * Recomputes every node in index order; because each gate's sources have lower indices, one
     * pass gives final values. Sources that are -1 or out of range read as FALSE, and unknown type
     * codes give FALSE. The first time node 14 reaches TRUE, nousComplete latches and the success
     * sounds play; later calls cannot trigger them again.
     */
    private void evaluateCircuit() {
        for (int i = 0; i < NOUS_NODE_COUNT; i++) {
            if (NOUS_IS_INPUT[i]) { nousNodeVal[i] = NOUS_INPUT_VAL[i]; continue; }
            int ia = NOUS_IN_A[i], ib = NOUS_IN_B[i];
            boolean a = (ia>=0 && ia<NOUS_NODE_COUNT) ? nousNodeVal[ia] : false;
            boolean b = (ib>=0 && ib<NOUS_NODE_COUNT) ? nousNodeVal[ib] : false;
            // Fixed nodes always evaluate with NOUS_FIXED_TYPES. However, the labels of gates
            // other than the output are read from nousGateTypes, so the two tables must agree for
            // fixed gates.
            int gt = NOUS_SWITCHABLE[i] ? nousGateTypes[i] : NOUS_FIXED_TYPES[i];
            switch (gt) {
                case G_AND -> nousNodeVal[i] = a && b;
                case G_OR  -> nousNodeVal[i] = a || b;
                case G_XOR -> nousNodeVal[i] = a ^ b;
                default    -> nousNodeVal[i] = false;
            }
        }
        if (nousNodeVal[14] && !nousComplete) {
            nousComplete = true; nousCompleteTime = System.currentTimeMillis();
            playSFX(SoundEvents.f_11736_, 0.6f, 0.9f);
            playSFX(SoundEvents.f_11871_, 0.4f, 1.2f);
        }
    }

    // ======================================================================
    // LOGOS SUBSYSTEM — SIGNAL PROPAGATION
    // ======================================================================
    private void renderLogos(GuiGraphics g, long time, long modeAge, int mouseX, int mouseY) {
        int alpha = fadeAlpha(modeAge, 0, 400);
        if (alpha <= 0) return;

        int contentY = 30;
        drawBackButton(g, 8, contentY, time, alpha, mouseX, mouseY);
        drawDocumentTab(g, time, alpha, "PROCEDURE 9.2");

        if (logosComplete) {
            // Once complete, the banner holds for 3000 ms, and the first frame at or after that
            // marks LOGOS online and returns to the hub. The controls keep drawing under the
            // banner until then.
            long ca = time - logosCompleteTime;
            if (ca < 3000) {
                g.m_280168_().m_85836_();
                g.m_280168_().m_85841_(1.3f, 1.3f, 1.0f);
                String msg = "LOGOS SUBSYSTEM ONLINE";
                int mX = (int)(f_96543_/2/1.3f) - f_96547_.m_92895_(msg)/2;
                g.m_280056_(f_96547_, msg, mX, (int)((contentY+6)/1.3f),
                    (int)Math.min(255,ca*3)<<24|WHITE, false);
                g.m_280168_().m_85849_();
            } else {
                subsystemActive[1] = true;
                currentMode = MODE_MAIN; modeEnterTime = System.currentTimeMillis();
            }
        }

        // Top section: oscilloscope + controls
        int oscX = 8;
        int oscY = contentY + 18;
        // The scope takes 55% of the width and 42% of the height. g_logosControlClick and
        // g_logosScrollAdjust assume the control column starts at 8 + 55% + 8 and that oscY is 48
        // (contentY 30 + 18), so these numbers must change together.
        int oscW = (int)(f_96543_ * 0.55f);
        int oscH = (int)(f_96544_ * 0.42f);

        // Draw oscilloscope panel
        drawLogosOscilloscope(g, oscX, oscY, oscW, oscH, time, alpha);

        // Draw per-channel controls
        int ctrlX = oscX + oscW + 8;
        int ctrlW = f_96543_ - ctrlX - 8;
        drawLogosControls(g, ctrlX, oscY, ctrlW, oscH + 40, time, alpha, mouseX, mouseY);

        // Phase lock status
        checkLogosLock();
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS,DS,1.0f);
        // The lock state is rechecked on every frame as well as after each adjustment, so this
        // label always reflects the current settings.
        String lockStr = logosLocked ? "PHASE LOCK: ACQUIRED" : "PHASE LOCK: SEARCHING";
        int lockA = (int)(0xCC*(alpha/255.0f));
        int lockC = logosLocked ? WHITE : RED_WARN;
        // While searching, the label blinks every 600 ms between full alpha and a third of it.
        if (!logosLocked) lockA = (time/600)%2==0 ? lockA : lockA/3;
        g.m_280056_(f_96547_, lockStr, (int)(oscX/DS), (int)((oscY+oscH+8)/DS), (lockA<<24)|lockC, false);
        g.m_280168_().m_85849_();
    }

    private void drawLogosOscilloscope(GuiGraphics g, int oscX, int oscY, int oscW, int oscH,
                                        long time, int masterAlpha) {
        // Panel background
        int bA = (int)(0x44*(masterAlpha/255.0f));
        // The scope background is a fixed 0x0A black fill that does not fade, behind a frame that
        // fades with the mode.
        g.m_280509_(oscX,oscY,oscX+oscW,oscY+oscH,0x0A000000);
        g.m_280509_(oscX,oscY,oscX+oscW,oscY+1,(bA<<24)|WHITE);
        g.m_280509_(oscX,oscY+oscH,oscX+oscW,oscY+oscH+1,(bA<<24)|WHITE);
        g.m_280509_(oscX,oscY,oscX+1,oscY+oscH+1,(bA<<24)|WHITE);
        g.m_280509_(oscX+oscW-1,oscY,oscX+oscW,oscY+oscH+1,(bA<<24)|WHITE);
        drawCornerAccents(g,oscX,oscY,oscW,oscH,5,(bA<<24)|WHITE);

        // Clip region for scope content
        g.m_280588_(oscX+1, oscY+1, oscX+oscW-1, oscY+oscH);

        // Traces and grid are centred on this row. Positive sine values move downward, because
        // screen y grows downward.
        int centerY = oscY + oscH/2;

        // Grid lines — horizontal center + vertical divisions
        int gridA = (int)(0x18*(masterAlpha/255.0f));
        // Horizontal center line
        for (int x = oscX+2; x < oscX+oscW-2; x += 6) {
            g.m_280509_(x, centerY, x+4, centerY+1, (gridA<<24)|WHITE);
        }
        // Vertical divisions
        for (int i = 1; i < 5; i++) {
            // Four vertical dashed lines at fifths of the width, each with a small cross where it
            // meets the centre line.
            int gx = oscX + i*oscW/5;
            for (int y = oscY+4; y < oscY+oscH-4; y += 5) {
                g.m_280509_(gx, y, gx+1, y+3, (gridA<<24)|WHITE);
            }
            // Small + at intersections
            g.m_280509_(gx-3, centerY, gx+4, centerY+1, (gridA*2<<24)|WHITE);
            g.m_280509_(gx, centerY-3, gx+1, centerY+4, (gridA*2<<24)|WHITE);
        }

        // Draw 3 channel traces, one color per channel
        int[][] chanColors = {
            {255,255,255}, {255,200,200}, {200,200,255}
        };
        // Each channel is drawn as several slightly phase-shifted, drifting traces
        int numTraces = 6; // number of layered traces per channel
        for (int ch = 0; ch < 3; ch++) {
            // The settings map directly onto the wave. Phase in degrees becomes the start angle,
            // freq is the number of full cycles across the width, and amp scales 7% of the height,
            // so amp 3 on a 100 px scope gives a 21 px peak.
            float phase = (float)Math.toRadians(logosPhase[ch]);
            float freq = logosFreq[ch];
            // Amplitude in pixels: logosAmp 1-5 maps to oscH*0.07 to oscH*0.35
            float amp = logosAmp[ch] * (oscH * 0.07f);

            int[] cc = chanColors[ch];
            // Later traces are drawn brighter
            for (int tr = 0; tr < numTraces; tr++) {
                // Each of the six layered traces is shifted 0.15 rad further than the last, and
                // all of them drift by one radian every 6 s. Alpha rises from 24 to 64 of 255
                // across the layers.
                float trPhase = phase + tr * 0.15f + (float)(time / 6000.0);
                int ta = (int)((24 + tr * 8) * (masterAlpha/255.0f));
                int color = (ta << 24) | (cc[0] << 16) | (cc[1] << 8) | cc[2];
                int prevX = -1, prevY = -1;
                for (int px = 0; px < oscW - 2; px++) {
                    // xn runs from 0 at the left edge to 1 at px = oscW - 3, the last column
                    // drawn.
                    float xn = (float)px / (oscW - 3); // 0..1
                    float yVal = amp * (float)Math.sin(xn * Math.PI * 2.0 * freq + trPhase);
                    int dx = oscX + 1 + px;
                    int dy = centerY + (int)yVal;
                    // Points outside the scope leave a gap by resetting prevX. Inside, a line
                    // joins the point to the previous one unless the vertical jump is half the
                    // height or more, in which case a single pixel is drawn.
                    if (dy >= oscY+1 && dy < oscY+oscH-1) {
                        if (prevX >= 0 && Math.abs(dy-prevY) < oscH/2)
                            drawThinLine(g, prevX, prevY, dx, dy, color);
                        else
                            g.m_280509_(dx, dy, dx+1, dy+1, color);
                        prevX = dx; prevY = dy;
                    } else prevX = -1;
                }
            }
        }

        // Phase lock indicator
        if (logosLocked) {
            // The LOCK badge pulses between 0.2 and 1.0 of 0xCC with a period of about 2.5 s.
            float fp = 0.6f + 0.4f*(float)Math.sin(time/400.0);
            int fpA = (int)(0xCC*fp*(masterAlpha/255.0f));
            g.m_280509_(oscX+oscW-50, oscY+2, oscX+oscW-2, oscY+12,
                (int)(0x22*(masterAlpha/255.0f))<<24);
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(0.6f,0.6f,1.0f);
            g.m_280056_(f_96547_,"LOCK",(int)((oscX+oscW-48)/0.6f),(int)((oscY+4)/0.6f),
                (fpA<<24)|WHITE,false);
            g.m_280168_().m_85849_();
        }

        g.m_280618_(); // disable scissor
    }

    private void drawLogosControls(GuiGraphics g, int cx, int cy, int cw, int ch,
                                    long time, int alpha, int mouseX, int mouseY) {
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS,DS,1.0f);
        int dA = (int)(0x88*(alpha/255.0f));
        int fA = (int)(0x44*(alpha/255.0f));

        // Column layout: 3 channels, each with PHASE / FREQ / AMP
        String[] chNames = {"CH-1", "CH-2", "CH-3"};
        // Column width in scaled units: the panel width minus 4, converted to scaled space and
        // split in three. Rows step 14 after headers and values and 10 after labels. The click and
        // scroll handlers hard-code the resulting value rows, at screen y 64, 81 and 98 when the
        // panel starts at 48.
        int colW = (int)((cw - 4) / DS) / 3;

        for (int chan = 0; chan < 3; chan++) {
            int colX = (int)(cx/DS) + chan * colW;
            int colY = (int)(cy/DS);

            // Channel header
            g.m_280056_(f_96547_, chNames[chan], colX, colY, (dA<<24)|WHITE, false);
            colY += 14;

            // Phase control (knob label)
            g.m_280056_(f_96547_, "PHASE", colX, colY, (fA<<24)|FAINT_WHITE, false);
            colY += 10;
            String phaseStr = logosPhase[chan] + "\u00B0";
            boolean phaseHov = false;
            g.m_280056_(f_96547_, "< " + phaseStr + " >", colX, colY,
                (dA<<24)|WHITE, false);
            colY += 14;

            // Frequency
            g.m_280056_(f_96547_, "FREQ", colX, colY, (fA<<24)|FAINT_WHITE, false);
            colY += 10;
            // Frequency and amplitude show red unless they equal 3 exactly, the same value as
            // LOGOS_TARGET_FREQ and LOGOS_TARGET_AMP.
            boolean freqOk = logosFreq[chan] == 3;
            g.m_280056_(f_96547_, "< " + logosFreq[chan] + " >", colX, colY,
                (dA<<24)|(freqOk ? WHITE : RED_WARN), false);
            colY += 14;

            // Amplitude
            g.m_280056_(f_96547_, "AMP", colX, colY, (fA<<24)|FAINT_WHITE, false);
            colY += 10;
            boolean ampOk = logosAmp[chan] == 3;
            g.m_280056_(f_96547_, "< " + logosAmp[chan] + " >", colX, colY,
                (dA<<24)|(ampOk ? WHITE : RED_WARN), false);
            colY += 14;

            // Show target phase diff hint below CH2 and CH3
            if (chan > 0) {
                // The difference is normalised into 0-359 even when CH-1 is ahead: CH-1 at 350 and
                // CH-2 at 110 give (110-350)%360 = -240, and +360 then %360 gives 120. The error
                // is the shorter way round the circle, so a difference of 236 against 240 counts
                // as 4.
                int diff = ((logosPhase[chan] - logosPhase[0]) % 360 + 360) % 360;
                int target = (chan == 1) ? LOGOS_TARGET_PHASE_21 : LOGOS_TARGET_PHASE_31;
                int err = Math.min(Math.abs(diff - target), 360 - Math.abs(diff - target));
                boolean pOk = err <= LOGOS_TOLERANCE;
                g.m_280056_(f_96547_, "DIFF: " + diff + "\u00B0 " + (pOk ? "OK" : "ERR"),
                    colX, colY, (fA<<24)|(pOk ? WHITE : RED_WARN), false);
            }
        }

        // Bottom instructions
        int iy = (int)((cy + ch - 30) / DS);
        g.m_280056_(f_96547_, "CLICK < / > TO ADJUST. SCROLL WHEN HOVERING.",
            (int)(cx/DS), iy, (fA<<24)|FAINT_WHITE, false);
        g.m_280168_().m_85849_();
    }

    /**
     * Uses the same hit grid as g_logosControlClick but takes the direction from the wheel instead
     * of the click side. It returns after the first cell it changes. Each cell is a third of the
     * control width wide and an 8 px band around one value row.
     */
    private void g_logosScrollAdjust(int mx, int my, int dir) {
        // Determine which column / row the mouse is over and adjust accordingly
        int cy = 48;
        int ctrlX = 8 + (int)(f_96543_ * 0.55f) + 8;
        int ctrlW = f_96543_ - ctrlX - 8;
        int colW = ctrlW / 3;
        // These y values are the screen positions of the PHASE, FREQ and AMP value lines: 48 +
        // 24×0.7 truncates to 64, and the next two rows come out at 81 and 98.
        int[] rowScreenY = {
            (int)(cy + 24 * DS),
            (int)(cy + 48 * DS),
            (int)(cy + 72 * DS)
        };

        for (int ch = 0; ch < 3; ch++) {
            int colScreenX = ctrlX + ch * colW;
            for (int row = 0; row < 3; row++) {
                int ry = rowScreenY[row];
                if (mx >= colScreenX && mx < colScreenX + colW && my >= ry - 2 && my < ry + 6) {
                    switch (row) {
                        // Phase moves 5 degrees per step and wraps, so 0 stepped down gives (0 - 5
                        // + 360) % 360 = 355. Frequency clamps to 1-9 and amplitude to 1-5.
                        case 0: logosPhase[ch] = (logosPhase[ch] + dir*5 + 360) % 360; break;
                        case 1: logosFreq[ch] = Math.max(1, Math.min(9, logosFreq[ch] + dir)); break;
                        case 2: logosAmp[ch] = Math.max(1, Math.min(5, logosAmp[ch] + dir)); break;
                    }
                    playSFX("click", 0.12f, 1.2f);
                    checkLogosLock();
                    return;
                }
            }
        }
    }

    /**
     * Lock needs all three frequencies and amplitudes on target and both phase differences within
     * tolerance; the starting values fail on CH-2 frequency 5, CH-3 amplitude 5 and a CH-3
     * difference of 200 against 240. The sound plays only when the lock changes from false to
     * true, and completion is latched, with its time, on the first lock.
     */
    private void checkLogosLock() {
        // Check frequency matches
        boolean freqOk = logosFreq[0] == LOGOS_TARGET_FREQ
                      && logosFreq[1] == LOGOS_TARGET_FREQ
                      && logosFreq[2] == LOGOS_TARGET_FREQ;
        // Check amplitude matches
        boolean ampOk = logosAmp[0] == LOGOS_TARGET_AMP
                     && logosAmp[1] == LOGOS_TARGET_AMP
                     && logosAmp[2] == LOGOS_TARGET_AMP;
        // Check phase DIFFERENTIALS relative to ch1
        int d21 = ((logosPhase[1] - logosPhase[0]) % 360 + 360) % 360;
        int d31 = ((logosPhase[2] - logosPhase[0]) % 360 + 360) % 360;
        int e21 = Math.min(Math.abs(d21 - LOGOS_TARGET_PHASE_21), 360 - Math.abs(d21 - LOGOS_TARGET_PHASE_21));
        int e31 = Math.min(Math.abs(d31 - LOGOS_TARGET_PHASE_31), 360 - Math.abs(d31 - LOGOS_TARGET_PHASE_31));
        boolean phaseOk = e21 <= LOGOS_TOLERANCE && e31 <= LOGOS_TOLERANCE;

        boolean prev = logosLocked;
        logosLocked = freqOk && ampOk && phaseOk;
        if (logosLocked && !prev) playSFX(SoundEvents.f_11736_, 0.5f, 1.1f);
        if (logosLocked && !logosComplete) {
            logosComplete = true;
            logosCompleteTime = System.currentTimeMillis();
        }
    }

    // ======================================================================
    // PNEUMA SUBSYSTEM
    // ======================================================================
    private void renderPneuma(GuiGraphics g, long time, long modeAge, int mX, int mY) {
        int alpha = fadeAlpha(modeAge, 0, 400);
        if (alpha <= 0) return;

        drawBackButton(g, 8, 30, time, alpha, mX, mY);
        drawDocumentTab(g, time, alpha, "PROCEDURE 9.3");

        // Completion takes over the mode. The step controls are no longer drawn, and after 3000 ms
        // PNEUMA is marked online and the hub returns.
        if (pneumaComplete) {
            long ca = time - pneumaCompleteTime;
            if (ca < 3000) {
                g.m_280168_().m_85836_();
                g.m_280168_().m_85841_(1.3f, 1.3f, 1.0f);
                String msg = "PNEUMA SUBSYSTEM ONLINE";
                g.m_280056_(f_96547_, msg, (int)(f_96543_/2/1.3f)-f_96547_.m_92895_(msg)/2,
                    (int)(f_96544_/2/1.3f), (int)Math.min(255,ca*3)<<24|WHITE, false);
                g.m_280168_().m_85849_();
            } else {
                subsystemActive[2] = true;
                currentMode = MODE_MAIN; modeEnterTime = System.currentTimeMillis();
            }
            return;
        }

        // During a failure the step controls are hidden and a red fill fades from 0x55 to 0 over
        // 1800 ms. The first frame after that clears the flag and resets the sequence, so any
        // failure returns to step 0, which the document calls STEP 1.
        if (pneumaFailed) {
            long fa = time - pneumaFailTime;
            if (fa < 1800) {
                int fA = (int)(0x55*(1.0f-fa/1800.0f));
                g.m_280509_(0,0,f_96543_,f_96544_,fA<<24|RED_WARN);
                g.m_280168_().m_85836_();
                g.m_280168_().m_85841_(DS,DS,1.0f);
                String msg = "SEQUENCE VIOLATION \u2014 RESETTING";
                g.m_280056_(f_96547_, msg, (int)(f_96543_/2/DS)-f_96547_.m_92895_(msg)/2,
                    (int)(f_96544_/2/DS), 0xFFFF3333, false);
                g.m_280168_().m_85849_();
            } else { pneumaFailed = false; resetPneuma(); }
            return;
        }

        // Timer tick
        if (pneumaTimerRunning && pneumaStep < PNEUMA_STEPS) {
            int[] def = PNEUMA_STEP_DEF[pneumaStep];
            if (def[0] == PS_TIMER) {
                // Timer steps advance from this render method, not from input: 6000 ms after
                // START, step 4 advances. The check runs only here, and only after the fade-in has
                // begun. If the player leaves the mode, a finished timer therefore advances
                // shortly after returning.
                float prog = (float)(time - pneumaTimerStart) / pneumaTimerDuration;
                if (prog >= 1.0f) { pneumaTimerRunning = false; advancePneuma(); }
            }
        }

        int panY = 32;
        // Three equal columns across the width minus 16. A width of 480 gives colW 154, with
        // controls 148 px wide at x 10, 164 and 318.
        int colW = (f_96543_-16)/3;
        int cw = colW-6;
        int c0x = 10, c1x = 8+colW+2, c2x = 8+colW*2+2;

        // Dividers
        int dA = (int)(0x1A*(alpha/255.0f));
        g.m_280509_(8+colW,panY,8+colW+1,f_96544_-16,(dA<<24)|WHITE);
        g.m_280509_(8+colW*2,panY,8+colW*2+1,f_96544_-16,(dA<<24)|WHITE);

        // Column headers
        drawPCtrlHeader(g,c0x,panY+2,cw,"PRIMARY INTAKE",alpha);
        drawPCtrlHeader(g,c1x,panY+2,cw,"SECONDARY / DISTRIBUTION",alpha);
        drawPCtrlHeader(g,c2x,panY+2,cw,"OUTFLOW / SAFETY",alpha);

        // Column 0: steps 0-4
        int y = panY+13;
        // Each control returns its bottom y, and 5 px are added between controls, so the columns
        // stack without fixed row heights.
        for (int s = 0; s <= 4; s++)
            y = drawPneumaControl(g,c0x,y,cw,s,time,alpha,mX,mY)+5;

        // Column 1: steps 5-10
        y = panY+13;
        for (int s = 5; s <= 10; s++)
            y = drawPneumaControl(g,c1x,y,cw,s,time,alpha,mX,mY)+5;

        // Column 2: steps 11-15, then the engage button
        y = panY+13;
        for (int s = 11; s <= 15; s++)
            y = drawPneumaControl(g,c2x,y,cw,s,time,alpha,mX,mY)+5;
        // The engage control follows the last step in the third column. Its box is stored at index
        // 16 of pneumaCtrlBounds.
        drawPneumaEngageCtrl(g,c2x,y,cw,time,alpha,mX,mY);
    }

    private void drawPCtrlHeader(GuiGraphics g,int x,int y,int w,String label,int alpha) {
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.55f, 0.55f, 1.0f);
        int hA = (int)(0x40*(alpha/255.0f));
        // Centres the header over the column at the 0.55 scale, with alpha 0x40 of the fade.
        int lx = (int)((x+w/2)/0.55f) - f_96547_.m_92895_(label)/2;
        g.m_280056_(f_96547_,label,lx,(int)(y/0.55f),(hA<<24)|WHITE,false);
        g.m_280168_().m_85849_();
    }

    private int drawPneumaControl(GuiGraphics g, int x, int y, int w, int s,
                                   long time, int mA, int mX, int mY) {
        // Dispatches on the step kind and returns the control's bottom edge. Alpha marks progress:
        // the current step draws at the full fade, done steps at 45% and later steps at 25%, which
        // is 114 and 63 at full fade.
        int[] def = PNEUMA_STEP_DEF[s];
        boolean done = s < pneumaStep;
        boolean cur = s == pneumaStep;
        int sA = done ? (int)(mA*0.45f) : cur ? mA : (int)(mA*0.25f);
        return switch (def[0]) {
            case PS_SLIDER -> drawPCtrlSlider(g,x,y,w,s,sA,mA,done,cur,mX,mY);
            case PS_BUTTON, PS_VERIFY -> drawPCtrlButton(g,x,y,w,s,sA,done,cur,mX,mY);
            case PS_TOGGLE -> drawPCtrlToggle(g,x,y,w,s,sA,done,cur,mX,mY);
            case PS_TIMER -> drawPCtrlTimer(g,x,y,w,s,sA,mA,time,done,cur,mX,mY);
            default -> y+14;
        };
    }

    private int drawPCtrlSlider(GuiGraphics g,int x,int y,int w,int s,int sA,int mA,
                                 boolean done,boolean cur,int mX,int mY) {
        int[] def = PNEUMA_STEP_DEF[s];
        int sIdx = def[1];
        // Range bounds are stored in tenths, so def values 400 and 600 become 40.0 and 60.0. val
        // is the live slider value on the 0-100 scale.
        float min=def[2]/10f, max=def[3]/10f, val=pneumaSliders[sIdx];
        boolean inRange = val>=min && val<=max;

        // Label
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS,DS,1.0f);
        g.m_280056_(f_96547_,PNEUMA_STEP_LABELS[s],(int)(x/DS),(int)(y/DS),(sA<<24)|WHITE,false);
        // Done sliders show SET instead of a number. A pending slider whose value is out of range
        // shows its value in red at 60% alpha.
        String vs = done ? "SET" : String.format("%.1f",val);
        int vA = (!inRange&&!done) ? (int)(sA*0.6f) : sA;
        g.m_280056_(f_96547_,vs,(int)((x+w-28)/DS),(int)(y/DS),(vA<<24)|(!inRange&&!done?RED_WARN:WHITE),false);
        g.m_280168_().m_85849_();

        // Slider track
        int ty = y+10, th = 8;
        int bA = (int)(0x0E*(mA/255.0f));
        g.m_280509_(x,ty,x+w,ty+th,(bA<<24)|WHITE);
        g.m_280509_(x,ty,x+w,ty+1,(sA<<24)|WHITE);
        g.m_280509_(x,ty+th-1,x+w,ty+th,(sA<<24)|WHITE);
        g.m_280509_(x,ty,x+1,ty+th,(sA<<24)|WHITE);
        g.m_280509_(x+w-1,ty,x+w,ty+th,(sA<<24)|WHITE);

        // Range overlay
        int rx=x+(int)(min/100.0f*(w-8));
        int rw=(int)((max-min)/100.0f*(w-8));
        g.m_280509_(rx,ty+1,rx+rw,ty+th-1,(int)(0x1E*(mA/255.0f))<<24|WHITE);

        // Thumb
        if (!done) {
            float tf=Math.min(1.0f,val/100.0f);
            int thumbX=x+(int)(tf*(w-8));
            g.m_280509_(thumbX,ty-2,thumbX+8,ty+th+2,(int)(0xCC*(mA/255.0f))<<24|WHITE);
        }

        // Min/max labels
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.55f,0.55f,1.0f);
        int scA = (int)(0x44*(mA/255.0f));
        g.m_280056_(f_96547_,String.format("%.0f",min),(int)(x/0.55f),(int)((ty+th+2)/0.55f),(scA<<24)|WHITE,false);
        String mxs=String.format("%.0f",max);
        g.m_280056_(f_96547_,mxs,(int)((x+w-f_96547_.m_92895_(mxs))/0.55f),(int)((ty+th+2)/0.55f),(scA<<24)|WHITE,false);
        g.m_280168_().m_85849_();

        // Store bounds
        pneumaCtrlBounds[s][0]=x; pneumaCtrlBounds[s][1]=ty-2;
        pneumaCtrlBounds[s][2]=w; pneumaCtrlBounds[s][3]=th+4;
        // Also store slider bounds for drag
        pneumaSliderBounds[sIdx][0]=x; pneumaSliderBounds[sIdx][1]=ty;
        pneumaSliderBounds[sIdx][2]=w; pneumaSliderBounds[sIdx][3]=th;

        // The returned height covers the label row, the track and the min/max labels below it: 10
        // + 8 + 3 + 8 = 29 px below y.
        return ty+th+3+8;
    }

    private int drawPCtrlButton(GuiGraphics g,int x,int y,int w,int s,int sA,
                                 boolean done,boolean cur,int mX,int mY) {
        String raw = PNEUMA_STEP_LABELS[s];
        // Done buttons read "[OK] label", while pending ones show the label in brackets.
        String lbl = done ? "[OK] "+raw : "[ "+raw+" ]";
        // Truncate if needed, three letters more each pass, down to four
        while (f_96547_.m_92895_(lbl)>w-2 && raw.length()>4) {
            // The .. marker is added only once trimming begins. raw never drops below four
            // characters, which also guarantees the loop ends.
            raw = raw.substring(0,Math.max(4,raw.length()-3));
            lbl = done ? "[OK] "+raw+".." : "[ "+raw+".. ]";
        }
        int bH=14;
        // Hover only highlights the current step's button. Other buttons stay at 80% of their step
        // alpha.
        boolean hov = cur && mX>=x && mX<x+w && mY>=y && mY<y+bH;
        int btnAlpha = hov ? sA : (int)(sA*0.8f);
        int bCol = (btnAlpha<<24)|(done?FAINT_WHITE:WHITE);
        g.m_280509_(x,y,x+w,y+bH,(int)(0x0A*(sA/255.0f))<<24);
        g.m_280509_(x,y,x+w,y+1,bCol); g.m_280509_(x,y+bH-1,x+w,y+bH,bCol);
        g.m_280509_(x,y,x+1,y+bH,bCol); g.m_280509_(x+w-1,y,x+w,y+bH,bCol);
        g.m_280056_(f_96547_,lbl,x+(w-f_96547_.m_92895_(lbl))/2,y+(bH-8)/2,bCol,false);
        // Bounds are stored for every button, whether done, current or later. The click handler
        // tells these apart by comparing the step with pneumaStep.
        pneumaCtrlBounds[s][0]=x; pneumaCtrlBounds[s][1]=y;
        pneumaCtrlBounds[s][2]=w; pneumaCtrlBounds[s][3]=bH;
        return y+bH;
    }

    private int drawPCtrlToggle(GuiGraphics g,int x,int y,int w,int s,int sA,
                                 boolean done,boolean cur,int mX,int mY) {
        int[] def = PNEUMA_STEP_DEF[s];
        int tIdx = def[1];
        // state is read from the toggle control rather than from the step, so the switch shows the
        // live setting even on done or later steps.
        boolean state = pneumaToggles[tIdx];

        // Label
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS,DS,1.0f);
        g.m_280056_(f_96547_,PNEUMA_TOGGLE_LABELS[tIdx],(int)(x/DS),(int)(y/DS),(sA<<24)|WHITE,false);
        g.m_280168_().m_85849_();

        // Toggle switch
        int sy=y+10, sH=12, sW=48;
        int sx=x+(w-sW)/2;
        boolean hov=cur && mX>=sx && mX<sx+sW && mY>=sy && mY<sy+sH;
        int swA=hov?(int)Math.min(255,sA*1.3f):sA;

        g.m_280509_(sx,sy,sx+sW,sy+sH,(int)(0x0A*(sA/255.0f))<<24);
        g.m_280509_(sx,sy,sx+sW,sy+1,(swA<<24)|WHITE); g.m_280509_(sx,sy+sH-1,sx+sW,sy+sH,(swA<<24)|WHITE);
        g.m_280509_(sx,sy,sx+1,sy+sH,(swA<<24)|WHITE); g.m_280509_(sx+sW-1,sy,sx+sW,sy+sH,(swA<<24)|WHITE);
        g.m_280509_(sx+sW/2,sy+1,sx+sW/2+1,sy+sH-1,(int)(0x33*(sA/255.0f))<<24|WHITE);

        // The lit half shows the state: the right half for ON, the left half for OFF.
        int litX = state ? sx+sW/2+1 : sx+1;
        g.m_280509_(litX,sy+1,litX+sW/2-2,sy+sH-1,(int)(0x2E*(sA/255.0f))<<24|WHITE);

        // Labels
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.55f,0.55f,1.0f);
        int fA=(int)(0x77*(sA/255.0f));
        g.m_280056_(f_96547_,"OFF",(int)((sx+3)/0.55f),(int)((sy+3)/0.55f),(fA<<24)|WHITE,false);
        g.m_280056_(f_96547_,"ON",(int)((sx+sW/2+5)/0.55f),(int)((sy+3)/0.55f),(fA<<24)|WHITE,false);
        g.m_280168_().m_85849_();

        // Only the 48 x 12 switch is clickable, not its label row.
        pneumaCtrlBounds[s][0]=sx; pneumaCtrlBounds[s][1]=sy;
        pneumaCtrlBounds[s][2]=sW; pneumaCtrlBounds[s][3]=sH;

        return sy+sH;
    }

    private int drawPCtrlTimer(GuiGraphics g,int x,int y,int w,int s,int sA,int mA,
                                long time,boolean done,boolean cur,int mX,int mY) {
        int[] def = PNEUMA_STEP_DEF[s];
        // ms is the step's wait from column 4 and is used only for the countdown text. The running
        // timer itself uses pneumaTimerDuration, which START sets from the same column.
        int ms = def[4];

        // Label
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(DS,DS,1.0f);
        g.m_280056_(f_96547_,PNEUMA_STEP_LABELS[s],(int)(x/DS),(int)(y/DS),(sA<<24)|WHITE,false);
        g.m_280168_().m_85849_();

        int by=y+10, bH=10;
        g.m_280509_(x,by,x+w,by+bH,(int)(0x0E*(mA/255.0f))<<24|WHITE);
        g.m_280509_(x,by,x+w,by+1,(sA<<24)|WHITE); g.m_280509_(x,by+bH-1,x+w,by+bH,(sA<<24)|WHITE);
        g.m_280509_(x,by,x+1,by+bH,(sA<<24)|WHITE); g.m_280509_(x+w-1,by,x+w,by+bH,(sA<<24)|WHITE);

        // Only a current, idle timer gets a START box. Done, running and later timers set width 0
        // so the click loop skips them, which also means clicking a later timer cannot cause a
        // sequence failure.
        if (done) {
            g.m_280509_(x+1,by+1,x+w-1,by+bH-1,(int)(0x33*(mA/255.0f))<<24|WHITE);
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(0.55f,0.55f,1.0f);
            g.m_280056_(f_96547_,"COMPLETE",(int)((x+w/2-16)/0.55f),(int)((by+2)/0.55f),(int)(0x55*(mA/255.0f))<<24|WHITE,false);
            g.m_280168_().m_85849_();
            pneumaCtrlBounds[s][2]=0; // no clickable area when done
        } else if (cur && pneumaTimerRunning) {
            float prog=Math.min(1.0f,(float)(time-pneumaTimerStart)/pneumaTimerDuration);
            int fw=(int)(prog*(w-2));
            if (fw>0) g.m_280509_(x+1,by+1,x+1+fw,by+bH-1,(int)(0xBB*(mA/255.0f))<<24|WHITE);
            g.m_280168_().m_85836_();
            g.m_280168_().m_85841_(0.55f,0.55f,1.0f);
            // Remaining seconds are truncated: 6000 ms at 50% progress shows 3s, and the final
            // second shows 0s.
            g.m_280056_(f_96547_,((int)((1.0f-prog)*ms/1000.0f))+"s",(int)((x+3)/0.55f),(int)((by+2)/0.55f),(int)(0x77*(mA/255.0f))<<24|WHITE,false);
            g.m_280168_().m_85849_();
            pneumaCtrlBounds[s][2]=0; // not clickable while running
        } else if (cur) {
            String stL="[ START ]";
            int stW=f_96547_.m_92895_(stL)+8, stH=bH+2;
            int stX=x+(w-stW)/2, stY=by-1;
            boolean hov=mX>=stX && mX<stX+stW && mY>=stY && mY<stY+stH;
            int stA=hov?mA:sA;
            int stCol=(stA<<24)|WHITE;
            g.m_280509_(stX,stY,stX+stW,stY+stH,(int)(0x0F*(mA/255.0f))<<24);
            g.m_280509_(stX,stY,stX+stW,stY+1,stCol); g.m_280509_(stX,stY+stH-1,stX+stW,stY+stH,stCol);
            g.m_280509_(stX,stY,stX+1,stY+stH,stCol); g.m_280509_(stX+stW-1,stY,stX+stW,stY+stH,stCol);
            g.m_280056_(f_96547_,stL,stX+(stW-f_96547_.m_92895_(stL))/2,stY+(stH-8)/2,stCol,false);
            pneumaCtrlBounds[s][0]=stX; pneumaCtrlBounds[s][1]=stY;
            pneumaCtrlBounds[s][2]=stW; pneumaCtrlBounds[s][3]=stH;
        } else {
            pneumaCtrlBounds[s][2]=0; // not yet active
        }
        return by+bH;
    }

    private void drawPneumaEngageCtrl(GuiGraphics g,int x,int y,int w,long time,int alpha,int mX,int mY) {
        // The button is ready once pneumaStep reaches 16. Then it breathes between 55% and 90% of
        // the fade with a period near 5.7 s and goes to full alpha on hover; before that it sits
        // at 18%. Its box is stored either way, but the click handler checks it only when ready.
        boolean ready = pneumaStep >= PNEUMA_STEPS;
        float breath = 0.5f+0.5f*(float)Math.sin(time/900.0);
        int eA = ready ? (int)(alpha*(0.55f+0.35f*breath)) : (int)(alpha*0.18f);
        String eL = "[ ENGAGE PNEUMA SUBSYSTEM ]";
        int eH=16;
        boolean hov = ready && mX>=x && mX<x+w && mY>=y && mY<y+eH;
        if (hov) eA=alpha;
        int eCol=(eA<<24)|WHITE;
        g.m_280509_(x,y,x+w,y+eH,(int)(0x0A*(alpha/255.0f))<<24);
        g.m_280509_(x,y,x+w,y+1,eCol); g.m_280509_(x,y+eH-1,x+w,y+eH,eCol);
        g.m_280509_(x,y,x+1,y+eH,eCol); g.m_280509_(x+w-1,y,x+w,y+eH,eCol);
        if (ready) drawCornerAccents(g,x,y,w,eH,4,eCol);
        g.m_280056_(f_96547_,eL,x+(w-f_96547_.m_92895_(eL))/2,y+(eH-8)/2,eCol,false);
        pneumaCtrlBounds[16][0]=x; pneumaCtrlBounds[16][1]=y;
        pneumaCtrlBounds[16][2]=w; pneumaCtrlBounds[16][3]=eH;
    }

    // ======================================================================
    // PNEUMA LOGIC
    // ======================================================================
    private void resetPneuma() {
        // Returns to step 0 with all sliders at 0 and all toggles OFF except the safety lockout,
        // which starts ON. The fail and complete flags are handled by the callers.
        pneumaStep=0;
        for(int i=0;i<pneumaSliders.length;i++) pneumaSliders[i]=0;
        for(int i=0;i<pneumaToggles.length;i++) pneumaToggles[i]=false;
        pneumaToggles[3]=true;
        pneumaTimerRunning=false;
    }

    /**
     * Moves to the next step with a tick sound. Reaching 16 adds a second sound and enables the
     * engage button.
     */
    private void advancePneuma() {
        pneumaStep++;
        playSFX(SoundEvents.f_11871_, 0.3f, 1.0f);
        if (pneumaStep >= PNEUMA_STEPS)
            playSFX(SoundEvents.f_11739_, 0.5f, 1.2f);
    }

    /**
     * Slider steps pass when the value lies inside the inclusive tenths range, and toggle steps
     * when the state equals column 5 read as a boolean. Verify steps pass when every earlier
     * slider step is still in range, so step 9 rechecks sliders 0, 1 and 2. Buttons and timers
     * always pass.
     */
    private boolean isPneumaStepSatisfied(int step) {
        int[] def = PNEUMA_STEP_DEF[step];
        return switch (def[0]) {
            case PS_SLIDER -> {
                int sIdx=def[1]; float val=pneumaSliders[sIdx];
                yield val>=def[2]/10f && val<=def[3]/10f;
            }
            case PS_TOGGLE -> { int tIdx=def[1]; yield pneumaToggles[tIdx]==(def[5]==1); }
            case PS_VERIFY -> { for(int s=0;s<step;s++) if(PNEUMA_STEP_DEF[s][0]==PS_SLIDER) { int si=PNEUMA_STEP_DEF[s][1]; float v=pneumaSliders[si]; if(v<PNEUMA_STEP_DEF[s][2]/10f||v>PNEUMA_STEP_DEF[s][3]/10f) yield false; } yield true; }
            default -> true;
        };
    }

    // ======================================================================
    // DOCUMENT TAB + OVERLAY
    // ======================================================================

    private void drawDocumentTab(GuiGraphics g, long time, int alpha, String tabLabel) {
        // Tab at bottom center of screen
        int tabW = 120, tabH = 14;
        // A 120 x 14 tab centred on the bottom edge of the screen.
        int tabX = f_96543_/2 - tabW/2;
        int tabY = f_96544_ - tabH;

        // The hit box is refreshed on each draw and read by the click handler. Only the subsystem
        // modes draw the tab.
        docTabHit[0]=tabX; docTabHit[1]=tabY;
        docTabHit[2]=tabW; docTabHit[3]=tabH;

        int pA = (int)(0xC8*(alpha/255.0f));
        g.m_280509_(tabX,tabY,tabX+tabW,tabY+tabH,
            (pA<<24)|0xEEEEDD);
        // Border
        int bdA = (int)(0x99*(alpha/255.0f));
        g.m_280509_(tabX,tabY,tabX+tabW,tabY+1,(bdA<<24)|0x666600);
        g.m_280509_(tabX,tabY,tabX+1,tabY+tabH,(bdA<<24)|0x999900);
        g.m_280509_(tabX+tabW-1,tabY,tabX+tabW,tabY+tabH,(bdA<<24)|0x999900);

        // Label text (dark on light parchment)
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.6f,0.6f,1.0f);
        String txt = tabLabel;
        // Centred in 0.6 scaled space, the same way as the node labels.
        int lx = (int)(tabX/0.6f) + (int)((tabW/0.6f)/2) - f_96547_.m_92895_(txt)/2;
        g.m_280056_(f_96547_,txt,lx,(int)((tabY+4)/0.6f),0xFF222200,false);
        g.m_280168_().m_85849_();
    }

    /**
     * Tab box [x, y, w, h] from the latest drawDocumentTab. It holds all zeros until then, and a
     * zero-width box matches no click.
     */
    private final int[] docTabHit = new int[4];

    private void drawDocOverlay(GuiGraphics g, long time) {
        // Nothing is drawn while no document is set.
        if (currentDoc == null) return;

        // Full screen dim
        g.m_280509_(0,0,f_96543_,f_96544_,0xCC000000);

        // Document panel (55% x 90% of screen)
        int docW = (int)(f_96543_*0.55f);
        int docH = (int)(f_96544_*0.9f);
        int docX = (f_96543_-docW)/2;
        int docY = (f_96544_-docH)/2;

        // Shadow
        g.m_280509_(docX+5,docY+5,docX+docW+5,docY+docH+5,0x55000000);

        // Parchment
        g.m_280509_(docX,docY,docX+docW,docY+docH,0xFFEAE8D8);

        // Border
        g.m_280509_(docX,docY,docX+docW,docY+2,0xFF333300);
        g.m_280509_(docX,docY+docH-2,docX+docW,docY+docH,0xFF333300);
        g.m_280509_(docX,docY,docX+2,docY+docH,0xFF333300);
        g.m_280509_(docX+docW-2,docY,docX+docW,docY+docH,0xFF333300);

        // Close X
        int closeX=docX+docW-18, closeY=docY+4;
        // A 14 px close square, 18 px in from the right edge and 4 px down from the top. The click
        // handler tests exactly this box.
        g.m_280509_(closeX,closeY,closeX+14,closeY+14,0xFF333300);
        g.m_280056_(f_96547_,"X",closeX+3,closeY+3,0xFFEAE8D8,false);

        // Scrollable text
        int totalH = currentDoc.length*8;
        // totalH estimates text height at 8 px per line, close to the 12 scaled units × 0.7 used
        // when drawing. The scrollbar appears only when that estimate exceeds the panel height
        // minus 20.
        int visH = docH-20;
        if (totalH>visH) {
            // Thumb height is the visible share of the track, with a 20 px minimum. 200 of 400 px
            // on a 220 px panel gives a 100 px thumb.
            int sbH=Math.max(20,(int)((float)visH/totalH*(docH-20)));
            int maxSc=totalH-visH;
            // The wheel handler can scroll slightly past maxSc, so the thumb position is clamped
            // to maxSc here.
            int sbY=docY+10+(int)((float)Math.min(docScrollY,maxSc)/maxSc*(docH-20-sbH));
            g.m_280509_(docX+docW-8,docY+10,docX+docW-4,docY+docH-10,0x44666600);
            g.m_280509_(docX+docW-8,sbY,docX+docW-4,sbY+sbH,0xCC444400);
        }

        // Clips the text to the panel interior. The scrollbar strip on the right stays outside the
        // clip.
        g.m_280588_(docX+4,docY+4,docX+docW-10,docY+docH-4);
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.7f,0.7f,1.0f);
        float sc = 1.0f/0.7f;
        int tX = (int)((docX+14)*sc);
        // Text starts 10 px below the panel top and moves up by docScrollY screen pixels,
        // converted to scaled units by dividing by 0.7.
        int tYBase = (int)((docY+10)*sc) - (int)(docScrollY/0.7f);
        int lh = 12;
        int tc = 0xFF1A1A00, hc = 0xFF000000, dc = 0xFF444400;
        for (int i = 0; i < currentDoc.length; i++) {
            int ly = tYBase+i*lh;
            // Lines that start more than a line above the panel, or below its bottom, are skipped.
            // The clip rectangle trims lines that are only partly visible.
            if (ly<(int)((docY-lh)*sc)||ly>(int)((docY+docH)*sc)) continue;
            String line = currentDoc[i];
            // Lines starting with --- draw in the dim colour dc, lines starting with any listed
            // prefix draw in black, and all others use tc.
            int col = tc;
            if (line.startsWith("---")) col=dc;
            else if (line.startsWith("SECTION")||line.startsWith("SUBJECT")
                ||line.startsWith("STEP")||line.startsWith("WARNING")
                ||line.startsWith("AUTHORIZATION")||line.startsWith("ADDENDUM")
                ||line.startsWith("ANCHOR")||line.startsWith("TECHNICAL")
                ||line.startsWith("RESTRICTED")||line.startsWith("OBJECTIVE")
                ||line.startsWith("CRITICAL")) col=hc;
            g.m_280056_(f_96547_,line,tX,ly,col,false);
        }
        g.m_280168_().m_85849_();

        g.m_280618_();

        // Stamps
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(0.8f,0.8f,1.0f);
        // The stamps are drawn after the clip ends, at fixed spots near the bottom left and top
        // right, with low alpha.
        g.m_280056_(f_96547_,"APPROVED",(int)((docX+12)/0.8f),(int)((docY+docH-28)/0.8f),0x40AA0000,false);
        g.m_280056_(f_96547_,"CLASSIFIED",(int)((docX+docW-75)/0.8f),(int)((docY+20)/0.8f),0x30AA0000,false);
        g.m_280168_().m_85849_();
    }

    // ======================================================================
    // BACK BUTTON
    // ======================================================================
    private final int[] backBtnBounds = new int[4];

    /**
     * Draws BACK 2 px below the given y and caches its box for the click handler. Each subsystem
     * mode calls it, so the box always belongs to the mode drawn last.
     */
    private void drawBackButton(GuiGraphics g, int bx, int by, long time, int alpha, int mouseX, int mouseY) {
        String lbl = "[ BACK ]";
        int bw = f_96547_.m_92895_(lbl)+10, bh=13;
        // Nudge down so it doesn't hit the top edge
        by = by + 2;
        backBtnBounds[0]=bx; backBtnBounds[1]=by; backBtnBounds[2]=bw; backBtnBounds[3]=bh;
        boolean hover = mouseX>=bx && mouseX<bx+bw && mouseY>=by && mouseY<by+bh;
        int bA = (int)((hover?0xCC:0x66)*(alpha/255.0f));
        int bCol = (bA<<24)|WHITE;
        g.m_280509_(bx,by,bx+bw,by+bh,(int)(0x10*(alpha/255.0f))<<24);
        g.m_280509_(bx,by,bx+bw,by+1,bCol); g.m_280509_(bx,by+bh-1,bx+bw,by+bh,bCol);
        g.m_280509_(bx,by,bx+1,by+bh,bCol); g.m_280509_(bx+bw-1,by,bx+bw,by+bh,bCol);
        g.m_280056_(f_96547_,lbl,bx+(bw-f_96547_.m_92895_(lbl))/2,by+(bh-8)/2,bCol,false);
    }

    // ======================================================================
    // MOUSE
    // ======================================================================
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here; other buttons go straight to the superclass. Checks run
        // in priority order: open document, document tab, BACK, then the current mode. This order
        // keeps a click on an overlay from reaching controls drawn under it.
        if (button != 0) return super.m_6375_(mouseX, mouseY, button);
        long now = System.currentTimeMillis();
        int mx=(int)mouseX, my=(int)mouseY;

        // While a document is open, every left click is consumed and only the close box does
        // anything. Closing also resets scrolling.
        if (docOpen) {
            int docW=(int)(f_96543_*0.55f), docH=(int)(f_96544_*0.9f);
            int docX=(f_96543_-docW)/2, docY=(f_96544_-docH)/2;
            if (mx>=docX+docW-18&&mx<docX+docW-4&&my>=docY+4&&my<docY+18) {
                docOpen=false; docScrollY=0;
                playSFX(SoundEvents.f_12055_,0.3f,1.0f);
            }
            return true;
        }

        // Document tab (subsystem modes)
        if (currentMode!=MODE_MAIN && mx>=docTabHit[0]&&mx<docTabHit[0]+docTabHit[2] && my>=docTabHit[1]&&my<docTabHit[1]+docTabHit[3]) {
            // Picks the document that matches the current mode and always opens it at the top.
            docOpen=true; docScrollY=0;
            String[] ds = switch (currentMode) {
                case MODE_NOUS -> NOUS_DOC;
                case MODE_LOGOS -> LOGOS_DOC;
                case MODE_PNEUMA -> PNEUMA_DOC;
                default -> NOUS_DOC;
            };
            currentDoc=ds;
            playSFX(SoundEvents.f_11713_,0.6f,1.0f);
            return true;
        }

        // Back button (subsystem modes only)
        if (currentMode!=MODE_MAIN && currentMode!=MODE_VERIFY) {
            if (mx>=backBtnBounds[0]&&mx<backBtnBounds[0]+backBtnBounds[2] && my>=backBtnBounds[1]&&my<backBtnBounds[1]+backBtnBounds[3]) {
                // BACK returns to the hub without touching puzzle state. NOUS gates, LOGOS
                // settings and PNEUMA progress, including a running timer, are all kept.
                currentMode=MODE_MAIN; modeEnterTime=now;
                playSFX(SoundEvents.f_12055_,0.3f,0.9f);
                return true;
            }
        }

        switch (currentMode) {
            case MODE_MAIN -> handleMainClick(mx, my, now);
            case MODE_NOUS -> handleNousClick(mx, my);
            case MODE_LOGOS -> handleLogosClick(mx, my);
            case MODE_PNEUMA -> handlePneumaClick(mx, my, now);
        }
        // The mode handlers do not report whether they used the click, so the event is always
        // passed on to the superclass afterwards.
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Rebuilds the hub layout from the same formulas as renderMain and drawSubsystemPanel rather
     * than caching it. An INITIALIZE click enters that subsystem's mode. The routing buttons
     * respond only when all three subsystems are online.
     */
    private void handleMainClick(int mx, int my, long now) {
        int contentY = 28;
        int panelMargin = 8;
        int panelW = (f_96543_-panelMargin*4)/3;
        int panelH = (int)((f_96544_-contentY-40)*0.72f);
        int[] panelX = {panelMargin, panelMargin*2+panelW, panelMargin*3+panelW*2};
        int[] modes = {MODE_NOUS, MODE_LOGOS, MODE_PNEUMA};
        String[] names = {"NOUS", "LOGOS", "PNEUMA"};

        // Check the init button of every offline subsystem
        for (int i = 0; i < 3; i++) {
            if (!subsystemActive[i]) {
                // The width is measured from the same label text that drawSubsystemPanel draws, so
                // the two boxes coincide.
                int btnW=f_96547_.m_92895_("[ INITIALIZE " + names[i] + " ]")+12, btnH=14;
                int btnX=panelX[i]+(panelW-btnW)/2, btnY=contentY+panelH-22;
                if (mx>=btnX&&mx<btnX+btnW&&my>=btnY&&my<btnY+btnH) {
                    currentMode=modes[i]; modeEnterTime=now;
                    playSFX(SoundEvents.f_12055_,0.4f,0.5f);
                    return;
                }
            }
        }

        if (subsystemActive[0]&&subsystemActive[1]&&subsystemActive[2]) {
            int destY=contentY+(int)((f_96544_-contentY-40)*0.72f)+10;
            int btnH=14, btnGap=4, btnX=panelMargin;
            for (int i=0;i<Math.min(aaPairIds.length,8);i++) {
                String label="[ AA-"+aaPairIds[i]+"  NRI:"+String.format("%03d",aaDestNRIs[i])+" ]";
                int bw=f_96547_.m_92895_(label)+8;
                if (mx>=btnX&&mx<btnX+bw&&my>=destY+14&&my<destY+14+btnH) {
                    selectedDest=i;
                    playSFX((SoundEvent)SoundEvents.f_12490_.m_203334_(), 0.2f, 1.2f);
                    return;
                }
                btnX+=bw+btnGap;
                // Same stop rule as in the selector: panelMargin + width - 2 × panelMargin equals
                // the selector's dx + dw.
                if (btnX+60 > panelMargin+f_96543_-panelMargin*2) break;
            }
            // destBounds comes from the last draw of the CONNECT button, which exists only after a
            // selection.
            if (selectedDest>=0 && mx>=destBounds[0]&&mx<destBounds[0]+destBounds[2]&&my>=destBounds[1]&&my<destBounds[1]+destBounds[3]) {
                connectClicked=true;
                playSFX(SoundEvents.f_11736_, 0.6f, 0.8f);
            }
        }
    }

    /**
     * Only switchable nodes respond, tested against the boxes cached by drawNousCircuit. Each
     * click cycles AND, OR, XOR and back to AND, then re-evaluates, so completion is detected on
     * the click that solves the circuit.
     */
    private void handleNousClick(int mx, int my) {
        for (int i=0;i<NOUS_NODE_COUNT;i++) {
            if (!NOUS_SWITCHABLE[i]) continue;
            if (mx>=nousNodeBounds[i][0]&&mx<nousNodeBounds[i][0]+nousNodeBounds[i][2]&&my>=nousNodeBounds[i][1]&&my<nousNodeBounds[i][1]+nousNodeBounds[i][3]) {
                nousGateTypes[i]=(nousGateTypes[i]+1)%3;
                evaluateCircuit();
                playSFX("click", 0.2f, 1.1f);
                return;
            }
        }
    }

    private void handleLogosClick(int mx, int my) {
        // Check column controls: each column has 3 controls with left/right arrows
        g_logosControlClick(mx, my);
    }

    /**
     * Splits each control cell in half: the left half steps the value down and the right half
     * steps it up. Cells never overlap, since the columns are disjoint and the 8 px bands sit 17
     * px apart. A click therefore changes at most one setting, even though the loop keeps going
     * after a hit.
     */
    private void g_logosControlClick(int mx, int my) {
        int cy = 48; // approximate control panel start
        int ctrlX = 8 + (int)(f_96543_ * 0.55f) + 8;
        int ctrlW = f_96543_ - ctrlX - 8;
        int colW = ctrlW / 3;
        int[] rowScreenY = {
            (int)(cy + 24 * DS),
            (int)(cy + 48 * DS),
            (int)(cy + 72 * DS)
        };
        for (int ch = 0; ch < 3; ch++) {
            int colScreenX = ctrlX + ch * colW;
            for (int row = 0; row < 3; row++) {
                int ry = rowScreenY[row];
                if (mx >= colScreenX && mx < colScreenX + colW && my >= ry - 2 && my < ry + 6) {
                    // Check if click is on left or right half
                    boolean isLeft = mx < colScreenX + colW / 2;
                    int dir = isLeft ? -1 : 1;
                    switch (row) {
                        case 0: logosPhase[ch] = (logosPhase[ch] + dir*5 + 360) % 360; break;
                        case 1: logosFreq[ch] = Math.max(1, Math.min(9, logosFreq[ch] + dir)); break;
                        case 2: logosAmp[ch] = Math.max(1, Math.min(5, logosAmp[ch] + dir)); break;
                    }
                    playSFX("click", 0.12f, 1.2f);
                    checkLogosLock();
                }
            }
        }
    }

    /**
     * Clicks are ignored during the failure flash and after completion. Once all steps are done,
     * only the engage box is tested.
     */
    private void handlePneumaClick(int mx, int my, long now) {
        if (pneumaFailed||pneumaComplete) return;
        // Engage button
        if (pneumaStep >= PNEUMA_STEPS) {
            int[] eb=pneumaCtrlBounds[PNEUMA_STEPS];
            if (eb[2]>0&&mx>=eb[0]&&mx<eb[0]+eb[2]&&my>=eb[1]&&my<eb[1]+eb[3]) {
                pneumaComplete=true; pneumaCompleteTime=now;
                playSFX(SoundEvents.f_11736_, 0.8f, 0.7f);
            }
            return;
        }
        // Check all controls
        for (int s=0;s<PNEUMA_STEPS;s++) {
            int[] b=pneumaCtrlBounds[s];
            if (b[2]==0) continue; // no clickable area
            if (mx>=b[0]&&mx<b[0]+b[2]&&my>=b[1]&&my<b[1]+b[3]) {
                int[] def=PNEUMA_STEP_DEF[s];
                if (s<pneumaStep) return; // done
                // Acting on a later step is a sequence violation, except for sliders, where
                // clicking a later slider does nothing.
                if (s>pneumaStep) { if(def[0]!=PS_SLIDER) triggerPneumaFail(); return; }
                switch (def[0]) {
                    case PS_SLIDER -> {
                        int sIdx=def[1];
                        // A click on the current slider both sets its value from the pointer and
                        // starts a drag. The step is judged only when the drag ends.
                        draggingSlider=sIdx;
                        // Uses the same mapping as drawing: (mx - x)/(w - 8), clamped to 0-1,
                        // times 100. With w 108, mx = x + 130 gives 1.3, which clamps to 100.
                        float frac=Math.max(0,Math.min(1,(float)(mx-b[0])/(b[2]-8)));
                        pneumaSliders[sIdx]=frac*100.0f;
                    }
                    case PS_BUTTON, PS_VERIFY -> {
                        // Plain buttons always pass, so clicking the current one advances. A
                        // verify step fails the whole sequence if any earlier slider is out of
                        // range.
                        if(isPneumaStepSatisfied(s)) advancePneuma(); else triggerPneumaFail();
                    }
                    case PS_TOGGLE -> {
                        int tIdx=def[1];
                        // A toggle click never fails. The step advances only when the new state
                        // equals the required one. Step 14 needs toggle 3 OFF, and the safety
                        // lockout starts ON, so the first click turns it OFF and advances.
                        pneumaToggles[tIdx]=!pneumaToggles[tIdx];
                        playSFX("click", 0.2f, 0.9f);
                        if(isPneumaStepSatisfied(s)) advancePneuma();
                    }
                    case PS_TIMER -> {
                        // START works only while no timer is running. The duration comes from
                        // column 4, e.g. 8000 for step 10.
                        if(!pneumaTimerRunning) {
                            pneumaTimerRunning=true; pneumaTimerStart=now;
                            pneumaTimerDuration=def[4];
                            playSFX(SoundEvents.f_12012_, 0.3f, 0.6f);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Starts the 1800 ms failure flash. Progress is reset by renderPneuma when the flash ends, not
     * here.
     */
    private void triggerPneumaFail() {
        pneumaFailed=true; pneumaFailTime=System.currentTimeMillis();
        playSFX(SoundEvents.f_12563_, 0.4f, 0.3f);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // While a slider drag is active in PNEUMA with no document open, the value follows the
        // pointer, mapped through the track box cached by drawPCtrlSlider.
        if (currentMode==MODE_PNEUMA && !docOpen) {
            if (draggingSlider>=0) {
                int[] bounds=pneumaSliderBounds[draggingSlider];
                float frac=Math.max(0,Math.min(1,(float)(mouseX-bounds[0])/(bounds[2]-8)));
                pneumaSliders[draggingSlider]=frac*100.0f;
                return true;
            }
        }
        return super.m_7979_(mouseX,mouseY,button,dragX,dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (draggingSlider>=0) {
            // The drag ends here. The current step advances only if it is a slider step and its
            // value is now in range; otherwise the drag just ends and the player can try again.
            if (currentMode==MODE_PNEUMA&&!pneumaFailed&&!pneumaComplete&&pneumaStep<PNEUMA_STEPS) {
                int[] def=PNEUMA_STEP_DEF[pneumaStep];
                if (def[0]==PS_SLIDER&&isPneumaStepSatisfied(pneumaStep)) advancePneuma();
            }
            draggingSlider=-1;
            return true;
        }
        return super.m_6348_(mouseX,mouseY,button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (docOpen) {
            // maxSc estimates text height as lines × 12 × 0.7 screen px, minus the visible area,
            // floored at 0. Each wheel unit scrolls 12 px.
            int maxSc=Math.max(0,(int)(currentDoc.length*12*0.7f)-((int)(f_96544_*0.9f)-20));
            docScrollY=Math.max(0,Math.min(maxSc,docScrollY-(int)(delta*12))); return true; }
        if (currentMode==MODE_LOGOS) {
            // Check if scrolling over a control column
            int scrollDir = delta > 0 ? 1 : -1;
            g_logosScrollAdjust((int)mouseX, (int)mouseY, scrollDir);
        }
        return super.m_6050_(mouseX,mouseY,delta);
    }

    // ======================================================================
    // EFFECTS
    // ======================================================================
    private void drawScanlines(GuiGraphics g, long time) {
        // Every third row gets a white line whose alpha swings between about 3 and 13 and drifts
        // with time, giving a slowly moving shimmer.
        double sb = time/180.0;
        for(int i=0;i<f_96544_;i+=3) {
            int a=(int)(8.0+Math.sin(sb+i*0.15)*5.0);
            g.m_280509_(0,i,f_96543_,i+1,a<<24|0xFFFFFF);
        }
    }
    private void drawVignette(GuiGraphics g) {
        // Darkens a 28 px band on every edge. Alpha falls off with the square of the distance
        // inward, e.g. 160 at the outer row and 40 at i = 14, where t = 0.5.
        int w=f_96543_,h=f_96544_,s=28;
        for(int i=0;i<s;i++) {
            float t=1.0f-i/(float)s; int a=(int)(0xA0*t*t);
            g.m_280509_(0,i,w,i+1,a<<24); g.m_280509_(0,h-i-1,w,h-i,a<<24);
            g.m_280509_(i,0,i+1,h,a<<24); g.m_280509_(w-i-1,0,w-i,h,a<<24);
        }
    }

    // ======================================================================
    // TEXT HELPERS
    // ======================================================================
    private void drawCentered(GuiGraphics g,String text,int cx,int y,float scale,int color) {
        // Expects the caller to have already applied the scale. cx and y are screen coordinates
        // that are converted into scaled space here.
        int scaledX=(int)(cx/scale)-f_96547_.m_92895_(text)/2;
        g.m_280056_(f_96547_,text,scaledX,(int)(y/scale),color,false);
    }
    private void drawAt(GuiGraphics g,String text,int x,int y,int color) {
        g.m_280056_(f_96547_,text,x,y,color,false);
    }
    private void drawCornerAccents(GuiGraphics g,int x,int y,int w,int h,int len,int color) {
        // Draws an L-shaped mark of length len at each corner, plus a 2 x 2 dot just inside it.
        g.m_280509_(x,y,x+len,y+1,color); g.m_280509_(x,y,x+1,y+len,color); g.m_280509_(x+1,y+1,x+3,y+3,color);
        g.m_280509_(x+w-len,y,x+w,y+1,color); g.m_280509_(x+w-1,y,x+w,y+len,color); g.m_280509_(x+w-3,y+1,x+w-1,y+3,color);
        g.m_280509_(x,y+h-1,x+len,y+h,color); g.m_280509_(x,y+h-len,x+1,y+h,color); g.m_280509_(x+1,y+h-3,x+3,y+h-1,color);
        g.m_280509_(x+w-len,y+h-1,x+w,y+h,color); g.m_280509_(x+w-1,y+h-len,x+w,y+h,color); g.m_280509_(x+w-3,y+h-3,x+w-1,y+h-1,color);
    }

    /** 1px Bresenham-style line. */
    private void drawThinLine(GuiGraphics g, int x1, int y1, int x2, int y2, int color) {
        // Steps one pixel at a time, moving in x, y or both depending on the error term. dx + dy +
        // 1 bounds the step count, so the loop ends even if the endpoint test never matches. For
        // example, (0,0) to (3,1) plots (0,0), (1,0), (2,1) and (3,1).
        int dx=Math.abs(x2-x1), dy=Math.abs(y2-y1);
        int sx=x1<x2?1:-1, sy=y1<y2?1:-1, err=dx-dy;
        int steps=dx+dy+1;
        for (int i=0;i<steps;i++) {
            g.m_280509_(x1,y1,x1+1,y1+1,color);
            if (x1==x2&&y1==y2) break;
            int e2=2*err;
            if (e2>-dy) { err-=dy; x1+=sx; }
            if (e2<dx) { err+=dx; y1+=sy; }
        }
    }
    /**
     * Returns 0 up to delay, then rises linearly to 255 over dur ms. Age 300 with delay 200 and
     * dur 400 gives 63.
     */
    private int fadeAlpha(long age,int delay,int dur) {
        if(age<=delay) return 0; long p=age-delay;
        return p>=dur ? 255 : (int)(255.0f*(p/(float)dur));
    }
    /**
     * Typewriter reveal that shows one more character every speed ms. t = 55 at speed 12 shows 4
     * characters, and t of 0 or less shows nothing.
     */
    private String tw(String text,long t,int speed) {
        if(t<=0) return ""; int c=(int)(t/speed);
        return c>=text.length()?text:text.substring(0,c);
    }
}
