package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.qliphothprotocol.network.FlagSyncPacket;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Runs active dialogue sessions on the client and parses custom Qliphoth markup.
 *
 * PARSED TAGS (applied to text characters):
 *   <c:RRGGBB>   text   </c>         color
 *   <shake>      text   </shake>      shake flag
 *   <wave>       text   </wave>       wave flag
 *   <gradient>   text   </gradient>   gradient flag
 *   <corrupt>    text   </corrupt>    corrupt flag
 *   <flicker>    text   </flicker>    flicker flag
 *   <size:N>     text   </size>       scale
 *   <pause:N>                         N tick pause inserted here
 *   <speed:fast> text   </speed>      fast typewriter for this span
 *   <speed:slow> text   </speed>      slow typewriter for this span
 *
 * Any other tag is dropped from the text.
 *
 * CHOICE FLAGS:
 *   DialogueChoice carries a List<String> flags parsed from the "flags"
 *   array in the JSON choices block. On selection, each flag is written to
 *   the player's persistentData as a boolean entry and a FlagSyncPacket
 *   is sent with the flags.
 */
public class DialogueManager {

    // ================================================================
    //  DATA STRUCTURES
    // ================================================================

    /** A single character with all active formatting applied. */
    public static class RenderChar {
        public char    letter;
        public int     color;
        public boolean shake;
        public boolean wave;
        public boolean gradient;
        public boolean corrupt;
        public boolean flicker;
        public float   scale;
        /**
         * Fast reveals three characters per tick, and slow skips some ticks.
         */
        public int     speed;     // typewriter speed: 0=fast 1=normal 3=slow
        /**
         * The sum of every <pause:N> tag that directly follows this character.
         */
        public int     pause;     // ticks to wait AFTER this char

        public RenderChar(char l, int c, boolean s, boolean w, boolean g,
                          boolean cr, boolean f, float sc, int sp, int p) {
            this.letter  = l; this.color = c; this.shake = s;
            this.wave    = w; this.gradient = g; this.corrupt = cr; this.flicker = f;
            this.scale   = sc; this.speed = sp; this.pause = p;
        }
    }

    /**
     * A dialogue choice option — display string, next node ID, and flags to fire on selection.
     */
    public static class DialogueChoice {
        public String          rawText;
        public List<RenderChar> parsed;
        public String          nextNodeId;   // "END" terminates the session
        /** Flags written to persistentData + sent to the server on this choice. May be empty. */
        public List<String>    flags;

        public DialogueChoice(String rawText, String nextNodeId, List<String> flags) {
            this.rawText    = rawText;
            this.nextNodeId = nextNodeId;
            this.flags      = flags;
            // Choices default to light grey, while node lines default to white.
            this.parsed     = parseMarkup(rawText, 0xFFCCCCCC);
        }
    }

    public static class DialogueNode {
        public String          id;
        public List<List<RenderChar>> lines;     // parsed lines
        public List<String>    rawLines;          // kept for reparsing
        public List<DialogueChoice> choices;
        public String           nextNodeId;
        public List<String>    nodeFlags;

        public DialogueNode(String id, List<String> rawLines,
                            List<DialogueChoice> choices,
                            String nextNodeId, List<String> nodeFlags) {
            this.id         = id;
            this.rawLines   = rawLines;
            this.choices    = choices;
            this.nextNodeId = nextNodeId;
            // Null node flags become an empty list. Choices get no such check and must be
            // non-null, since advance() calls isEmpty() on them.
            this.nodeFlags  = nodeFlags != null ? nodeFlags : new ArrayList<>();
            this.lines      = new ArrayList<>();
            for (String raw : rawLines) {
                this.lines.add(parseMarkup(raw, 0xFFFFFFFF));
            }
        }
    }

    public static class DialogueSession {
        public String speakerName;
        public String speakerTitle;
        public String faction;
        public List<RenderChar>  parsedHeader;   // "Name | Title" parsed
        public DialogueNode      currentNode;
        public int               currentLineIndex = 0;
        public int               typewriterIndex  = 0;  // chars revealed on current line
        public int               pauseTicksRemaining = 0;
        public boolean           lineComplete     = false;
        public List<RenderChar> lastCompletedLine = null;  // kept visible during choice selection
        public Phase             phase            = Phase.TYPING;
        public String dialogueId;

        public enum Phase { TYPING, WAITING, CHOICE }

        public DialogueSession(String name, String title, String faction,
                               DialogueNode firstNode) {
            this.speakerName  = name;
            this.speakerTitle = title;
            this.faction      = faction;
            int fc = resolveFactionColor(faction);
            // The header goes through parseMarkup, so a '<' in the name or title is read as
            // markup.
            this.parsedHeader = parseMarkup(name + " | " + title, fc);
            this.currentNode  = firstNode;
        }

        public List<RenderChar> currentLine() {
            if (currentLineIndex < currentNode.lines.size())
                return currentNode.lines.get(currentLineIndex);
            // Past the last line this returns an empty list instead of throwing.
            return new ArrayList<>();
        }
    }

    // ================================================================
    //  STATE
    // ================================================================

