/*
 * Shows an in-game archive reader with an index of entries on the left and a right pane where the
 * chosen entry's text types itself out. The constructor fills `database`, `m_7856_` lays out the
 * frame, and while no entry is selected it shows a greeting. A click on an index row calls
 * `openDocument`, which checks the player's capability flags through `hasUnlockedData` and stores
 * the result in `parsedText`. Each frame, `m_88315_` works out how many characters to show from
 * the time since `openTime`, builds the text with `getRevealedText`, and picks colours and effects
 * from the selected entry's title. For the first 250 ms after `screenOpenTime`, drawing returns
 * early after a boot animation and both input handlers return false.
 */
package net.mcreator.qliphothprotocol;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class QliphothGuideScreen extends Screen {

    /**
     * Each `[LOCKED:id]...[/LOCKED]` block is replaced by `parseRedactedText`: it shows in dark
     * red if `hasUnlockedData` accepts the id, or is blacked out if not. Blocks with the same id
     * unlock together.
     */
    private static final String MINDSCAPE_RAW_TEXT =
            "AUTHOR: Cassian, Asset Coordinator [E.G.O. Assigned: Justitia]\n" +
                    "SUBJECT: The Mindscape & Asset Deployment\n\n" +
                    "The Mindscape must not be classified as an alternate dimension or a mere hallucination. " +
                    "It is a localized plane where the mental and the physical exist as a singular, indistinguishable state. " +
                    "Thoughts carry physical mass here, and physical mass is dictated by cognition.\n\n" +
                    "[LOCKED:mindscape]This plane was first breached inadvertently during the initial extraction tests of our Singularity. " +
                    "As we draw Cogito to the surface, we bridge the gap between the human unconscious and physical reality. " +
                    "If our Singularity is the well, the Mindscape is the vast, suffocating ocean resting beneath it. " +
                    "No other Wing possesses the coordinates or the capability to access this space.[/LOCKED]\n\n" +
                    "To prevent immediate cognitive dissolution upon entry, the Architecture Department successfully constructed the Terminal Platform. " +
                    "This structure serves as our permanent anchor within the plane. All expeditions must begin here. " +
                    "Furthermore, the specialized Terminal located at the epicenter of the platform allows for the direct manipulation and enhancement of an Asset's core virtues.\n\n" +
                    "Standard human minds cannot withstand the atmospheric pressure of the Mindscape. " +
                    "To facilitate exploration and extraction, L-Corp has manufactured specialized subjects, hereafter referred to as Assets.\n\n" +
                    "Let the official record show that the initial batch, Assets 0001 through 1000, are considered entirely defunct. " +
                    "[LOCKED:mindscape]Their cognitive functions were unable to stabilize, resulting in their minds dissolving into the background radiation of the space. They are not dead in the traditional physical sense; their consciousness has simply become part of the weather.[/LOCKED]\n\n" +
                    "Currently, Assets 1001 through 9999 are cleared for active expedition. " +
                    "Upon initialization, each subject is permanently bound to their randomly assigned numerical ID. " +
                    "Attempting to alter or reassign these designations will result in immediate termination.\n\n" +
                    "Prolonged exposure to the Mindscape is strictly prohibited for standard personnel. " +
                    "I have found that deliberate sensory deprivation, specifically, the continuous use of a visual blindfold, mitigates the severe cognitive overload inherent to the plane.\n\n" +
                    "[LOCKED:mindscape]By obscuring literal sight, one can perceive the true flow of the space without being blinded by it. " +
                    "This is a necessity when bearing the psychological weight of Justitia for extended periods. " +
                    "As a reminder to the records department, inquiries regarding my personal E.G.O. are strictly classified and unnecessary for routine operations.[/LOCKED]";

    /**
     * Has no `LOCKED` blocks, so `parseRedactedText` returns it unchanged and every player sees
     * all of it.
     */
    private static final String COMBAT_RAW_TEXT =
            "AUTHOR: Security Team\nSUBJECT: Physical vs. Conceptual Damage\n\n" +
                    "Standard ballistic and melee assessments are insufficient for Mindscape anomalies. " +
                    "Threat suppression requires an understanding of both physical vectors and cognitive conceptual damage.\n\n" +
                    "[ PHYSICAL VECTORS ]\n" +
                    "- SLASH: Laceration and severing trauma.\n" +
                    "- PIERCE: Puncture and deep-tissue penetration.\n" +
                    "- BLUNT: Concussive force and structural crushing.\n\n" +
                    "[ CONCEPTUAL VECTORS ]\n" +
                    "- RED: Typeless physical trauma. Circumvents standard bodily defenses, directly destroying physical mass.\n" +
                    "- WHITE: Cognitive assault. Deals direct Sanity (SP) damage without breaking the skin.\n" +
                    "- BLACK: Composite trauma. Simultaneously erodes both physical integrity (HP) and mental stability (SP).\n" +
                    "- PALE: Absolute structural failure. Damage is dealt as a strict percentage of the subject's maximum vitality. Highly lethal.\n\n";

    /**
     * Opening this entry needs the `aleph` id (see the constructor), but the block inside is
     * tagged `corrosion`. A player with only `aleph` therefore opens the file but still sees that
     * block blacked out.
     */
    private static final String ALEPH_RAW_TEXT =
            "AUTHOR: [REDACTED]\nSUBJECT: THREAT LEVEL ALEPH\n\n" +
                    "WARNING: COGNITIVE FILTER FAILURE.\n\n" +
                    "ALEPH-class anomalies do not conform to physical laws. They dictate them. " +
                    "Evacuation is not a strategy; it is a delay tactic. If an ALEPH-class entity breaches containment, " +
                    "all Assets in the immediate sector are considered permanently expended.\n\n" +
                    "Do not look at it. Do not attempt to process its geometry. The human mind is not built to hold this much shape.\n\n" +
                    "[LOCKED:corrosion]THERE IS NO RESCUE " +
                    "THERE IS NO RESCUE " +
                    "WE ARE JUST FUEL " +
                    "WE ARE JUST BLOOD " +
                    "LET IT ROT[/LOCKED]";

    private static final String ZAYIN_RAW_TEXT =
            "AUTHOR: Records Department\nSUBJECT: THREAT LEVEL ZAYIN\n\n" +
                    "The lowest classification of anomaly. ZAYIN-class entities pose negligible direct threat to Assets or facility infrastructure. " +
                    "Their manifestations within the Mindscape are generally stable and predictable.\n\n" +
                    "Interaction protocols are standard. While cognitive filters must remain active, these entities can often produce positive neurological yields with minimal risk of Corrosion. " +
                    "Do not mistake their docility for safety; prolonged exposure without adherence to protocol may still result in minor Sanity (SP) degradation.\n\n" +
                    "[LOCKED:zayin]Note: 'Safe' is a relative term in the Mindscape. Even a ZAYIN anomaly is a localized tear in reality. Treat them as tools, not pets.[/LOCKED]";

    private static final String TETH_RAW_TEXT =
            "AUTHOR: Records Department\nSUBJECT: THREAT LEVEL TETH\n\n" +
                    "TETH-class entities represent a moderate escalation in instability. While manageable by a standard Asset under routine conditions, " +
                    "a lapse in judgment or protocol will result in severe physical trauma or moderate cognitive damage.\n\n" +
                    "Anomalies in this bracket often exhibit aggressive responses when their specific interaction parameters are violated. " +
                    "Standard armaments are usually sufficient for suppression, though Assets are advised to monitor their Sanity (SP) levels closely during prolonged engagements.\n\n" +
                    "[LOCKED:teth]Casualties involving TETH anomalies are almost universally attributed to Asset overconfidence. The Mindscape punishes those who forget where they are standing.[/LOCKED]";

    private static final String HE_RAW_TEXT =
            "AUTHOR: Security Team\nSUBJECT: THREAT LEVEL HE\n\n" +
                    "WARNING: ENGAGEMENT REQUIRES SUPERIOR EQUIPMENT.\n\n" +
                    "HE-class anomalies are highly dangerous and capable of inflicting lethal damage to unarmored or underprepared Assets. " +
                    "Their behavioral patterns are complex, often requiring specific E.G.O. affinities to safely suppress.\n\n" +
                    "A breach of a HE-class entity can result in localized facility damage and the loss of multiple lower-tier Assets. " +
                    "Do not engage alone unless equipped with corresponding HE-tier E.G.O. or higher.\n\n" +
                    "[LOCKED:he]The cognitive footprint of a HE anomaly is heavy enough to crush a weak mind. If you begin to hear your own pulse over the comms, disengage immediately. Your SP is failing.[/LOCKED]";

    private static final String WAW_RAW_TEXT =
            "AUTHOR: Cassian\nSUBJECT: THREAT LEVEL WAW\n\n" +
                    "WAW-class entities are walking localized disasters. They possess the capacity to single-handedly wipe out entire strike teams " +
                    "and critically compromise the Terminal Platform if left unchecked.\n\n" +
                    "[LOCKED:waw]Do not engage a WAW anomaly without express Coordinator approval. Their attacks often carry extreme conceptual damage, " +
                    "instantly corroding standard physical defenses. The environment itself will warp in their presence.[/LOCKED]\n\n" +
                    "Suppression of a WAW entity requires a coordinated assault using high-tier E.G.O. " +
                    "[LOCKED:waw]Casualty rates during WAW suppression are expected to exceed 60%. This is considered an acceptable loss margin by L-Corp standards.[/LOCKED]\n\n" +
                    "[LOCKED:waw]If you are reading this and you do not possess WAW-tier E.G.O., turn around. You are not a soldier; you are an appetizer. Let the heavy hitters handle the collapse.[/LOCKED]";

    /**
     * The `§k`, `§4` and `§r` pairs are formatting codes. `visibleLength` and `getRevealedText`
     * skip them, so they neither add to the typing time nor get scrambled.
     */
    private static final String CORROSION_RAW_TEXT =
            "AUTHOR: Medical Department\nSUBJECT: E.G.O. Synchronization Failur--§kXXX§r\n\n" +
                    "When an Asset's Sanity (SP) reaches absolute zero while actively manifesting E.G.O., the cognitive link inverts. " +
                    "The anomaly's ego will forcefully override the host's consciousness. This irreversible state is classified as Corrosi--\n\n" +
                    "[LOCKED:corrosion]§4MY COMPLETE SELF // EVERYTHING AT ONCE // ME, MYSELF, AND I // NO LONGER HELD BACK // USELESS HUSKS BELOW // BOW DOWN // I AM ALL // DON'T GET IN MY WAY // RAW POTENTIAL // THE MAN ON, IN, AND BEHIND THE MIRROR // MY TRUE UGLY SELF // I WAS NEVER A TRUTHFUL BEING //§r[/LOCKED]\n\n" +
                    "Assets lost to this state cannot be recovered. The human shell becomes a mere vehicle for the anomaly. " +
                    "Standard protocol dictates immediate termi--§kXXXXXX§r\n\n[LOCKED:corrosion]§4NO RECOVERY // ONLY ASCENSION // THE SHELL CRACKS AND THE TRUTH BLEEDS OUT // I AM THE MONSTER AND THE MONSTER IS ME // KILL // CONSUME // MANIFEST //§r[/LOCKED]";

    private static final String EGO_RAW_TEXT =
            "AUTHOR: Extraction Department\nSUBJECT: E.G.O. Classifications & Manifestation\n\n" +
                    "E.G.O. (Extermination of Geometrical Organ) is the physical crystallization of cognition. It is the process by which the immaterial mind is forged into physical armament.\n\n" +
                    "[ ABNORMALITY E.G.O. ]\nThe standard-issue equipment utilized by Assets. This E.G.O. is extracted directly from contained anomalies within the Mindscape. By equipping these weapons and suits, an Asset borrows the 'ego' of the anomaly. This grants immense power, but requires constant Sanity (SP) maintenance to prevent the anomaly's ego from overriding the host.\n\n" +
                    "[LOCKED:ego_activation_advancement][ EFFLORESCED E.G.O. ]\nA highly undocumented phenomenon. Rather than borrowing the ego of an anomaly, a subject with absolute, unwavering resolve may 'bloom' their own mind into reality. Effloresced E.G.O. is a complete, stable, personal manifestation. It is the ultimate realization of the self.\n\n" +
                    "[ VOLATILE E.G.O. ]\nA critical addendum: Volatile E.G.O. is not a subtype of Effloresced E.G.O., but rather a failure to reach it. It is an incomplete, unstable manifestation of personal E.G.O. The subject's mind attempts to bloom, but lacks the total resolve required, resulting in a fractured state that is immensely powerful but prone to catastrophic collapse.\n\n" +
                    "[ CORROSION ]\nThe consequence of SP depletion while wielding Abnormality E.G.O., or the violent collapse of a Volatile E.G.O. state. The ego of the anomaly (or the fractured self) completely consumes the host. (See FILE: E.G.O. CORROSION for further details).\n\n" +
                    "[ DISTORTION ]\nThe antithesis of Effloresced E.G.O. If manifesting E.G.O. is conquering the mind, Distortion is completely yielding to it. The subject physically mutates into a reflection of their own trauma. (See FILE: DISTORTION for physiological parameters).[/LOCKED]";

    private static final String DISTORTION_RAW_TEXT =
            "AUTHOR: Medical Department\nSUBJECT: Physiological Mutation (Distortion)\n\n" +
                    "If manifesting E.G.O. is the act of conquering the mind, Distortion is the act of completely surrendering to it.\n\n" +
                    "[LOCKED:ego_activation_advancement]This phenomenon occurs when an Asset's mental fortitude collapses, but rather than corroding into an anomaly, they embrace a pervasive auditory hallucination. They are often described by survivors as a 'warm, guiding voice'.\n\n" +
                    "Upon acceptance of this voice, the subject's trauma instantly externalizes. The human body undergoes catastrophic, irreversible mutation, reshaping itself into a physical reflection of the subject's deepest psychological scars.\n\n" +
                    "Distorted Assets retain a twisted semblance of their original personality, making them exceptionally dangerous. They are not mindless beasts; they are pure, concentrated neuroses given flesh.\n\n" +
                    "TREATMENT: None. Eradicate on sight.[/LOCKED]";

    /**
     * The entry is gated on `apocalypse`, while its two inner blocks use `aleph` and `corrosion`.
     * Each check is made separately.
     */
    private static final String APOCALYPSE_RAW_TEXT =
            "AUTHOR: [REDACTED]\nSUBJECT: [REDAC-§k-§r APOCALYPSE BIRD]\n\n" +
                    "WARNING: §kabcdefghijklmnopqrstuvwxyz§r.\n\n" +
                    "The Black Forest has opened. The three birds have merged. " +
                    "This entity circumvents all known Qliphoth deterrence systems and cannot be categorized under standard ALEPH parameters.\n\n" +
                    "[LOCKED:aleph]Do not attempt to suppress the core entity. Your only chance of survival is to isolate and destroy the three anomalous eggs scattered throughout the sector. If you fail, the monster will devour-[/LOCKED]\n\n" +
                    "Physical barriers are meaningless. The lights will fail. The eyes will see you.\n\n" +
                    "[LOCKED:corrosion]§eIT IS THE BEAST THAT SWALLOWS THE SUN // NO ONE CAN HIDE // THE SCALES TIP // THE LAMP SHATTERS // THE BEAK SNAPS // WEEP FOR THE FOREST§r[/LOCKED]";

    // One entry of the archive index; requiredUnlock == null means always readable
    static class ArchiveFile {
        /**
         * `title` is also compared as an exact string in `m_88315_` to pick the ALEPH, Distortion
         * and APOCALYPSE themes. Renaming those titles turns their themed visuals off.
         */
        String title, rawText, requiredUnlock;
        ArchiveFile(String t, String r, String req) { title = t; rawText = r; requiredUnlock = req; }
    }

    /**
     * List order is the on-screen order: entry i's button sits at `yPos + 35 + i * 20`, both when
     * drawn and when hit-tested in `m_6375_`.
     */
    private List<ArchiveFile> database = new ArrayList<>();

    /**
     * -1 means the hub greeting is showing. `m_7856_` checks this so that running it again keeps
     * an already opened file on screen.
     */
    private int selectedFileIndex = -1;
    /**
     * Holds the text being typed out, including `§` formatting codes. `m_88315_` also looks in it
     * for "ACCESS DENIED" to choose the typing speed.
     */
    private String parsedText = "";
    /**
     * Start of the 250 ms boot animation. `m_88315_`, `m_6050_` and `m_6375_` all measure against
     * it.
     */
    private long screenOpenTime;
    /**
     * Start time for the typewriter reveal. It is reset by `openDocument` and set to 250 ms after
     * `screenOpenTime` by `setupHubGreeting`.
     */
    private long openTime;
    /**
     * Set by a click in the right pane to show the whole text at once, and cleared whenever new
     * text is loaded.
     */
    private boolean skipAnimation = false;

    // Scrolling Variables
    private float scrollOffset = 0.0f;
    /**
     * Recomputed every frame from the wrapped height of the currently revealed text.
     * `scrollOffset` is clamped to 0..`maxScroll` before drawing.
     */
    private int maxScroll = 0;

    private int docWidth = 460;
    private int leftPaneWidth = 140;
    /**
     * Computed once from the starting widths, 460 - 140 = 320. Text then wraps at 320 - 20 = 300
     * pixels.
     */
    private int rightPaneWidth = docWidth - leftPaneWidth;
    /**
     * `xPos` and `docHeight` are set in `m_7856_`, and `yPos` is fixed there at 20. Drawing and
     * hit tests all offset from these.
     */
    private int xPos, yPos, docHeight;

    /**
     * Registers eleven entries. Only the ALEPH and APOCALYPSE entries carry a `requiredUnlock`, so
     * the rest always open, though their inner blocks may still be redacted.
     */
    public QliphothGuideScreen() {
        super(Component.m_237113_("L-Corp Archive"));
        database.add(new ArchiveFile("The Mindscape", MINDSCAPE_RAW_TEXT, null));
        database.add(new ArchiveFile("Damage Types", COMBAT_RAW_TEXT, null));
        database.add(new ArchiveFile("E.G.O.", EGO_RAW_TEXT, null));
        database.add(new ArchiveFile("E.G.O. Corrosion", CORROSION_RAW_TEXT, null));
        database.add(new ArchiveFile("Distortion", DISTORTION_RAW_TEXT, null));
        database.add(new ArchiveFile("Threat: ZAYIN", ZAYIN_RAW_TEXT, null));
        database.add(new ArchiveFile("Threat: TETH", TETH_RAW_TEXT, null));
        database.add(new ArchiveFile("Threat: HE", HE_RAW_TEXT, null));
        database.add(new ArchiveFile("Threat: WAW", WAW_RAW_TEXT, null));
        database.add(new ArchiveFile("Threat: ALEPH", ALEPH_RAW_TEXT, "aleph"));
        database.add(new ArchiveFile("Threat: APOCALYPSE", APOCALYPSE_RAW_TEXT, "apocalypse"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The frame height follows `f_96544_` minus 60, so it tracks that value each time
        // `m_7856_` runs.
        this.docHeight = this.f_96544_ - 60;
        // Centres the 460-pixel frame on half of `f_96543_`. For example, 854 gives 427 - 230 =
        // 197.
        this.xPos = (this.f_96543_ / 2) - (docWidth / 2);
        this.yPos = 20;
        // Resetting the timer here means every call of `m_7856_` replays the boot animation and
        // briefly blocks input again.
        this.screenOpenTime = System.currentTimeMillis();

        // The greeting is set up only when nothing is selected; otherwise the open file's
        // `parsedText` is left as it is.
        if (this.selectedFileIndex == -1) setupHubGreeting();
    }

    /**
     * Loads entry `index` into the reader. Locked entries get a fixed denial message; otherwise
     * the raw text goes through `parseRedactedText`. The typewriter and scroll position then
     * restart from zero.
     */
    private void openDocument(int index) {
        this.selectedFileIndex = index;
        ArchiveFile file = database.get(index);

        // If `f_91074_` is null, `hasUnlockedData` returns false, so a gated entry shows the
        // denial text.
        if (file.requiredUnlock != null && !hasUnlockedData(file.requiredUnlock, this.f_96541_.f_91074_)) {
            // The "ACCESS DENIED" phrase is the marker `m_88315_` looks for to slow typing to 40
            // ms per character.
            this.parsedText = "\n\n\n\n               [ ACCESS DENIED ]\n\n       CLEARANCE LEVEL INSUFFICIENT.\n       PLEASE CONTACT YOUR COORDINATOR.";
        } else {
            this.parsedText = parseRedactedText(file.rawText, this.f_96541_.f_91074_);
        }

        // Restarting `openTime` makes the new text type out from its first character.
        this.openTime = System.currentTimeMillis();
        this.skipAnimation = false;
        this.scrollOffset = 0;
    }

    private void setupHubGreeting() {
        // A one-element array, because the lambda below cannot assign to a plain local. It stays
        // "UNKNOWN" if there is no player or no capability.
        String[] assetId = {"UNKNOWN"};
        if (this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> assetId[0] = ((QliphothProtocolModVariables.PlayerVariables)capability).agent_asset_id);
        }
        // Greets the player with their asset id taken from the capability variables.
        this.parsedText = "L-CORP INTERNAL DATABASE: ONLINE\nCONNECTION ESTABLISHED.\n\nWelcome to the Terminal, [" + assetId[0] + "].\n\nPlease select a classified file from the Index on the left to begin data decryption.";
        // Typing is timed to start when the 250 ms boot phase ends. Before then `timeAlive` is
        // negative, and `m_88315_` clamps it to zero characters.
        this.openTime = this.screenOpenTime + 250;
        this.skipAnimation = false;
        this.scrollOffset = 0;
    }

    // Unlocked [LOCKED:id] sections are shown in dark red, locked ones are blacked out
    private String parseRedactedText(String rawText, Player player) {
        Pattern pattern = Pattern.compile("\\[LOCKED:([^\\]]+)\\](.*?)\\[/LOCKED\\]", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(rawText);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            if (hasUnlockedData(matcher.group(1), player)) {
                // Wrapping the body in `§4`...`§r` colours only that section and resets formatting
                // for the text after it.
                matcher.appendReplacement(sb, "§4" + matcher.group(2) + "§r");
            } else {
                // Every ASCII letter and digit becomes a block while spaces and punctuation stay,
                // so the redacted section keeps its length and word shapes. For example, "No
                // rescue." becomes "██ ██████.".
                matcher.appendReplacement(sb, "§8" + matcher.group(2).replaceAll("[a-zA-Z0-9]", "█") + "§r");
            }
        }
        // Copies the text after the last block, or the whole text when there are no blocks.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Maps a section id to one boolean flag in the player's capability variables. It returns false
     * for a null player, a missing capability, or an id not in the chain below.
     */
    private boolean hasUnlockedData(String unlockId, Player player) {
        if (player == null) return false;
        // A one-element array so that the capability lambda can write the result back.
        final boolean[] unlocked = {false};

        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            QliphothProtocolModVariables.PlayerVariables vars = (QliphothProtocolModVariables.PlayerVariables) capability;
            if (unlockId.equals("mindscape")) unlocked[0] = vars.unlocked_mindscape;
            else if (unlockId.equals("ego_activation_advancement")) unlocked[0] = vars.unlocked_ego;
            else if (unlockId.equals("corrosion")) unlocked[0] = vars.unlocked_corrosion;
            else if (unlockId.equals("zayin")) unlocked[0] = vars.unlocked_zayin;
            else if (unlockId.equals("teth")) unlocked[0] = vars.unlocked_teth;
            else if (unlockId.equals("he")) unlocked[0] = vars.unlocked_he;
            else if (unlockId.equals("waw")) unlocked[0] = vars.unlocked_waw;
            else if (unlockId.equals("aleph")) unlocked[0] = vars.unlocked_aleph;
            else if (unlockId.equals("apocalypse")) unlocked[0] = vars.unlocked_apocalypse;
        });
        return unlocked[0];
    }

    // Counts characters the way getRevealedText does: a '§' and its code character are not counted
    private int visibleLength(String text) {
        // For example, "§4AB§r" counts as 2. A lone `§` at the very end is counted as a normal
        // character.
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§' && i + 1 < text.length()) { i++; continue; }
            count++;
        }
        return count;
    }

    // Typewriter effect: the last few revealed characters are scrambled; formatting codes are not counted
    private String getRevealedText(String text, int allowedChars, long timeAlive) {
        // Once every visible character is allowed, the full text comes back with an underscore
        // cursor. Because of `timeAlive % 1000 > 500`, that cursor shows during the second half of
        // each second.
        if (allowedChars >= visibleLength(text)) return text + (timeAlive % 1000 > 500 ? "_" : "");

        StringBuilder sb = new StringBuilder();
        int charsAdded = 0;

        // The last four counted characters shown are scrambled. With `allowedChars` 10, counted
        // characters 0 to 5 appear as written and 6 to 9 as noise. `Math.max` keeps the threshold
        // at zero when fewer than four are allowed, so all of them are scrambled.
        int scrambleThreshold = Math.max(0, allowedChars - 4);
        String scrambleChars = "!@#$X?%&01";

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            // Formatting code pairs are copied whole and not counted, so colours apply as soon as
            // the text reaches them.
            if (c == '§' && i + 1 < text.length()) {
                sb.append(c).append(text.charAt(i + 1));
                i++;
                continue;
            }

            // Spaces and newlines are never scrambled, so word breaks and line wrapping stay put
            // while the noise flickers.
            if (charsAdded >= scrambleThreshold && charsAdded < allowedChars && c != ' ' && c != '\n') {
                // A new random glyph is picked on every frame, so the scrambled tail changes
                // constantly. Each glyph is wrapped in `§c`...`§r`.
                char rand = scrambleChars.charAt((int)(Math.random() * scrambleChars.length()));
                sb.append("§c").append(rand).append("§r");
            } else {
                sb.append(c);
            }

            charsAdded++;
            if (charsAdded >= allowedChars) break;
        }
        // While typing is still going, a block cursor is appended after the partial text.
        return sb.toString() + "█";
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        long time = System.currentTimeMillis();
        // Time since `screenOpenTime`, shared by the boot animation, the boot-end flash and the
        // input gates.
        long bootElapsed = time - screenOpenTime;

        // During the first 250 ms only the boot animation is drawn and the method returns before
        // the frame, the text and the `super` call.
        if (bootElapsed < 250) {
            m_280273_(guiGraphics);
            int centerY = yPos + (docHeight / 2);
            int centerX = xPos + (docWidth / 2);

            if (bootElapsed < 100) {
                // Sine easing over 100 ms. At 50 ms the progress is sin(π/4) ≈ 0.707, so
                // `currentWidth` ≈ 325 of 460, centred on `centerX` and two pixels tall around
                // `centerY`.
                float progress = (float) Math.sin((bootElapsed / 100.0f) * (Math.PI / 2));
                int currentWidth = (int)(docWidth * progress);
                guiGraphics.m_280509_(centerX - currentWidth/2, centerY - 1, centerX + currentWidth/2, centerY + 1, 0xFFFFFFFF);
            } else {
                // The following 150 ms use the same easing on the vertical span at full width,
                // growing from 0 to `docHeight`.
                float progress = (float) Math.sin(((bootElapsed - 100) / 150.0f) * (Math.PI / 2));
                int currentHeight = (int)(docHeight * progress);
                guiGraphics.m_280509_(xPos, centerY - currentHeight/2, xPos + docWidth, centerY + currentHeight/2, 0xFFE0FFFF);
            }
            return;
        }

        m_280273_(guiGraphics);
        int dividerX = xPos + leftPaneWidth;

        // Themes are chosen by exact title match on the selected entry. When nothing is selected,
        // all three flags are false.
        boolean isAlephSelected = selectedFileIndex != -1 && database.get(selectedFileIndex).title.equals("Threat: ALEPH");
        boolean isDistortionSelected = selectedFileIndex != -1 && database.get(selectedFileIndex).title.equals("Distortion");
        boolean isApocalypseSelected = selectedFileIndex != -1 && database.get(selectedFileIndex).title.equals("Threat: APOCALYPSE");

        // `themeHex` is RGB with no alpha; alpha is added where it is used. `hoverHex` and
        // `scanlineHex` already carry alpha 0x66 and 0x15. `gridPulseSpeed` divides the time, so a
        // smaller value pulses faster.
        int themeHex = 0x00FFCC;
        int hoverHex = 0x6600FFCC;
        int scanlineHex = 0x1500FFCC;
        double gridPulseSpeed = 500.0;

        if (isAlephSelected) {
            themeHex = 0xFF0033;
            hoverHex = 0x66FF0033;
            scanlineHex = 0x15FF0033;
            gridPulseSpeed = 250.0;
        } else if (isDistortionSelected) {
            themeHex = 0xFFB0FF;
            hoverHex = 0x66FFB0FF;
            scanlineHex = 0x15FFB0FF;
            gridPulseSpeed = 100.0;
        } else if (isApocalypseSelected) {
            themeHex = 0xFFCC00;
            hoverHex = 0x66FFCC00;
            scanlineHex = 0x15FFCC00;
            gridPulseSpeed = 40.0;
        }

        guiGraphics.m_280024_(xPos, yPos, xPos + docWidth, yPos + docHeight, 0xFF0B131A, 0xFF000000);

        // `pulseAlpha` swings between 5 and 15 and is packed into the top byte over the theme
        // colour.
        int pulseAlpha = 10 + (int)(Math.sin(time / gridPulseSpeed) * 5);
        int leftColor = (pulseAlpha << 24) | themeHex;
        // Rows are drawn every 3 pixels when `y + time/200` is even. Since a step of 3 alternates
        // parity, this keeps every other row and flips which ones every 200 ms.
        for (int y = yPos; y < yPos + docHeight; y += 3) {
            if ((y + time/200) % 2 == 0) guiGraphics.m_280509_(xPos, y, dividerX, y + 1, leftColor);
        }

        if (isDistortionSelected) {
            // For Distortion, a fresh random 0 to 3 offset on each frame makes the scanlines
            // shudder instead of scrolling.
            int scanlineOffset = (int) (Math.random() * 4);
            for (int y = yPos; y < yPos + docHeight; y += 4) {
                guiGraphics.m_280509_(dividerX + 2, y + scanlineOffset, xPos + docWidth, y + scanlineOffset + 1, scanlineHex);
            }
        } else if (isApocalypseSelected && hasUnlockedData("apocalypse", this.f_96541_.f_91074_)) {
            int scanlineOffset = (int) ((time / 20) % 4);
            for (int y = yPos; y < yPos + docHeight; y += 4) {
                // On an unlocked APOCALYPSE entry, about 8% of scanline rows are replaced each
                // frame by a tear. A tear is up to 230 pixels wide, starts within 40 pixels right
                // of the divider, and is 1 to 3 pixels tall.
                if (Math.random() > 0.92) {
                    int tearWidth = (int) (Math.random() * docWidth / 2.0);
                    int tearX = dividerX + 2 + (int) (Math.random() * 40);
                    guiGraphics.m_280509_(tearX, y, tearX + tearWidth, y + (int) (Math.random() * 3 + 1), 0x33FFCC00);
                } else {
                    guiGraphics.m_280509_(dividerX + 2, y + scanlineOffset, xPos + docWidth, y + scanlineOffset + 1, scanlineHex);
                }
            }
        } else {
            // The default scanlines step their offset every 40 ms, cycling 0 to 3.
            int scanlineOffset = (int) ((time / 40) % 4);
            for (int y = yPos; y < yPos + docHeight; y += 4) {
                guiGraphics.m_280509_(dividerX + 2, y + scanlineOffset, xPos + docWidth, y + scanlineOffset + 1, scanlineHex);
            }
        }

        guiGraphics.m_280637_(xPos, yPos, docWidth, docHeight, 0xFF445555);
        guiGraphics.m_280509_(dividerX, yPos, dividerX + 2, yPos + docHeight, 0xFF445555);
        guiGraphics.m_280509_(xPos, yPos + 22, xPos + docWidth, yPos + 24, 0xFF445555);

        guiGraphics.m_280056_(this.f_96547_, "INDEX", xPos + 10, yPos + 10, 0xFFAAAAAA, false);
        // The header shows the selected title in upper case, or the hub label when nothing is
        // selected.
        String rightTitle = selectedFileIndex == -1 ? "TERMINAL HUB" : "FILE: " + database.get(selectedFileIndex).title.toUpperCase();
        guiGraphics.m_280056_(this.f_96547_, rightTitle, dividerX + 10, yPos + 10, 0xFF000000 | themeHex, false);

        for (int i = 0; i < database.size(); i++) {
            // The row geometry here (20 px step, 16 px tall, x from `xPos + 5` to `dividerX - 5`)
            // must match the hit test in `m_6375_`.
            int btnY = yPos + 35 + (i * 20);
            boolean hovered = mouseX >= xPos + 5 && mouseX <= dividerX - 5 && mouseY >= btnY && mouseY <= btnY + 16;

            // Locked entries are labelled "[ RESTRICTED ]" but remain clickable; clicking one
            // leads to `openDocument`'s denial text.
            boolean isLockedFile = database.get(i).requiredUnlock != null && !hasUnlockedData(database.get(i).requiredUnlock, this.f_96541_.f_91074_);
            String displayTitle = isLockedFile ? "§8[ RESTRICTED ]§r" : database.get(i).title;

            if (i == selectedFileIndex) {
                guiGraphics.m_280509_(xPos + 5, btnY, dividerX - 5, btnY + 16, 0x44FFFFFF);
                guiGraphics.m_280056_(this.f_96547_, displayTitle, xPos + 10, btnY + 4, 0xFFFFFF, false);
            } else if (hovered) {
                guiGraphics.m_280509_(xPos + 5, btnY, dividerX - 5, btnY + 16, hoverHex);
                // Nudges the hovered label one pixel right during the first 50 ms of every 500 ms.
                int jitterX = (time % 500 < 50) ? 1 : 0;
                guiGraphics.m_280056_(this.f_96547_, "> " + displayTitle, xPos + 8 + jitterX, btnY + 4, 0xFFFFFF, false);
            } else {
                guiGraphics.m_280056_(this.f_96547_, displayTitle, xPos + 10, btnY + 4, 0xFF666666, false);
            }
        }

        // The close row sits 25 pixels above the frame's bottom, the same offset `m_6375_` tests.
        int closeY = yPos + docHeight - 25;
        boolean closeHovered = mouseX >= xPos + 5 && mouseX <= dividerX - 5 && mouseY >= closeY && mouseY <= closeY + 16;
        if (closeHovered) {
            guiGraphics.m_280509_(xPos + 5, closeY, dividerX - 5, closeY + 16, 0x66FF0000);
            int jitterX = (time % 500 < 50) ? 1 : 0;
            guiGraphics.m_280056_(this.f_96547_, "[ CLOSE ]", xPos + 10 + jitterX, closeY + 4, 0xFFFFFF, false);
        } else {
            guiGraphics.m_280056_(this.f_96547_, "[ CLOSE ]", xPos + 10, closeY + 4, 0xFF884444, false);
        }

        long timeAlive = time - openTime;
        // Milliseconds per character: 15 for normal text and 40 for the denial text. For example,
        // 600 ms after opening reveals 600 / 15 = 40 characters.
        int typeSpeed = parsedText.contains("ACCESS DENIED") ? 40 : 15;
        int charsToReveal;

        if (skipAnimation) {
            // `parsedText.length()` also counts formatting characters, so it is never below
            // `visibleLength`. `getRevealedText` therefore always takes its full-text path here.
            charsToReveal = parsedText.length();
        } else {
            if (isDistortionSelected) {
                // Adds a sine wobble of up to ±300 ms, so Distortion text speeds up, stalls and
                // can briefly un-type. `Math.max` keeps it from going below zero.
                long erraticTime = timeAlive + (long)(Math.sin(timeAlive / 150.0) * 300);
                charsToReveal = (int) (Math.max(0, erraticTime) / typeSpeed);
            } else {
                charsToReveal = (int) (Math.max(0, timeAlive) / typeSpeed);
            }
        }

        String revealedText = getRevealedText(parsedText, charsToReveal, timeAlive);

        int textWrapWidth = rightPaneWidth - 20;
        // The height is measured on the revealed text, so `maxScroll` grows as typing goes on. It
        // is zero until the text is taller than `docHeight - 35`.
        int textHeight = this.f_96547_.m_92920_(revealedText, textWrapWidth);
        this.maxScroll = Math.max(0, textHeight - (this.docHeight - 35));

        // While typing, the view is pinned to the bottom so the newest line stays visible. Any
        // scrolling done by the user is overridden until typing finishes or is skipped.
        if (!skipAnimation && charsToReveal < visibleLength(parsedText)) {
            if (maxScroll > 0) this.scrollOffset = this.maxScroll;
        }
        // Clamping here also tidies up wheel changes from `m_6050_`, which are applied without
        // limits.
        if (this.scrollOffset > this.maxScroll) this.scrollOffset = this.maxScroll;
        if (this.scrollOffset < 0) this.scrollOffset = 0;

        guiGraphics.m_280588_(dividerX + 2, yPos + 25, xPos + docWidth, yPos + docHeight);

        // Whispers appear only on an unlocked Distortion entry. Coordinates are halved to match
        // the 2.0 factor passed to `m_85841_`, and the push and pop pair (`m_85836_` and
        // `m_85849_`) keeps that factor from affecting later drawing.
        if (isDistortionSelected && hasUnlockedData("ego_activation_advancement", this.f_96541_.f_91074_)) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(2.0f, 2.0f, 1.0f);
            // Whisper alpha swings between 40 and 80 over white.
            int whisperAlpha = (60 + (int)(Math.sin(time / 200.0) * 20)) << 24 | 0xFFFFFF;
            // `driftY` climbs one pixel every 30 ms and wraps at `docHeight + 400`. The three
            // lines start 150 apart below the frame and drift upward together.
            int driftY = (int)((time / 30) % (docHeight + 400));
            guiGraphics.m_280056_(this.f_96547_, "just let go.", (dividerX + 20) / 2, (yPos + docHeight + 100 - driftY) / 2, whisperAlpha, false);
            guiGraphics.m_280056_(this.f_96547_, "i can fix you.", (dividerX + 110) / 2, (yPos + docHeight + 250 - driftY) / 2, whisperAlpha, false);
            guiGraphics.m_280056_(this.f_96547_, "manifest.", (dividerX + 60) / 2, (yPos + docHeight + 400 - driftY) / 2, whisperAlpha, false);
            guiGraphics.m_280168_().m_85849_();
        }

        int textX = dividerX + 10;
        // The text moves up by the scroll amount; the text's own position is `yPos + 30`.
        int textY = yPos + 30 - (int)this.scrollOffset;
        int textColor = 0xFFDDDDDD;

        // Text colour is red or yellow when the ALEPH or APOCALYPSE entry is opened without
        // clearance (showing denial text), gold for an unlocked APOCALYPSE entry, and light grey
        // otherwise.
        if (isAlephSelected && !hasUnlockedData("aleph", this.f_96541_.f_91074_)) textColor = 0xFFFF3333;
        else if (isApocalypseSelected && !hasUnlockedData("apocalypse", this.f_96541_.f_91074_)) textColor = 0xFFFFCC00;
        else if (isApocalypseSelected) textColor = 0xFFE5B80B;

        if (isApocalypseSelected && hasUnlockedData("apocalypse", this.f_96541_.f_91074_)) {
            // On about 15% of frames, red and yellow copies are drawn 1 to 3 pixels to either side
            // of the text.
            if (Math.random() > 0.85) {
                int splitOffset = (int)(Math.random() * 3) + 1;
                guiGraphics.m_280554_(this.f_96547_, Component.m_237113_(revealedText), textX - splitOffset, textY, textWrapWidth, 0x66FF0000);
                guiGraphics.m_280554_(this.f_96547_, Component.m_237113_(revealedText), textX + splitOffset, textY, textWrapWidth, 0x66FFCC00);
            }

            // Each axis jitters by -1, 0 or 1 on about 10% of frames.
            int jitterX = (Math.random() > 0.9) ? (int)(Math.random() * 3) - 1 : 0;
            int jitterY = (Math.random() > 0.9) ? (int)(Math.random() * 3) - 1 : 0;
            guiGraphics.m_280554_(this.f_96547_, Component.m_237113_(revealedText), textX + jitterX, textY + jitterY, textWrapWidth, textColor);
        } else {
            guiGraphics.m_280554_(this.f_96547_, Component.m_237113_(revealedText), textX, textY, textWrapWidth, textColor);
        }

        guiGraphics.m_280618_();

        if (maxScroll > 0) {
            // The bar length is in proportion to how much of the text is visible, with a minimum
            // of 20. For example, `docHeight` 400 and `textHeight` 800 give 400 × 400 / 800 = 200.
            int scrollBarHeight = Math.max(20, (docHeight * docHeight) / (textHeight > 0 ? textHeight : 1));
            // Maps the offset range 0..`maxScroll` to the track from `yPos + 25` down to where the
            // bar touches the bottom. `maxScroll > 0` rules out dividing by zero.
            int scrollY = yPos + 25 + (int)((scrollOffset / maxScroll) * (docHeight - 25 - scrollBarHeight));

            if (isDistortionSelected) {
                guiGraphics.m_280509_(xPos + docWidth - 5, scrollY, xPos + docWidth - 2, scrollY + scrollBarHeight, 0xFFFF0000);
                // The drip falls 0 to 39 pixels below the bar, one step every 20 ms, and fades out
                // as it falls.
                int dripY = scrollY + scrollBarHeight + (int)((time / 20) % 40);
                int dripAlpha = 255 - (int)(((dripY - (scrollY + scrollBarHeight)) / 40.0f) * 255);
                if (dripAlpha > 0) guiGraphics.m_280509_(xPos + docWidth - 4, dripY, xPos + docWidth - 3, dripY + 4, (dripAlpha << 24) | 0xFF0000);
            } else {
                guiGraphics.m_280509_(xPos + docWidth - 5, scrollY, xPos + docWidth - 2, scrollY + scrollBarHeight, 0xFF000000 | themeHex);
            }
        }

        // Cosmetic footer values from the clock. The hex counter advances every 100 ms and is
        // offset by 0x40000. The ping cycles through 12 to 19 ms, changing every 500 ms.
        String memHex = "0x" + Integer.toHexString((int)(time / 100 % 0xFFFFF) + 0x40000).toUpperCase();
        int latency = 12 + (int)((time / 500) % 8);
        String signalState = isDistortionSelected ? "§cERRATIC§r" : "§aSTABLE§r";
        String footerText = "MEM: " + memHex + " | PING: " + latency + "ms | SIG: " + signalState;

        guiGraphics.m_280168_().m_85836_();
        // Drawn at half scale, so the coordinates are doubled to land at `xPos + 5` and eight
        // pixels above the bottom.
        guiGraphics.m_280168_().m_85841_(0.5f, 0.5f, 1.0f);
        guiGraphics.m_280056_(this.f_96547_, footerText, (xPos + 5) * 2, (yPos + docHeight - 8) * 2, 0xFF555555, false);
        guiGraphics.m_280168_().m_85849_();

        // These shading overlays are drawn after the content so that they sit on top of it.
        guiGraphics.m_280024_(xPos, yPos, xPos + docWidth, yPos + 40, 0xAA000000, 0x00000000);
        guiGraphics.m_280024_(xPos, yPos + docHeight - 40, xPos + docWidth, yPos + docHeight, 0x00000000, 0xAA000000);
        guiGraphics.m_280509_(xPos, yPos, xPos + 8, yPos + docHeight, 0x55000000);
        guiGraphics.m_280509_(xPos + 8, yPos, xPos + 16, yPos + docHeight, 0x22000000);
        guiGraphics.m_280509_(xPos + docWidth - 8, yPos, xPos + docWidth, yPos + docHeight, 0x55000000);
        guiGraphics.m_280509_(xPos + docWidth - 16, yPos, xPos + docWidth - 8, yPos + docHeight, 0x22000000);

        guiGraphics.m_280637_(xPos - 1, yPos - 1, docWidth + 2, docHeight + 2, 0xFF000000);

        // After the boot phase, a 200 ms flash fades from alpha 255 to 0. At 350 ms the progress
        // is 0.5, giving alpha 127.
        if (bootElapsed >= 250 && bootElapsed < 450) {
            float flashProgress = (bootElapsed - 250) / 200.0f;
            int flashAlpha = (int)(255 * (1.0f - flashProgress));
            guiGraphics.m_280509_(xPos, yPos, xPos + docWidth, yPos + docHeight, (flashAlpha << 24) | 0xE0FFFF);
        }

        // The `super` call comes last, so anything it draws sits above the whole frame.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Wheel input is ignored until the boot phase ends.
        if (System.currentTimeMillis() - this.screenOpenTime < 250) return false;
        if (mouseX > xPos + leftPaneWidth) {
            // Each wheel unit moves 20 pixels, with a positive `delta` moving toward the top.
            // Limits are applied on the next frame in `m_88315_`.
            this.scrollOffset -= delta * 20;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (System.currentTimeMillis() - this.screenOpenTime < 250) return false;
        int dividerX = xPos + leftPaneWidth;

        // Any click right of the divider skips the typewriter and is consumed before the index
        // tests.
        if (mouseX > dividerX) {
            this.skipAnimation = true;
            return true;
        }

        // The horizontal bounds and row maths match those drawn in `m_88315_`, so each click opens
        // the row under the cursor.
        if (mouseX >= xPos + 5 && mouseX <= dividerX - 5) {
            for (int i = 0; i < database.size(); i++) {
                int btnY = yPos + 35 + (i * 20);
                if (mouseY >= btnY && mouseY <= btnY + 16) {
                    openDocument(i);
                    return true;
                }
            }
            int closeY = yPos + docHeight - 25;
            // The close row uses the same `docHeight - 25` offset as its drawing.
            if (mouseY >= closeY && mouseY <= closeY + 16) {
                this.m_7379_();
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7043_() { return false; }
}
