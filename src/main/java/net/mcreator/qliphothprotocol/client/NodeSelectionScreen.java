/*
 * Draws a full-screen picker for one node of an eleven-node tree, in a Life or a Death variant
 * chosen at construction, and reports the pick through NodeSelectPacket. Static arrays indexed 0
 * to 10 hold each node's name, display number, tier, layout position, text and card list, while
 * ownedNodes and maxTierAvailable decide whether each node is owned, available or locked. A press
 * picks a node and starts a camera tween that centres it. The render loop advances that tween,
 * fades in two side panels and a hold-to-confirm button, and checks the hold timers. A full
 * confirm hold sends the selection and a full skip hold sends nothing; either then plays an iris
 * close and a black fade before the superclass close is called.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.qliphothprotocol.network.NodeSelectPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class NodeSelectionScreen extends Screen {

    /**
     * Sprite sheet for the animated header glyph; renderPhi cuts one frame from it on each draw.
     */
    private static final ResourceLocation PHI_FLIPBOOK =
        new ResourceLocation("qliphoth_protocol", "textures/screens/phi_flipbook.png");
    /**
     * The sheet is an 8 by 8 grid of 512-pixel frames, so the whole texture is 4096 pixels on a
     * side. Only 63 of its 64 cells are cycled, and each frame is drawn shrunk to 24 pixels.
     */
    private static final int SHEET_COLS = 8, SHEET_ROWS = 8;
    private static final int TOTAL_FRAMES = 63;
    private static final int FRAME_SIZE = 512, DISPLAY_SIZE = 24;
    /**
     * Flipbook state: the frame index advances at most once per MS_PER_FRAME, so a full cycle
     * takes 63 × 45 = 2835 ms.
     */
    private int currentFrame = 0;
    private long lastFrameMs = 0;
    private static final long MS_PER_FRAME = 45L;

    /**
     * isLife picks between every Life and Death table and the node drawing style. slotIndex is
     * sent with the packet and drives the header text and the slot dots.
     */
    private final boolean isLife;
    private final int slotIndex;
    /**
     * In auto mode autoTargetNode is preselected and zoomed to on setup, and the view cannot leave
     * it or skip.
     */
    private final boolean isAuto;
    private final int autoTargetNode;
    /**
     * ownedNodes holds node indices 0 to 10, since isOwned compares them with the array index and
     * not with NODE_NUMBERS. It may be null, which counts as owning nothing, and maxTierAvailable
     * caps which unowned nodes can be picked.
     */
    private int[] ownedNodes;
    private int maxTierAvailable;

    /**
     * The per-node tables below are parallel arrays indexed 0 to 10 in the same order; every loop
     * and lookup assumes exactly 11 entries.
     */
    private static final String[] LIFE_NAMES = {
        "KETER","CHOKMAH","BINAH","DA'AT","CHESED",
        "GEVURAH","TIFERET","NETZACH","HOD","YESOD","MALKUTH"
    };
    private static final String[] DEATH_NAMES = {
        "THAUMIEL","GHOGIEL","SATARIEL","BELIAL","GHA'AGSHEKLAH",
        "GOLACHAB","THAGIRIRON","A'ARAB ZARAQ","SAMAEL","GAMALIEL","LILITH"
    };
    /**
     * NODE_NUMBERS is only the label drawn inside each circle, so index 3 shows 11. NODE_TIERS
     * gates availability and sets how many tick marks sit above an unowned node, from 3 at index 0
     * down to 0 at indices 9 and 10.
     */
    private static final int[] NODE_NUMBERS = {1,2,3,11,4,5,6,7,8,9,10};
    private static final int[] NODE_TIERS   = {3,2,2,2,1,1,1,1,1,0,0};

    /**
     * Lore paragraphs for the left panel; wrapText breaks them at draw time, so entries need no
     * manual line breaks.
     */
    private static final String[] LIFE_LORE = {
        "We do not have adequate documentation on Keter Assets. The sample size is small. What we have observed suggests that the principle at this level operates differently than anything below it. The Asset does not apply force. They become the condition under which force becomes unnecessary. Handle with appropriate caution.",
        "The first movement. Pure. Undirected. Chokmah Assets hit first and hit hard and trust that the momentum will resolve the rest. This works more often than it should. The principle does not reward hesitation and neither do they.",
        "Understanding as architecture. Binah Assets build systems. They see how things fit together before anyone else does and they construct accordingly. What looks like preparation is actually inevitability. By the time an engagement begins a Binah Asset has already decided how it ends.",
        "Da'at is not supposed to exist. It sits between the upper and lower sections of the tree in a space that formal structure does not account for. Assets who develop along this path access something the framework was not designed to provide.",
        "Accumulation without restraint. Chesed Assets grow. Resources, capabilities, influence. The principle does not distinguish. Left unchecked, this becomes a problem. Properly directed it becomes an advantage that compounds faster than opposition can respond to.",
        "Severity is not cruelty. Gevurah Assets cut. They identify what does not serve and remove it. Their engagements are clean. Their losses are calculated. They win by ensuring every action is the correct one.",
        "Balance is not passivity. Tiferet Assets occupy the middle of everything and leverage it. They are rarely the most powerful force in an engagement but they are almost never the weakest. They adapt. They mediate. They survive.",
        "Netzach Assets do not stop. This is not a compliment. It is an observation. The principle of persistence past reason produces results that more measured approaches do not. It also produces casualties. The ratio varies by individual.",
        "Communication as combat. Hod Assets process information faster than they should and distribute it further than expected. They are not the strongest in a room. They are the reason everyone else in the room knows where to stand.",
        "The first step upward is not a step at all. It is a recognition that what passes through you is not yours. Yesod Assets learn to conduct force rather than generate it. They become efficient. They stop wasting. The results are consistent if unremarkable.",
        "The starting point. Every Asset begins here whether they intend to or not. Malkuth isn't a matter of choice, rather, a state of being. The physical world, the body, the baseline. Assets operating at this level are learning what they are made of."
    };
    private static final String[] DEATH_LORE = {
        "Two where there should be one. Thaumiel Assets reject unity at their very core. Not split, as one would assume. Every resource, every engagement, every identity becomes multiple. Opposition cannot respond to all of them simultaneously. We are uncertain whether the Asset can either.",
        "That which intercepts. Ghogiel Assets do not attack directly. They insert themselves between force and its target and absorb, redirect, or simply prevent. They are extraordinarily difficult to get past. Getting past them is usually the wrong approach anyway.",
        "Structure turned inward. Satariel Assets are not necessarily absent, but instead, they are present in ways that do not register. They build systems that consume rather than contain. By the time the effect is visible it has already been operating for some time.",
        "Knowledge without application of restraint. Belial Assets operate without the limiters that structure imposes on other paths. The ceiling is higher. The floor is lower. There is no documentation on what happens at the extremes because Assets who reach them do not file reports.",
        "Accumulation that consumes its own container. Gha'Agsheklah Assets grow past the point of sustainability and keep growing. This is not a flaw in the principle. It is the principle. Managing the process is the Asset's responsibility. Most do not manage it forever.",
        "Severity without precision. Where Gevurah cuts, Golachab burns. The distinction matters. Golachab Assets do not concern themselves with restraint, they remove everything and work with what survives. The results are effective. For them, at least.",
        "Opposition as a permanent state. Thagiriron Assets do not seek resolution. They maintain pressure. Every engagement extends until the other party breaks. They do not win quickly. They win completely, or not at all.",
        "Drive without direction. In practice A'Arab Zaraq Assets scatter pressure across so many points simultaneously that opposition cannot identify a center to respond to. There is no center. Maybe that is the point.",
        "What is transmitted arrives wrong. Samael Assets alter information, perception, input. By the time opposition understands what is happening the signal has already been replaced. They are difficult to trust. For... obvious reasons.",
        "The channel running backward. Gamaliel Assets take what flows downward and redirect it. What was meant to build becomes fuel for something else entirely. The efficiency is surprising. The applications are not always predictable.",
        "The outermost layer. Every Asset on the Death path begins here. Lilith is what remains when substance has been removed. A form without the content. It is not weakness. It is the first lesson: what looks empty is not. Learn to use the hollow."
    };

    /**
     * Each row is {quote, attribution}; renderLorePanel reads elements 0 and 1 of the row for the
     * selected node and pins them to the panel bottom.
     */
    private static final String[][] LIFE_QUOTES = {
        {"\"I've reviewed every report filed on Assets operating at this level. There are four. None of them are complete. I don't think that's an accident.\"","- Cassian, Internal Memo"},
        {"\"The first one through the door doesn't think about it. That's not recklessness. That's a different relationship with time.\"","- Unnamed Asset"},
        {"\"I mapped the whole engagement before we deployed. They thought I was being cautious. I was being done.\"","- Unnamed Asset"},
        {"\"There's a gap in the model between the upper and lower sections. I've been staring at it for three weeks. I think it's supposed to be there. I think something lives in it.\"","- Emric, Research Notes"},
        {"\"He came back with twice what we sent him for. We asked how. He said he just kept going until there wasn't anything left to take.\"","- Cassian, Asset Log 1-0441"},
        {"\"She crossed four things off her list before I finished reading it. I still don't know what the other six were.\"","- Cassian, Asset Log 1-0219"},
        {"\"Fine.\"","- Malachi, when asked how the operation went"},
        {"\"Day 40 inside. Still functional. Still moving. Not sure what I'm moving toward anymore. Doesn't seem relevant.\"","- Unnamed Asset, Expedition Log"},
        {"\"// THEY ALL KNOW NOW // I TOLD THEM // EVERY FREQUENCY AT ONCE //\"","- Redacted Asset, Final Transmission"},
        {"\"I don't generate anything. I carry it. People keep confusing the two.\"","- Unnamed Asset"},
        {"\"First day. Assigned ID. Assigned quarters. Assigned purpose. The paperwork took longer than the briefing. I think that's intentional.\"","- Unnamed Asset, Intake Record"}
    };
    private static final String[][] DEATH_QUOTES = {
        {"\"// TWO OF US NOW // NEITHER ONE ORIGINAL // BOTH CORRECT //\"","- Redacted Asset, Final Transmission"},
        {"\"I asked him to move. He didn't. I asked again. He still didn't. Eventually I stopped asking and went around. That took four hours. He considered this a success.\"","- Cassian, Asset Log 1-0887"},
        {"\"The system I built three years ago is still running. I've tried to turn it off twice. I'm no longer sure I want to.\"","- Emric, Personal Notes"},
        {"\"No constraints produce interesting results. They also produce results we don't have words for yet. I'm working on the vocabulary.\"","- Emric, Research Notes"},
        {"\"Still going.\"","- Malachi, Status Report, Day 312"},
        {"\"Effective.\"","- Malachi, After Action Report"},
        {"\"Day 7. They haven't stopped pushing. Neither have we. I think we're past the point where either side remembers what winning looks like.\"","- Unnamed Asset, Expedition Log"},
        {"\"// EVERYWHERE AT ONCE // YOU CAN'T HOLD ALL OF ME // I CHECKED //\"","- Redacted Asset, Recovered Fragment"},
        {"\"The signal came through clean on our end. Whatever they received was something else entirely. We've run the diagnostics four times. The equipment is fine.\"","- Emric, Incident Report"},
        {"\"I don't know how he got back out. The flow doesn't work that way. I've checked the math. The math is wrong, or he is.\"","- Emric, Research Notes"},
        {"\"Empty room. Swept it twice. Nothing there. Went back the next day. Something had been moved. I don't file reports on things I can't explain so I'm telling you directly.\"","- Cassian, Verbal Report to Malachi"}
    };

    /**
     * Playstyle text for the right panel, wrapped the same way as the lore.
     */
    private static final String[] LIFE_MECHANICS = {
        "Playstyle: [Placeholder - Keter build summary]",
        "Playstyle: [Placeholder - Chokmah build summary]",
        "Playstyle: [Placeholder - Binah build summary]",
        "Playstyle: The space between. What is supposed to be impossible to cross becomes a place you have stood. Time as a resource the rest do not know how to spend.",
        "Playstyle: [Placeholder - Chesed build summary]",
        "Playstyle: [Placeholder - Gevurah build summary]",
        "Playstyle: [Placeholder - Tiferet build summary]",
        "Playstyle: [Placeholder - Netzach build summary]",
        "Playstyle: [Placeholder - Hod build summary]",
        "Playstyle: The channel. The moon. What passes through you arrives changed, and the night repays what the day takes. Builds around lunar phases and reflection.",
        "Playstyle: The foundation. Plating, root, weight. What does not fall does not fall because it was built to remain. A path of accumulated defense and the quiet certainty of holding ground."
    };
    private static final String[] DEATH_MECHANICS = {
        "Playstyle: [Placeholder - Thaumiel build summary]",
        "Playstyle: [Placeholder - Ghogiel build summary]",
        "Playstyle: [Placeholder - Satariel build summary]",
        "Playstyle: [Placeholder - Belial build summary]",
        "Playstyle: [Placeholder - Gha'Agsheklah build summary]",
        "Playstyle: [Placeholder - Golachab build summary]",
        "Playstyle: [Placeholder - Thagiriron build summary]",
        "Playstyle: [Placeholder - A'Arab Zaraq build summary]",
        "Playstyle: [Placeholder - Samael build summary]",
        "Playstyle: The channel turned inward. Light arrives and does not leave. The dark spreads from what you have already taken, and what passes near you forgets what it was carrying.",
        "Playstyle: Rot as patience. What you touch does not stop when you stop watching. The kill comes later, from something you set in motion a long time ago. A path of decay, spread, and the long wait."
    };
    private static final String[][] LIFE_CARDS = {
        {"Keter Card 1 [Common]","Keter Card 2 [Common]","Keter Card 3 [Common]","Keter Card 4 [Rare]","Keter Card 5 [Rare]","Keter Card 6 [Advanced]"},
        {"Chokmah Card 1 [Common]","Chokmah Card 2 [Common]","Chokmah Card 3 [Common]","Chokmah Card 4 [Rare]","Chokmah Card 5 [Rare]","Chokmah Card 6 [Advanced]"},
        {"Binah Card 1 [Common]","Binah Card 2 [Common]","Binah Card 3 [Common]","Binah Card 4 [Rare]","Binah Card 5 [Rare]","Binah Card 6 [Advanced]"},
        {"Intervallum [Keystone]"},
        {"Chesed Card 1 [Common]","Chesed Card 2 [Common]","Chesed Card 3 [Common]","Chesed Card 4 [Rare]","Chesed Card 5 [Rare]","Chesed Card 6 [Advanced]"},
        {"Gevurah Card 1 [Common]","Gevurah Card 2 [Common]","Gevurah Card 3 [Common]","Gevurah Card 4 [Rare]","Gevurah Card 5 [Rare]","Gevurah Card 6 [Advanced]"},
        {"Tiferet Card 1 [Common]","Tiferet Card 2 [Common]","Tiferet Card 3 [Common]","Tiferet Card 4 [Rare]","Tiferet Card 5 [Rare]","Tiferet Card 6 [Advanced]"},
        {"Netzach Card 1 [Common]","Netzach Card 2 [Common]","Netzach Card 3 [Common]","Netzach Card 4 [Rare]","Netzach Card 5 [Rare]","Netzach Card 6 [Advanced]"},
        {"Hod Card 1 [Common]","Hod Card 2 [Common]","Hod Card 3 [Common]","Hod Card 4 [Rare]","Hod Card 5 [Rare]","Hod Card 6 [Advanced]"},
        {"Argentum [Common]",   "Reflector [Common]",    "Tidal [Common]",    "Lunaris [Common]",    "Nocturne [Common]",   "Waxing [Rare]",        "Full Tide [Rare]",      "Silver Mirror [Rare]",  "Luna's Debt [Rare]",    "Mutatio Lunae [Advanced]",  "Plenitudo [Keystone]"},
        {"Terra [Common]",      "Fundament [Common]",    "Plating [Common]",  "Soil [Common]",       "Threshold Pain [Common]","Root System [Rare]", "Kingdom's Weight [Rare]","Endure [Rare]","Consolidated [Rare]","Flesh and Stone [Advanced]","Unyielding [Advanced]","Regnum [Keystone]"}
    };
    private static final String[][] DEATH_CARDS = {
        {"Thaumiel Card 1 [Common]","Thaumiel Card 2 [Common]","Thaumiel Card 3 [Common]","Thaumiel Card 4 [Rare]","Thaumiel Card 5 [Rare]","Thaumiel Card 6 [Advanced]"},
        {"Ghogiel Card 1 [Common]","Ghogiel Card 2 [Common]","Ghogiel Card 3 [Common]","Ghogiel Card 4 [Rare]","Ghogiel Card 5 [Rare]","Ghogiel Card 6 [Advanced]"},
        {"Satariel Card 1 [Common]","Satariel Card 2 [Common]","Satariel Card 3 [Common]","Satariel Card 4 [Rare]","Satariel Card 5 [Rare]","Satariel Card 6 [Advanced]"},
        {"Belial Card 1 [Common]","Belial Card 2 [Common]","Belial Card 3 [Common]","Belial Card 4 [Rare]","Belial Card 5 [Rare]","Belial Card 6 [Advanced]"},
        {"Gha'Agsheklah Card 1 [Common]","Gha'Agsheklah Card 2 [Common]","Gha'Agsheklah Card 3 [Common]","Gha'Agsheklah Card 4 [Rare]","Gha'Agsheklah Card 5 [Rare]","Gha'Agsheklah Card 6 [Advanced]"},
        {"Golachab Card 1 [Common]","Golachab Card 2 [Common]","Golachab Card 3 [Common]","Golachab Card 4 [Rare]","Golachab Card 5 [Rare]","Golachab Card 6 [Advanced]"},
        {"Thagiriron Card 1 [Common]","Thagiriron Card 2 [Common]","Thagiriron Card 3 [Common]","Thagiriron Card 4 [Rare]","Thagiriron Card 5 [Rare]","Thagiriron Card 6 [Advanced]"},
        {"A'Arab Zaraq Card 1 [Common]","A'Arab Zaraq Card 2 [Common]","A'Arab Zaraq Card 3 [Common]","A'Arab Zaraq Card 4 [Rare]","A'Arab Zaraq Card 5 [Rare]","A'Arab Zaraq Card 6 [Advanced]"},
        {"Samael Card 1 [Common]","Samael Card 2 [Common]","Samael Card 3 [Common]","Samael Card 4 [Rare]","Samael Card 5 [Rare]","Samael Card 6 [Advanced]"},
        {"Void [Common]",       "Hollow Channel [Common]","Shade [Common]",   "Dim [Common]",            "Penumbra [Common]",    "Light Drain [Rare]",    "Shadow Feed [Rare]",     "Waning [Rare]",         "Dream Logic [Rare]",    "Self Eclipse [Advanced]",   "Devouring Dark [Advanced]",   "Eclipsis [Keystone]"},
        {"Humus [Common]",      "Hollow [Common]",       "Festering [Common]","Open Soil [Common]",        "Resistant Strain [Common]","Carrier [Rare]",    "Harvest [Rare]",       "Reduced Crown [Rare]",  "Night Soil [Rare]",     "Plague Vector [Advanced]",  "Consumption [Advanced]",      "Consumptio [Keystone]"}
    };

    /**
     * Node positions as fractions of the TREE_W by TREE_H box: x is 0.18, 0.50 or 0.82 for the
     * three columns, and y runs from 0 at the top node to 0.96 at the bottom.
     */
    private static final float[] NODE_REL_X = {0.50f,0.82f,0.18f,0.50f,0.82f,0.18f,0.50f,0.82f,0.18f,0.50f,0.50f};
    private static final float[] NODE_REL_Y = {0.00f,0.12f,0.12f,0.24f,0.38f,0.38f,0.52f,0.65f,0.65f,0.78f,0.96f};
    /**
     * Undirected edges as index pairs, drawn as faint lines under the nodes; they are not
     * consulted when deciding whether a node is available.
     */
    private static final int[][] CONNECTIONS = {
        {0,1},{0,2},{0,3},{1,3},{1,4},{2,3},{2,5},{3,4},{3,5},{3,6},
        {4,5},{4,6},{4,7},{5,6},{5,8},{6,7},{6,8},{6,9},{7,8},{7,9},
        {8,9},{9,10}
    };
    /**
     * The circle radius is 12 pixels, while a press counts up to about 19 pixels from the centre
     * (sqrt 360) and hover up to about 20.8 (sqrt 432).
     */
    private static final int NODE_RADIUS = 12;
    /**
     * Size of the layout box that getTreeOrigin centres on the screen.
     */
    private static final int TREE_W = 130, TREE_H = 255;
    /**
     * Scale for lore and mechanics text; wrap widths are divided by it, so lines fill the panel
     * once the scale is applied.
     */
    private static final float TEXT_SCALE = 0.80f;
    private static final int PANEL_H = 320;  // fixed pixel height
    /**
     * Timings in milliseconds: the camera tween, the open fade, and how long the confirm and skip
     * holds must last.
     */
    private static final long ZOOM_DURATION = 350L;
    private static final long OPEN_DURATION = 600L;
    private static final long HOLD_DURATION = 2200L;
    private static final long SKIP_HOLD_MS  = 1800L;
    private static final long CLOSE_DURATION = 1000L;
    /**
     * Wall-clock time recorded at setup; the open fade is measured from it.
     */
    private long openTime;
    /**
     * -1 means no node. selectedNode stays set from zoomToNode until zoomOut clears it.
     */
    private int hoveredNode = -1, selectedNode = -1;
    private boolean selectedIsOwned = false;
    /**
     * Zoom states: zooming with zoomingIn is a tween toward a node, and zooming without it is a
     * tween back. zoomedIn marks a finished zoom-in and is cleared at the start of every tween.
     */
    private boolean zooming = false, zoomedIn = false, zoomingIn = true;
    private long zoomStartMs = 0;
    /**
     * Eased 0-to-1 value for how far the view is zoomed in; it doubles as the panels' fade.
     */
    private float zoomProgress = 0f;
    /**
     * camX and camY shift the tree in unscaled pixels, and camScale scales it about the screen
     * centre. The start and target copies are the two ends of the current tween.
     */
    private float camX = 0f, camY = 0f, camScale = 1f;
    private float startCamX, startCamY, startCamScale, targetCamX, targetCamY, targetCamScale;
    /**
     * A hold starts when button 0 goes down over its button and is cleared if let go early; a
     * completed hold is acted on in the render loop.
     */
    private boolean holding = false;
    private long holdStartMs = 0;
    private boolean skipHolding = false;
    private long skipHoldStartMs = 0;
    /**
     * closing starts the exit animation and blocks further input; closingDone is set on the frame
     * that calls the superclass close.
     */
    private boolean closing = false, closingDone = false;
    private long closeStartMs = 0;
    private static final long IRIS_DURATION  = 600L; // iris close
    private static final long BLACK_DURATION = 400L; // fade to black

    /**
     * Stores the arguments as given; the ownedNodes array is kept by reference.
     */
    public NodeSelectionScreen(boolean isLife, int slotIndex, boolean isAuto,
                               int autoTargetNode, int[] ownedNodes, int maxTierAvailable) {
        super(Component.m_237113_("Node Selection"));
        this.isLife = isLife;
        this.slotIndex = slotIndex;
        this.isAuto = isAuto;
        this.autoTargetNode = autoTargetNode;
        this.ownedNodes = ownedNodes;
        this.maxTierAvailable = maxTierAvailable;
    }

    /**
     * Resets state for a fresh showing: it records the open time and puts every camera field back
     * to the identity view. In auto mode it then selects the target and starts the zoom straight
     * away.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.openTime = System.currentTimeMillis();
        // Resetting all three camera triples means the tween always starts from the unzoomed view.
        camX=0; camY=0; camScale=1f;
        startCamX=0; startCamY=0; startCamScale=1f;
        targetCamX=0; targetCamY=0; targetCamScale=1f;
        if (isAuto) {
            selectedNode = autoTargetNode;
            selectedIsOwned = false;
            // zoomToNode indexes NODE_REL_X and NODE_REL_Y with this value, so autoTargetNode must
            // be between 0 and 10 or the lookup throws.
            zoomToNode(autoTargetNode);
        }
    }

    @Override public boolean m_7043_() { return false; }
    /**
     * The empty override makes calls to this method do nothing. The render loop calls the
     * superclass version itself once the black fade ends.
     */
    @Override public void m_7379_() { }

    /**
     * Handles only button 0, and nothing once the exit has begun. It checks three cases in order.
     * While zoomed in or zooming in, a press can start a confirm hold or, outside the panels and
     * outside auto mode, zoom back out. Otherwise it can start a skip hold, and failing that it
     * picks the first reachable node within the click radius.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Ignoring input after the exit starts stops a second hold or zoom from changing the
        // selection.
        if (closing || closingDone || button != 0) return false;
        long now = System.currentTimeMillis();
        // A zoom-in still in progress already counts, so the confirm button responds before the
        // tween ends.
        if (zoomedIn || (zooming && zoomingIn)) {
            // Owned nodes get a label instead of a button, so only an unowned selection can begin
            // a confirm hold.
            if (!selectedIsOwned) {
                int[] conf = getConfirmBtnBounds();
                if (mouseX>=conf[0]&&mouseX<=conf[0]+conf[2]&&mouseY>=conf[1]&&mouseY<=conf[1]+conf[3]) {
                    // Only starts the timer; the packet is sent when the render loop sees the hold
                    // reach 1.
                    holding = true; holdStartMs = now; return true;
                }
            }
            if (!isAuto) {
                int[] lore = getLorePanelBounds(); int[] mech = getMechPanelBounds(); int[] conf = getConfirmBtnBounds();
                // The confirm rectangle is included even for owned nodes, so a press there on an
                // owned node leaves the zoom unchanged.
                boolean inPanel = (mouseX>=lore[0]&&mouseX<=lore[0]+lore[2]&&mouseY>=lore[1]&&mouseY<=lore[1]+lore[3])
                    ||(mouseX>=mech[0]&&mouseX<=mech[0]+mech[2]&&mouseY>=mech[1]&&mouseY<=mech[1]+mech[3])
                    ||(mouseX>=conf[0]&&mouseX<=conf[0]+conf[2]&&mouseY>=conf[1]&&mouseY<=conf[1]+conf[3]);
                // In auto mode this block is skipped and the press returns false, so the view
                // stays on the target.
                if (!inPanel) { zoomOut(); return true; }
            }
            return false;
        }
        if (!isAuto) {
            int[] skip = getSkipBtnBounds();
            if (mouseX>=skip[0]&&mouseX<=skip[0]+skip[2]&&mouseY>=skip[1]&&mouseY<=skip[1]+skip[3]) {
                // As with confirm, the skip only takes effect once the render loop sees the full
                // 1800 ms.
                skipHolding = true; skipHoldStartMs = now; return true;
            }
        }
        // Locked nodes are skipped and cannot be picked. The loop returns at the first node in
        // range, so if ranges ever overlapped the lower index would win.
        for (int i = 0; i < 11; i++) {
            boolean owned = isOwned(i), avail = isNodeAvailable(i);
            if (!owned && !avail) continue;
            int[] pos = getNodeScreenPos(i);
            float dx = (float)(mouseX-pos[0]), dy = (float)(mouseY-pos[1]);
            // 360 is the squared radius. For example, a press 12 pixels right and 14 down gives
            // 144 + 196 = 340, which is a hit.
            if (dx*dx+dy*dy <= 360f) {
                // Picking an owned node still zooms in to show its panels, while picking the
                // current unowned node again zooms out instead.
                if (selectedNode == i && !owned) { zoomOut(); }
                else { selectedNode = i; selectedIsOwned = owned; zoomToNode(i); }
                return true;
            }
        }
        // Presses that hit nothing are passed to the superclass.
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * For button 0, cancels any hold that had not filled. A hold that reached 1 stays set, so the
     * render loop still sees it complete. Letting go 1100 ms into the 2200 ms confirm hold gives
     * progress 0.5 and cancels it.
     */
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            if (holding && getHoldProgress() < 1f) holding = false;
            if (skipHolding && getSkipProgress() < 1f) skipHolding = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * Recomputes hoveredNode from the pointer. Hover is off while zoomed or zooming, and its
     * squared radius of 432 (about 20.8 pixels) is slightly larger than the click radius.
     */
    @Override
    public void m_94757_(double mouseX, double mouseY) {
        if (zoomedIn || zooming) { hoveredNode = -1; return; }
        hoveredNode = -1;
        for (int i = 0; i < 11; i++) {
            if (!isOwned(i) && !isNodeAvailable(i)) continue;
            int[] pos = getNodeScreenPos(i);
            float dx=(float)(mouseX-pos[0]), dy=(float)(mouseY-pos[1]);
            if (dx*dx+dy*dy <= 432f) { hoveredNode = i; break; }
        }
    }

    /**
     * A node is available when it is unowned and its tier is at most maxTierAvailable. With
     * maxTierAvailable 0 only indices 9 and 10 qualify; with 3 every unowned node does. Owned,
     * available and locked never overlap.
     */
    private boolean isNodeAvailable(int i) { return !isOwned(i) && NODE_TIERS[i] <= maxTierAvailable; }
    /**
     * Linear scan of ownedNodes; a duplicate entry changes nothing.
     */
    private boolean isOwned(int i) {
        if (ownedNodes == null) return false;
        for (int o : ownedNodes) if (o == i) return true;
        return false;
    }

    /**
     * Centres the 130 by 255 layout box and shifts it 20 pixels down; on a 480 by 270 screen this
     * gives (175, 27).
     */
    private int[] getTreeOrigin() {
        int treeX = (this.f_96543_ - TREE_W) / 2;
        int treeY = (this.f_96544_ - TREE_H) / 2 + 20;
        return new int[]{treeX, treeY};
    }
    /**
     * Maps a node's fractions into that box, truncating to ints. For index 1 on that screen, x =
     * 175 + (int)(0.82 × 130) = 281 and y = 27 + (int)(0.12 × 255) = 57. The same unscaled
     * positions serve drawing under the camera transform and hit testing.
     */
    private int[] getNodeScreenPos(int i) {
        int[] orig = getTreeOrigin();
        return new int[]{orig[0] + (int)(NODE_REL_X[i]*TREE_W), orig[1] + (int)(NODE_REL_Y[i]*TREE_H)};
    }

    // Side panels: a third of the screen wide, fixed height
    private int[] getLorePanelBounds() {
        // The left panel starts 8 pixels in and 36 down. At width 480 it is 480 / 3 - 16 = 144
        // pixels wide and 320 tall. Rectangles here are {x, y, width, height}, and every hit test
        // counts the edges as inside.
        int panelW = this.f_96543_ / 3 - 16;
        return new int[]{8, 36, panelW, 320};
    }
    /**
     * Mirror of the lore panel with an 8-pixel right margin, so at width 480 it starts at x = 480
     * - 144 - 8 = 328.
     */
    private int[] getMechPanelBounds() {
        int panelW = this.f_96543_ / 3 - 16;
        return new int[]{this.f_96543_ - panelW - 8, 36, panelW, 320};
    }

    /**
     * 120 by 18, centred horizontally, with its top 52 pixels above the bottom edge.
     */
    private int[] getConfirmBtnBounds() {
        int btnW = 120, btnH = 18;
        return new int[]{(this.f_96543_-btnW)/2, this.f_96544_-52, btnW, btnH};
    }
    /**
     * 100 by 14, centred, with its bottom 4 pixels above the screen edge.
     */
    private int[] getSkipBtnBounds() {
        int btnW = 100, btnH = 14;
        return new int[]{(this.f_96543_-btnW)/2, this.f_96544_-18, btnW, btnH};
    }

    /**
     * Fraction of the confirm hold elapsed, clamped to 1, and 0 when not holding; 1100 ms into the
     * 2200 ms hold gives 0.5.
     */
    private float getHoldProgress() {
        if (!holding) return 0f;
        return Math.min(1f, (System.currentTimeMillis()-holdStartMs)/(float)HOLD_DURATION);
    }
    /**
     * Same for the skip hold over 1800 ms; 900 ms gives 0.5.
     */
    private float getSkipProgress() {
        if (!skipHolding) return 0f;
        return Math.min(1f, (System.currentTimeMillis()-skipHoldStartMs)/(float)SKIP_HOLD_MS);
    }

    /**
     * Starts a tween from the current camera, so a zoom begun mid-tween carries on from where the
     * view is. The target shift is the screen centre minus the node position. Under the render
     * transform the node lands at W/2 + s × (p - W/2 + W/2 - p) = W/2 for any scale s, so it ends
     * centred at 2x.
     */
    private void zoomToNode(int nodeIdx) {
        int[] pos = getNodeScreenPos(nodeIdx);
        startCamX=camX; startCamY=camY; startCamScale=camScale;
        targetCamX = this.f_96543_/2f - pos[0];
        targetCamY = this.f_96544_/2f - pos[1];
        targetCamScale = 2.0f;
        zooming=true; zoomingIn=true;
        // zoomedIn is cleared here, and only updateCamera sets it again when the tween finishes.
        zoomStartMs=System.currentTimeMillis(); zoomedIn=false;
    }

    /**
     * Tweens back to the identity view and clears the selection and any confirm hold at once.
     * Since the panel block needs selectedNode >= 0, the panels vanish immediately rather than
     * fading out.
     */
    private void zoomOut() {
        startCamX=camX; startCamY=camY; startCamScale=camScale;
        targetCamX=0f; targetCamY=0f; targetCamScale=1f;
        zooming=true; zoomingIn=false;
        zoomStartMs=System.currentTimeMillis(); zoomedIn=false;
        selectedNode=-1; selectedIsOwned=false; holding=false;
    }

    /**
     * Starts the exit once; later calls return early. passed marks a skip: only an exit that is
     * not a skip and has a selection sends NodeSelectPacket with the chosen index and slotIndex.
     * DrawSequenceManager.onScreenClosed is called when the animation starts, not when the screen
     * finally goes.
     */
    private void triggerClose(boolean passed) {
        if (closing) return;
        closing=true; closeStartMs=System.currentTimeMillis();
        if (!passed && selectedNode>=0) NodeSelectPacket.send(selectedNode, slotIndex);
        DrawSequenceManager.onScreenClosed();
    }

    /**
     * Each frame it advances the flipbook, exit timers, hold checks and camera. It then draws the
     * background, header, camera-transformed tree, panels, skip button and slot dots, and finally
     * the iris, black fade or edge vignette over everything. Hold flags are acted on only here, so
     * a finished hold takes effect on the next drawn frame.
     */
    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        // Returns without drawing while f_96541_ is null.
        if (f_96541_ == null) return;
        long now = System.currentTimeMillis();
        updateFlipbook(now);
        int W=this.f_96543_, H=this.f_96544_;

        // Cubic ease-out fade in on open
        float openEase = 1f - (float)Math.pow(1f - Math.min(1f,(now-openTime)/(float)OPEN_DURATION), 3);

        // Iris + black phases
        float irisProg = 0f, blackProg = 0f;
        // The exit runs on one clock: 0 to 600 ms closes the iris, and 600 to 1000 ms fades to
        // black. At 800 ms irisProg is 1 and blackProg is 200 / 400 = 0.5.
        if (closing) {
            long elapsed = now - closeStartMs;
            irisProg = Math.min(1f, elapsed / (float)IRIS_DURATION);
            long afterIris = elapsed - IRIS_DURATION;
            blackProg = Math.min(1f, Math.max(0f, afterIris) / (float)BLACK_DURATION);
            // At 1000 ms closingDone is set, the superclass close is called directly, and the rest
            // of the frame is skipped.
            if (blackProg >= 1f) { closingDone=true; super.m_7379_(); return; }
        }
        // The open fade applies only while not closing
        float globalAlpha = closing ? 1f : openEase;

        float holdProg = getHoldProgress();
        // Holds are checked after the exit timing, so the frame that triggers the exit still draws
        // with irisProg 0.
        if (holding && holdProg>=1f && !closing) triggerClose(false);
        float skipProg = getSkipProgress();
        // A completed skip passes true, so no packet is sent.
        if (skipHolding && skipProg>=1f && !closing) triggerClose(true);
        // The camera moves before anything is drawn, so the tree and the panel fade use this
        // frame's values.
        updateCamera(now);

        // Opaque black base, then faint 1-pixel grid lines every 40 pixels and a 3-pixel band that
        // moves down one pixel per 18 ms and wraps at the screen height.
        gg.m_280509_(0,0,W,H,0xFF000000);
        for (int x=0;x<W;x+=40) gg.m_280509_(x,0,x+1,H,0x04FFFFFF);
        for (int y=0;y<H;y+=40) gg.m_280509_(0,y,W,y+1,0x04FFFFFF);
        gg.m_280509_(0,(int)((now/18)%H), W,(int)((now/18)%H)+3,0x06FFFFFF);

        // The header, glyph and slot dots fade out as the iris closes.
        float headerAlpha = globalAlpha * (1f - irisProg);

        // Phi and header text
        if (headerAlpha > 0.01f) {
            // The glyph is centred 8 pixels from the top at 70% of the header alpha.
            renderPhi(gg, (W-DISPLAY_SIZE)/2, 8, now, headerAlpha*0.7f);
            // Auto mode shows one header for slots 0 and 1 and another for later slots.
            String header = isAuto ? (slotIndex<=1?"INITIALIZING FOUNDATION":"NODE INCOMING")
                                   : "SELECT A NODE";
            // Colours pack alpha into the top byte. Since << binds tighter than |,
            // `(int)(a*85)<<24|0xFFFFFF` is white at up to 85/255 alpha.
            // The font renderer draws an alpha below 4 as fully opaque, so such text is skipped.
            int headerTextAlpha = (int)(headerAlpha*85);
            if (headerTextAlpha >= 4)
                gg.m_280056_(this.f_96547_, header, (W-this.f_96547_.m_92895_(header))/2, 36,
                    headerTextAlpha<<24|0xFFFFFF, false);
        }

        // Tree (scaled by camera)
        gg.m_280168_().m_85836_();
        // Centre, scale, then shift back plus the camera offset: a point p lands at W/2 + camScale
        // × (p - W/2 + camX), the mapping zoomToNode relies on.
        gg.m_280168_().m_252880_(W/2f, H/2f, 0f);
        gg.m_280168_().m_85841_(camScale, camScale, 1f);
        gg.m_280168_().m_252880_(-W/2f+camX, -H/2f+camY, 0f);
        renderTree(gg, mouseX, mouseY, now, globalAlpha);
        // The transform is restored before the panels, so they draw unscaled.
        gg.m_280168_().m_85849_();

        // Panels
        if ((zoomedIn || zooming) && selectedNode>=0) {
            // Panels fade in with the zoom and out with the iris; they are drawn during both
            // tweens but need a selection.
            float panelAlpha = zoomProgress * globalAlpha * (1f - irisProg);
            // 0.06 keeps the faintest panel text (alpha 0x44) at 4 or more.
            if (panelAlpha > 0.06f) {
                renderLorePanel(gg, selectedNode, panelAlpha);
                renderMechPanel(gg, selectedNode, panelAlpha);
                // Owned nodes get a text label where the button would be, matching the press
                // handler, which ignores the confirm area for them.
                if (!selectedIsOwned) {
                    renderConfirmButton(gg, mouseX, mouseY, holdProg, panelAlpha);
                } else {
                    int[] conf=getConfirmBtnBounds();
                    String ownedLabel="[ ALREADY UNLOCKED ]";
                    // The label is centred in the confirm rectangle at alpha 68 scaled by the
                    // panel fade.
                    gg.m_280056_(this.f_96547_, ownedLabel,
                        conf[0]+(conf[2]-this.f_96547_.m_92895_(ownedLabel))/2, conf[1]+5,
                        (int)(panelAlpha*68)<<24|0xFFFFFF, false);
                }
            }
        }

        // The skip button is drawn only on the unzoomed tree and not during the exit.
        if (!zoomedIn && !zooming && !closing)
            renderSkipButton(gg, mouseX, mouseY, skipProg, globalAlpha);

        // Slot progress dots
        if (headerAlpha > 0.01f) renderSlotIndicator(gg, headerAlpha);

        // Iris closes in from the edges
        if (irisProg > 0f) {
            // maxR is half the screen diagonal plus 10, so at irisProg 0 the hole covers the whole
            // screen. At 480 by 270 that is (int)275.4 + 10 = 285.
            int maxR = (int)(Math.sqrt(W*W+H*H)/2f) + 10;
            int irisR = (int)(maxR * (1f - irisProg));
            // The hole is a square with half-side irisR around the centre. It is left by four
            // black bars: full-width top and bottom, then left and right between them.
            int cx = W/2, cy = H/2;
            // draw 4 black rects around the iris hole
            int topH = Math.max(0, cy-irisR), botY = Math.min(H, cy+irisR);
            int leftW = Math.max(0, cx-irisR), rightX = Math.min(W, cx+irisR);
            if (topH > 0) gg.m_280509_(0, 0, W, topH, 0xFF000000);
            if (botY < H) gg.m_280509_(0, botY, W, H, 0xFF000000);
            if (leftW > 0) gg.m_280509_(0, topH, leftW, botY, 0xFF000000);
            if (rightX < W) gg.m_280509_(rightX, topH, W, botY, 0xFF000000);
        }

        // Pure black phase
        if (blackProg > 0f) {
            // Black with only the alpha byte set; returning here also skips the vignette.
            gg.m_280509_(0,0,W,H,(int)(blackProg*255)<<24);
            return;
        }

        // Edge vignette of 22 one-pixel bands per side, with alpha 170 × t² where t = 1 - i/22.
        // The outermost band gets 170 and the band at i = 11 gets 42. Where bands cross at the
        // corners they stack and darken further.
        if (!closing) {
            for (int i=0;i<22;i++){
                float t=1f-i/22f;
                int alpha=(int)(globalAlpha*170*t*t);
                gg.m_280509_(0,i,W,i+1,alpha<<24);
                gg.m_280509_(0,H-i-1,W,H-i,alpha<<24);
                gg.m_280509_(i,0,i+1,H,alpha<<24);
                gg.m_280509_(W-i-1,0,W-i,H,alpha<<24);
            }
        }
    }

    /**
     * Tweens all three camera values with the same cubic ease-out, 1 - (1 - p)³; at 175 ms,
     * halfway through the 350 ms, ease is 0.875. When time is up it snaps exactly to the target
     * and records whether the view ended zoomed in.
     */
    private void updateCamera(long now) {
        if (!zooming) return;
        float prog = Math.min(1f, (now-zoomStartMs)/(float)ZOOM_DURATION);
        float ease = 1f - (float)Math.pow(1f-prog, 3);
        camX = startCamX+(targetCamX-startCamX)*ease;
        camY = startCamY+(targetCamY-startCamY)*ease;
        camScale = startCamScale+(targetCamScale-startCamScale)*ease;
        // zoomProgress runs from 0 to 1 when zooming in and from 1 to 0 when zooming out, whatever
        // the tween started from.
        zoomProgress = zoomingIn ? ease : 1f-ease;
        if (prog>=1f) {
            zooming=false; zoomedIn=zoomingIn;
            camX=targetCamX; camY=targetCamY; camScale=targetCamScale;
            zoomProgress=zoomingIn?1f:0f;
        }
    }

    /**
     * Draws every edge at alpha 24 × globalAlpha, then each node on top of the lines.
     */
    private void renderTree(GuiGraphics gg, int mouseX, int mouseY, long now, float globalAlpha) {
        for (int[] conn : CONNECTIONS) {
            int[] a=getNodeScreenPos(conn[0]), b=getNodeScreenPos(conn[1]);
            int lineAlpha=(int)(globalAlpha*24);
            drawLine(gg,a[0],a[1],b[0],b[1],(lineAlpha<<24)|0xFFFFFF);
        }
        for (int i=0;i<11;i++){
            int[] pos=getNodeScreenPos(i);
            boolean owned=isOwned(i), avail=isNodeAvailable(i);
            boolean locked=!owned&&!avail, hov=hoveredNode==i, sel=selectedNode==i;
            float nodeAlpha=globalAlpha;
            // Locked nodes are dimmed to 20%, idle reachable nodes to 65%, and selected or hovered
            // nodes draw at full alpha.
            if (locked) nodeAlpha*=0.20f;
            else if (!sel&&!hov) nodeAlpha*=0.65f;
            // Selected or hovered reachable nodes pulse between 0 and 1 with a period of about 2π
            // / 0.004 ≈ 1571 ms; every other node gets 0.
            float pulse=(!(sel||hov)||locked)?0f:(float)(Math.sin(System.currentTimeMillis()*0.004)*0.5+0.5);
            renderTreeNode(gg,i,pos[0],pos[1],nodeAlpha,pulse,owned,avail,sel,locked);
        }
    }

    /**
     * Life nodes are outlined circles, filled faintly when owned, while Death nodes are solid
     * circles with the number drawn in black. Border and fill alphas are clamped to 255.
     */
    private void renderTreeNode(GuiGraphics gg, int i, int cx, int cy, float alpha, float pulse,
                                 boolean owned, boolean avail, boolean selected, boolean locked) {
        int r=NODE_RADIUS;
        // Selection halo 5 pixels wider than the node, with alpha between 0x33 and 0x55 as the
        // pulse moves.
        if (selected&&!locked) drawCircleFilled(gg,cx,cy,r+5,(int)(alpha*(0x33+pulse*0x22))<<24|0xFFFFFF);
        if (isLife) {
            int borderAlpha=Math.min(255,(int)(alpha*(locked?0x44:0x88+pulse*0x44)));
            drawCircleOutline(gg,cx,cy,r,(borderAlpha<<24)|0xFFFFFF);
            if (owned) drawCircleFilled(gg,cx,cy,r-2,(int)(alpha*0x33)<<24|0xFFFFFF);
        } else {
            int fillAlpha=Math.min(255,(int)(alpha*(locked?0x22:owned?0x99:0xBB+pulse*0x22)));
            drawCircleFilled(gg,cx,cy,r,(fillAlpha<<24)|0xFFFFFF);
            drawCircleOutline(gg,cx,cy,r,(fillAlpha<<24)|0xFFFFFF);
        }
        // A 3 by 3 dot marks owned nodes in both styles.
        if (owned) gg.m_280509_(cx-1,cy-1,cx+2,cy+2,(int)(alpha*0xBB)<<24|0xFFFFFF);
        String num=String.valueOf(NODE_NUMBERS[i]);
        int numAlpha=Math.min(255,(int)(alpha*(locked?0x33:0xCC)));
        // In Death style the number is black on the white fill, but locked nodes keep white text
        // because their fill alpha is only 0x22.
        int numColor=isLife?(numAlpha<<24)|0xFFFFFF:(numAlpha<<24)|(locked?0xFFFFFF:0x000000);
        if (numAlpha>=4) gg.m_280056_(this.f_96547_,num,cx-this.f_96547_.m_92895_(num)/2,cy-4,numColor,false);
        String name=isLife?LIFE_NAMES[i]:DEATH_NAMES[i];
        int nameAlpha=(int)(alpha*(locked?0x1A:0x66));
        int maxW=80; String disp=name;
        while (this.f_96547_.m_92895_(disp)>maxW&&disp.length()>4) disp=disp.substring(0,disp.length()-1);
        if (!disp.equals(name)) disp+=".";
        if (nameAlpha>=4) gg.m_280056_(this.f_96547_,disp,cx-this.f_96547_.m_92895_(disp)/2,cy+r+2,nameAlpha<<24|0xFFFFFF,false);
        // Tier tick marks appear only on available nodes. Tier 3 puts 3-pixel marks at cx - 7, cx
        // - 2 and cx + 3 (integer 15 / 2 = 7), just above the circle.
        if (!locked&&!owned) {
            int tier=NODE_TIERS[i]; int markAlpha=(int)(alpha*0x44);
            for (int t=0;t<tier;t++){
                int markX=cx-tier*5/2+t*5;
                gg.m_280509_(markX,cy-r-5,markX+3,cy-r-3,(markAlpha<<24)|0xFFFFFF);
            }
        }
    }

    /**
     * Left panel: a near-opaque black box (alpha 238) with border and corner accents. It holds the
     * node name, a divider, the lore at TEXT_SCALE, and the quote with its attribution pinned to
     * the bottom.
     */
    private void renderLorePanel(GuiGraphics gg, int nodeIdx, float alpha) {
        int[] b=getLorePanelBounds();
        int pad=10;
        gg.m_280509_(b[0],b[1],b[0]+b[2],b[1]+b[3],(int)(alpha*238)<<24|0x000000);
        drawBorder(gg,b[0],b[1],b[2],b[3],(int)(alpha*102)<<24|0xFFFFFF);
        drawCornerAccents(gg,b[0],b[1],b[2],b[3],(int)(alpha*136)<<24|0xFFFFFF);

        String name=isLife?LIFE_NAMES[nodeIdx]:DEATH_NAMES[nodeIdx];
        int curY=b[1]+pad;
        gg.m_280056_(this.f_96547_,name,b[0]+(b[2]-this.f_96547_.m_92895_(name))/2,curY,(int)(alpha*255)<<24|0xFFFFFF,false);
        curY+=11;
        gg.m_280509_(b[0]+pad,curY,b[0]+b[2]-pad,curY+1,(int)(alpha*0x44)<<24|0xFFFFFF);
        curY+=6;

        // Lore text at TEXT_SCALE
        String lore=isLife?LIFE_LORE[nodeIdx]:DEATH_LORE[nodeIdx];
        float s=TEXT_SCALE;
        // The wrap width is in unscaled pixels. A 144-pixel panel leaves 124 inside the padding,
        // so lines may measure (int)(124 / 0.8) = 155 before scaling.
        int vW=(int)((b[2]-pad*2)/s);
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(b[0]+pad, curY, 0);
        gg.m_280168_().m_85841_(s,s,1f);
        int loreAlpha=(int)(alpha*153);
        int loreY=0;
        for (String line:wrapText(lore,vW)){
            gg.m_280056_(this.f_96547_,line,0,loreY,(loreAlpha<<24)|0xFFFFFF,false);
            loreY+=9;
        }
        gg.m_280168_().m_85849_();

        // Quote pinned to bottom of panel
        String[][] quotes=isLife?LIFE_QUOTES:DEATH_QUOTES;
        // Both quote tables need a two-string row for each of the 11 indices.
        String quote=quotes[nodeIdx][0];
        String attribution=quotes[nodeIdx][1];
        // Quotes use a smaller 0.68 scale with 8-pixel line steps.
        float qs=0.68f;
        List<String> quoteLines=wrapText(quote,(int)((b[2]-pad*2)/qs));
        List<String> attrLines=wrapText(attribution,(int)((b[2]-pad*2)/qs));
        // The height covers both blocks at 8 per line plus 12. For example, 3 quote lines and 1
        // attribution line give 44, so the quote starts 44 + 10 = 54 pixels above the panel
        // bottom.
        int totalQuoteH=(quoteLines.size()+attrLines.size())*8+12;
        int quoteY=b[1]+b[3]-pad-totalQuoteH;

        // Divider
        gg.m_280509_(b[0]+pad,quoteY-4,b[0]+b[2]-pad,quoteY-3,(int)(alpha*0x22)<<24|0xFFFFFF);

        // Quote text
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(b[0]+pad, quoteY, 0);
        gg.m_280168_().m_85841_(qs,qs,1f);
        int qvW=(int)((b[2]-pad*2)/qs);
        int quoteAlpha=(int)(alpha*0x66);
        int qY=0;
        for (String line:wrapText(quote,qvW)){
            gg.m_280056_(this.f_96547_,line,0,qY,(quoteAlpha<<24)|0xFFFFFF,false); qY+=8;
        }
        // A 3-pixel gap separates the attribution from the quote.
        qY+=3;
        int attrAlpha=(int)(alpha*0x44);
        for (String line:wrapText(attribution,qvW)){
            gg.m_280056_(this.f_96547_,line,0,qY,(attrAlpha<<24)|0xFFFFFF,false); qY+=8;
        }
        gg.m_280168_().m_85849_();
    }

    /**
     * Right panel: a fixed title and divider, then, all under TEXT_SCALE, the playstyle text,
     * another divider, a heading and one line per card for the node.
     */
    private void renderMechPanel(GuiGraphics gg, int nodeIdx, float alpha) {
        int[] b=getMechPanelBounds();
        int pad=10;
        gg.m_280509_(b[0],b[1],b[0]+b[2],b[1]+b[3],(int)(alpha*238)<<24|0x000000);
        drawBorder(gg,b[0],b[1],b[2],b[3],(int)(alpha*102)<<24|0xFFFFFF);
        drawCornerAccents(gg,b[0],b[1],b[2],b[3],(int)(alpha*136)<<24|0xFFFFFF);

        int curY=b[1]+pad;
        gg.m_280056_(this.f_96547_,"MECHANICS",b[0]+(b[2]-this.f_96547_.m_92895_("MECHANICS"))/2,curY,
            (int)(alpha*255)<<24|0xFFFFFF,false);
        curY+=11;
        gg.m_280509_(b[0]+pad,curY,b[0]+b[2]-pad,curY+1,(int)(alpha*0x44)<<24|0xFFFFFF);
        curY+=6;

        float s=TEXT_SCALE;
        int vW=(int)((b[2]-pad*2)/s);
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(b[0]+pad, curY, 0);
        gg.m_280168_().m_85841_(s,s,1f);
        int vY=0;

        // Playstyle text uses the same table side as every other lookup, chosen by isLife.
        String mech=isLife?LIFE_MECHANICS[nodeIdx]:DEATH_MECHANICS[nodeIdx];
        for (String line:wrapText(mech,vW)){
            gg.m_280056_(this.f_96547_,line,0,vY,(int)(alpha*0x88)<<24|0xFFFFFF,false); vY+=9;
        }

        vY+=6;
        // Drawn under the scale, so this divider spans the full unscaled wrap width.
        gg.m_280509_(0,vY,vW,vY+1,(int)(alpha*0x33)<<24|0xFFFFFF); vY+=5;
        gg.m_280056_(this.f_96547_,"CARDS ADDED TO POOL",0,vY,(int)(alpha*0xBB)<<24|0xFFFFFF,false); vY+=11;
        String[][] cards=isLife?LIFE_CARDS:DEATH_CARDS;
        // Every card string for the node is drawn, one per 9-pixel step.
        for (String card:cards[nodeIdx]){
            gg.m_280056_(this.f_96547_,card,0,vY,(int)(alpha*0x66)<<24|0xFFFFFF,false); vY+=9;
        }
        gg.m_280168_().m_85849_();
    }

    /**
     * Confirm button: hover brightens the fill and border. While holding, a white bar grows across
     * the inside from 0 to btnW - 4 = 116 pixels, with a flickering leading edge. Past 55% the
     * label turns black so it stays readable on the bar.
     */
    private void renderConfirmButton(GuiGraphics gg, int mouseX, int mouseY, float holdProg, float alpha) {
        int[] b=getConfirmBtnBounds();
        int btnX=b[0],btnY=b[1],btnW=b[2],btnH=b[3];
        boolean hov=mouseX>=btnX&&mouseX<=btnX+btnW&&mouseY>=btnY&&mouseY<=btnY+btnH;
        gg.m_280509_(btnX,btnY,btnX+btnW,btnY+btnH,(int)(alpha*(hov?0x18:0x08))<<24|0xFFFFFF);
        drawBorder(gg,btnX,btnY,btnW,btnH,(int)(alpha*(hov?0xAA:0x44))<<24|0xFFFFFF);
        drawCornerAccents(gg,btnX,btnY,btnW,btnH,(int)(alpha*(hov?0xAA:0x44))<<24|0xFFFFFF);
        if (holdProg>0f){
            int fillW=(int)((btnW-4)*holdProg);
            gg.m_280509_(btnX+2,btnY+2,btnX+2+fillW,btnY+btnH-2,(int)(alpha*0xDD)<<24|0xFFFFFF);
            float ep=(float)(Math.sin(System.currentTimeMillis()*0.015)*0.5+0.5);
            gg.m_280509_(btnX+2+fillW-1,btnY+1,btnX+2+fillW+2,btnY+btnH-1,(int)(alpha*(0x44+ep*0x44))<<24|0xFFFFFF);
        }
        String label=holding?"HOLD...":"HOLD TO CONFIRM";
        int labelColor=holdProg>0.55f?(int)(alpha*255)<<24|0x000000:(int)(alpha*255)<<24|0xFFFFFF;
        gg.m_280056_(this.f_96547_,label,btnX+(btnW-this.f_96547_.m_92895_(label))/2,btnY+(btnH-8)/2,labelColor,false);
    }

    /**
     * Skip button, drawn like confirm but fainter. In auto mode it is drawn at 20% alpha, hover is
     * ignored and no progress bar is drawn.
     */
    private void renderSkipButton(GuiGraphics gg, int mouseX, int mouseY, float skipProg, float alpha) {
        int[] b=getSkipBtnBounds();
        int btnX=b[0],btnY=b[1],btnW=b[2],btnH=b[3];
        float effectiveAlpha=isAuto?alpha*0.20f:alpha;
        boolean hov=!isAuto&&mouseX>=btnX&&mouseX<=btnX+btnW&&mouseY>=btnY&&mouseY<=btnY+btnH;
        // Transparent fill, only a faint border
        gg.m_280509_(btnX,btnY,btnX+btnW,btnY+btnH,0);
        drawBorder(gg,btnX,btnY,btnW,btnH,(int)(effectiveAlpha*(hov?0x77:0x28))<<24|0xFFFFFF);
        if (skipProg>0f&&!isAuto){
            int fillW=(int)((btnW-4)*skipProg);
            gg.m_280509_(btnX+2,btnY+2,btnX+2+fillW,btnY+btnH-2,(int)(effectiveAlpha*0x88)<<24|0xFFFFFF);
        }
        String label=skipHolding?"HOLD...":"SKIP FOR NOW";
        int labelColor=skipProg>0.55f?(int)(effectiveAlpha*255)<<24|0x000000:(int)(effectiveAlpha*(hov?0x99:0x44))<<24|0xFFFFFF;
        // Same alpha-4 rule as the header text: the label is not drawn when its top byte is below
        // 4.
        if ((labelColor>>>24)>=4) gg.m_280056_(this.f_96547_,label,btnX+(btnW-this.f_96547_.m_92895_(label))/2,btnY+(btnH-8)/2,labelColor,false);
    }

    /**
     * Five 4-pixel dots with 6-pixel gaps, 44 pixels wide in all, centred at y 50. The current
     * slot is bright (0xBB), earlier slots get 0x44 and later ones 0x1A, so a slotIndex of 5 or
     * more shows all five as earlier slots.
     */
    private void renderSlotIndicator(GuiGraphics gg, float alpha) {
        int dotSize=4,dotGap=6,totalW=5*dotSize+4*dotGap;
        int startX=(this.f_96543_-totalW)/2,dotY=50;
        for (int i=0;i<5;i++){
            int dotX=startX+i*(dotSize+dotGap);
            boolean cur=i==slotIndex,don=i<slotIndex;
            int a=cur?(int)(alpha*0xBB):don?(int)(alpha*0x44):(int)(alpha*0x1A);
            gg.m_280509_(dotX,dotY,dotX+dotSize,dotY+dotSize,(a<<24)|0xFFFFFF);
        }
    }

    /**
     * Picks the sheet cell for currentFrame: frame 9, for example, is column 1, row 1 at texture
     * offset (512, 512). It scales the cell by a ±3% breathing factor about its own centre. The
     * tint is set before the draw and reset to opaque white after, so later draws are not tinted.
     */
    private void renderPhi(GuiGraphics gg, int x, int y, long now, float alpha) {
        int col=currentFrame%SHEET_COLS,row=currentFrame/SHEET_COLS;
        float breathe=(float)Math.sin(now*0.003)*0.03f;
        float cx=x+DISPLAY_SIZE/2f, cy=y+DISPLAY_SIZE/2f;
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(cx,cy,0f);
        gg.m_280168_().m_85841_(1f+breathe,1f+breathe,1f);
        gg.m_280168_().m_252880_(-cx,-cy,0f);
        gg.m_280246_(0.9f,0.95f,1f,alpha*0.85f);
        gg.m_280411_(PHI_FLIPBOOK,x,y,DISPLAY_SIZE,DISPLAY_SIZE,
            col*FRAME_SIZE,row*FRAME_SIZE,FRAME_SIZE,FRAME_SIZE,
            FRAME_SIZE*SHEET_COLS,FRAME_SIZE*SHEET_ROWS);
        gg.m_280168_().m_85849_(); gg.m_280246_(1f,1f,1f,1f);
    }
    /**
     * Advances one frame per call once 45 ms have passed, wrapping after frame 62; a long gap
     * between calls still advances only one frame.
     */
    private void updateFlipbook(long now){
        if (now-lastFrameMs>=MS_PER_FRAME){ currentFrame=(currentFrame+1)%TOTAL_FRAMES; lastFrameMs=now; }
    }

    /**
     * Plots 120 single pixels, one every 3 degrees, with coordinates truncated toward zero.
     */
    private void drawCircleOutline(GuiGraphics gg,int cx,int cy,int r,int color){
        for (int angle=0;angle<360;angle+=3){
            double rad=Math.toRadians(angle);
            int px=cx+(int)(Math.cos(rad)*r),py=cy+(int)(Math.sin(rad)*r);
            gg.m_280509_(px,py,px+1,py+1,color);
        }
    }
    /**
     * Fills one horizontal span per row. For r = 12 the middle row is 25 pixels wide, and the top
     * and bottom rows are a single pixel.
     */
    private void drawCircleFilled(GuiGraphics gg,int cx,int cy,int r,int color){
        for (int dy=-r;dy<=r;dy++){
            int hw=(int)Math.sqrt(Math.max(0,r*r-dy*dy));
            gg.m_280509_(cx-hw,cy+dy,cx+hw+1,cy+dy+1,color);
        }
    }
    /**
     * Four 1-pixel edges lying inside the w by h area.
     */
    private void drawBorder(GuiGraphics gg,int x,int y,int w,int h,int color){
        gg.m_280509_(x,y,x+w,y+1,color);
        gg.m_280509_(x,y+h-1,x+w,y+h,color);
        gg.m_280509_(x,y,x+1,y+h,color);
        gg.m_280509_(x+w-1,y,x+w,y+h,color);
    }
    /**
     * Six-pixel L shapes at each corner, inside the same area as drawBorder.
     */
    private void drawCornerAccents(GuiGraphics gg,int x,int y,int w,int h,int color){
        int len=6;
        gg.m_280509_(x,y,x+len,y+1,color); gg.m_280509_(x,y,x+1,y+len,color);
        gg.m_280509_(x+w-len,y,x+w,y+1,color); gg.m_280509_(x+w-1,y,x+w,y+len,color);
        gg.m_280509_(x,y+h-1,x+len,y+h,color); gg.m_280509_(x,y+h-len,x+1,y+h,color);
        gg.m_280509_(x+w-len,y+h-1,x+w,y+h,color); gg.m_280509_(x+w-1,y+h-len,x+w,y+h,color);
    }
    /**
     * Integer Bresenham line, one pixel per step, drawing both endpoints; err tracks the running
     * difference between the x and y steps.
     */
    private void drawLine(GuiGraphics gg,int x0,int y0,int x1,int y1,int color){
        int dx=Math.abs(x1-x0),dy=Math.abs(y1-y0),sx=x0<x1?1:-1,sy=y0<y1?1:-1,err=dx-dy;
        while(true){
            gg.m_280509_(x0,y0,x0+1,y0+1,color);
            if(x0==x1&&y0==y1)break;
            int e2=2*err;
            if(e2>-dy){err-=dy;x0+=sx;}
            if(e2<dx){err+=dx;y0+=sy;}
        }
    }
    /**
     * Greedy word wrap on single spaces using the font's measured width: a word joins the last
     * line if the result fits, otherwise it starts a new line. A word wider than maxWidth stays on
     * its own line unbroken, and null or empty text gives no lines.
     */
    private List<String> wrapText(String text,int maxWidth){
        List<String> lines=new ArrayList<>();
        if (text==null||text.isEmpty()) return lines;
        for (String word:text.split(" ")){
            if (lines.isEmpty()){lines.add(word);continue;}
            String last=lines.get(lines.size()-1);
            String test=last+" "+word;
            if (this.f_96547_.m_92895_(test)<=maxWidth) lines.set(lines.size()-1,test);
            else lines.add(word);
        }
        return lines;
    }
}