    public static DialogueSession activeSession = null;

    // ================================================================
    //  PUBLIC API
    // ================================================================

// Start a new dialogue session.
public static void startSession(String dialogueId, String name, String title, String faction,
                                DialogueNode firstNode) {
    DialogueSession s = new DialogueSession(name, title, faction, firstNode);
    s.dialogueId = dialogueId;
    activeSession = s;
    // Malachi sessions re-color the first node's lines and choices dark. Text with its own <c:>
    // tag keeps that color.
    if (name.equalsIgnoreCase("malachi")) {
        reparseNode(firstNode, 0xFF111111);
    }
}

    /** Reparses all lines and choices in a node with a new default color */
    public static void reparseNode(DialogueNode node, int defaultColor) {
        if (node == null) return;
        // Nodes from static files are the cached instances. The new parse stays on the node for
        // every later lookup until DialogueLoader.reload().
        node.lines = new ArrayList<>();
        for (String raw : node.rawLines) {
            node.lines.add(parseMarkup(raw, defaultColor));
        }
        for (DialogueChoice c : node.choices) {
            c.parsed = parseMarkup(c.rawText, defaultColor);
        }
    }

    public static void endSession() {
        activeSession = null;
    }

    public static boolean isActive() {
        return activeSession != null;
    }

    /**
     * Advances the typewriter by one step.
     */
    public static void tick() {
        if (activeSession == null) return;
        DialogueSession s = activeSession;

        if (s.phase != DialogueSession.Phase.TYPING) return;

        List<RenderChar> line = s.currentLine();
        // A line with no characters never reaches WAITING here; only advance() moves past it.
        if (line.isEmpty()) return;

        if (s.pauseTicksRemaining > 0) {
            s.pauseTicksRemaining--;
            return;
        }

        if (s.typewriterIndex < line.size()) {
            RenderChar rc = line.get(s.typewriterIndex);
            int advance = 1;
            if (rc.speed == 0) advance = 3;
            // Slow speed stalls by wall-clock time, not by a tick count. Whether a tick reveals
            // anything depends on when it lands.
            if (rc.speed == 3) { if (System.currentTimeMillis() % 100 > 50) advance = 0; }

            s.typewriterIndex = Math.min(s.typewriterIndex + advance, line.size());

            // The pause comes from the last revealed character only. At fast speed, pauses on the
            // two skipped characters are not applied.
            if (advance > 0 && s.typewriterIndex > 0 && s.typewriterIndex <= line.size()) {
                s.pauseTicksRemaining = line.get(s.typewriterIndex - 1).pause;
            }
        }

        // A pause on the last character has no effect, because the line switches to WAITING in
        // this same tick.
        if (s.typewriterIndex >= line.size()) {
            s.phase = DialogueSession.Phase.WAITING;
        }
    }

    /**
     * Called on click/continue. Completes the current line, or moves on
     * to the next line, the choices, or the next node.
     */
    public static void advance(Player player) {
        if (activeSession == null) return;
        DialogueSession s = activeSession;

        // A click during typing reveals the whole line and drops any pending pause instead of
        // moving on.
        if (s.phase == DialogueSession.Phase.TYPING) {
            s.typewriterIndex = s.currentLine().size();
            s.pauseTicksRemaining = 0;
            s.phase = DialogueSession.Phase.WAITING;
            return;
        }

        if (s.phase == DialogueSession.Phase.WAITING) {
            s.currentLineIndex++;
            s.typewriterIndex   = 0;
            s.pauseTicksRemaining = 0;

            if (s.currentLineIndex >= s.currentNode.lines.size()) {
                // Node flags are written only when the node has no choices. A node with choices
                // writes only the chosen choice's flags.
                if (!s.currentNode.choices.isEmpty()) {
                    // The final line stays on screen while the choices show.
                    s.lastCompletedLine = s.currentNode.lines.isEmpty() ? null
                        : s.currentNode.lines.get(s.currentNode.lines.size() - 1);
                    s.phase = DialogueSession.Phase.CHOICE;
                } else {
                    writeFlags(player, s.currentNode.nodeFlags);
                    transitionNode(player, s.currentNode.nextNodeId);
                }
            } else {
                s.phase = DialogueSession.Phase.TYPING;
            }
        }
    }

    /**
     * Called when player selects a choice. Writes flags to persistentData,
     * sends them in a sync packet, then navigates to the next node.
     */
    public static void choose(Player player, int index) {
        if (activeSession == null) return;
        DialogueSession s = activeSession;
        if (s.phase != DialogueSession.Phase.CHOICE) return;
        if (index < 0 || index >= s.currentNode.choices.size()) return;

        DialogueChoice choice = s.currentNode.choices.get(index);

        // Write choice flags to persistentData and sync to server
        writeFlags(player, choice.flags);

        // Flags are already written before the lookup. They stay set even if the next node is
        // missing and the session ends.
        transitionNode(player, choice.nextNodeId);
    }

    // ================================================================
    //  INTERNAL HELPERS
    // ================================================================

    /**
     * Navigates to the next node, looked up in the dialogue whose id was
     * stored on the session at startSession() time.
     */
    private static void transitionNode(Player player, String nextNodeId) {
        // A null or "END" target ends the session.
        if (nextNodeId == null || nextNodeId.equals("END")) {
            endSession();
            return;
        }

        if (activeSession == null) return;

        // The lookup uses the dialogue id stored on the session, so next targets must name nodes
        // in the same file.
        DialogueNode next = DialogueLoader.getNode(activeSession.dialogueId, nextNodeId);

        if (next == null) {
            System.err.println("[QP DialogueManager] Node not found: " + nextNodeId
                + " in " + activeSession.dialogueId);
            endSession();
            return;
        }

        activeSession.currentNode        = next;
        activeSession.currentLineIndex   = 0;
        activeSession.typewriterIndex    = 0;
        activeSession.pauseTicksRemaining = 0;
        activeSession.phase              = DialogueSession.Phase.TYPING;

        // Reparse Malachi nodes with dark color
        if (activeSession.speakerName.equalsIgnoreCase("malachi")) {
            reparseNode(next, 0xFF111111);
        }
    }

    /**
     * Writes all given flags to the player's persistentData as booleans
     * and sends them to the server.
     */
    private static void writeFlags(Player player, List<String> flags) {
        if (flags == null || flags.isEmpty()) return;
        CompoundTag data = player.getPersistentData();
        for (String flag : flags) {
            // Each flag is stored as true under a "dlg_flag_" prefix, e.g. "met_guide" becomes
            // "dlg_flag_met_guide". Nothing here ever clears one. The packet carries the names
            // without the prefix.
            data.m_128379_("dlg_flag_" + flag, true);
        }
        FlagSyncPacket.send(flags);
    }

    private static int resolveFactionColor(String faction) {
        if (faction == null) return 0xFF00FFFF;
        // Any faction containing "L-Corp" is red; every other value, including null, is cyan.
        if (faction.contains("L-Corp")) return 0xFFFF0000;
        return 0xFF00FFFF;
    }

    // ================================================================
    //  MARKUP PARSER
    // ================================================================

    public static List<RenderChar> parseMarkup(String raw, int defaultColor) {
        List<RenderChar> result = new ArrayList<>();
        // Closing tags restore these defaults, not an enclosing value. Nesting the same tag loses
        // the outer setting.
        int currentColor   = defaultColor;
        boolean currentShake   = false;
        boolean currentWave    = false;
        boolean currentGradient = false;
        boolean currentCorrupt  = false;
        boolean currentFlicker  = false;
        float currentScale     = 1.0f;
        int currentSpeed       = 1;

        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            // A '<' with no later '>' is shown as text. Otherwise everything up to the first '>'
            // is a lower-cased tag, and unknown tags vanish.
            if (c == '<') {
                int end = raw.indexOf('>', i);
                if (end != -1) {
                    String tag = raw.substring(i + 1, end).toLowerCase();
                    if (tag.startsWith("c:")) {
                        // Alpha is always forced opaque, e.g. "c:ff8800" gives 0xFFFF8800. A
                        // non-hex value throws, and during loading that fails the whole dialogue.
                        currentColor = (int)(Long.parseLong(tag.substring(2), 16)) | 0xFF000000;
                    } else if (tag.equals("/c"))       { currentColor = defaultColor; }
                    else if (tag.equals("shake"))       { currentShake = true; }
                    else if (tag.equals("/shake"))      { currentShake = false; }
                    else if (tag.equals("wave"))        { currentWave = true; }
                    else if (tag.equals("/wave"))       { currentWave = false; }
                    else if (tag.equals("gradient"))    { currentGradient = true; }
                    else if (tag.equals("/gradient"))   { currentGradient = false; }
                    else if (tag.equals("corrupt"))     { currentCorrupt = true; }
                    else if (tag.equals("/corrupt"))    { currentCorrupt = false; }
                    else if (tag.equals("flicker"))     { currentFlicker = true; }
                    else if (tag.equals("/flicker"))    { currentFlicker = false; }
                    else if (tag.startsWith("size:"))   { currentScale = Float.parseFloat(tag.substring(5)); }
                    else if (tag.equals("/size"))       { currentScale = 1.0f; }
                    else if (tag.startsWith("speed:"))  {
                        String sp = tag.substring(6);
                        // Any other speed value resets to normal.
                        if (sp.equals("fast")) currentSpeed = 0;
                        else if (sp.equals("slow")) currentSpeed = 3;
                        else currentSpeed = 1;
                    }
                    else if (tag.equals("/speed"))      { currentSpeed = 1; }
                    else if (tag.startsWith("pause:"))  {
                        int ticks = Integer.parseInt(tag.substring(6));
                        // A pause attaches to the preceding character and adds up across repeated
                        // tags. A pause before any character is dropped.
                        if (!result.isEmpty()) result.get(result.size()-1).pause += ticks;
                    }
                    i = end;
                    continue;
                }
            }
            result.add(new RenderChar(c, currentColor, currentShake, currentWave,
                                      currentGradient, currentCorrupt, currentFlicker,
                                      currentScale, currentSpeed, 0));
        }
        return result;
    }
}
