/*
 * Holds the shared transmission state that CommsOverlay reads and rotates, and the server-side
 * path that delivers a message to a client. On the server, sendTransmission queues a task that
 * writes a '|||'-delimited string into the capability field q_comms_packet and syncs it.
 * onServerTick runs one queued task per server tick, so messages sent together go out one tick
 * apart. A Transmission parses its raw markup once, through parseMarkup, into per-character
 * RenderChar lists. The static block registers the network packet types when the class is first
 * initialized.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.qliphothprotocol.network.ActiveSlotPacket;
import net.mcreator.qliphothprotocol.network.AhnSyncPacket;
import net.mcreator.qliphothprotocol.network.CardDrawPacket;
import net.mcreator.qliphothprotocol.network.CardExcisePacket;
import net.mcreator.qliphothprotocol.network.CardRerollPacket;
import net.mcreator.qliphothprotocol.network.CardRetainPacket;
import net.mcreator.qliphothprotocol.network.CardSyncPacket;
import net.mcreator.qliphothprotocol.network.CardUnlockPacket;
import net.mcreator.qliphothprotocol.network.CognitionClaimPacket;
import net.mcreator.qliphothprotocol.network.CognitionConsumePacket;
import net.mcreator.qliphothprotocol.network.CognitionSequencePacket;
import net.mcreator.qliphothprotocol.network.CognitionSyncPacket;
import net.mcreator.qliphothprotocol.network.DialoguePacket;
import net.mcreator.qliphothprotocol.network.FlagSyncPacket;
import net.mcreator.qliphothprotocol.network.NodeOpenPacket;
import net.mcreator.qliphothprotocol.network.NodeSelectPacket;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.mcreator.qliphothprotocol.network.TreeOpenPacket;
import net.mcreator.qliphothprotocol.network.TreeSelectPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol")
public class CommsManager {

    /**
     * Transmissions received but not yet given a slot; CommsOverlay moves the head into
     * ACTIVE_SLOTS[0] whenever that slot is empty.
     */
    public static final List<Transmission> PENDING_QUEUE = new ArrayList<>();
    /**
     * Five display slots: index 2 is the message being typed out, 0 and 1 wait before it, and 3
     * and 4 hold older messages on their way out; CommsOverlay moves entries from lower to higher
     * indices.
     */
    public static final Transmission[] ACTIVE_SLOTS = new Transmission[5];

    /**
     * Deferred capability writes from sendTransmission; onServerTick removes and runs only the
     * head each tick, so N messages queued in the same tick take N ticks to deliver.
     */
    private static final List<Runnable> SERVER_PACKET_QUEUE = new ArrayList<>();

    static {
        // Registration happens in this class's static initializer, so it runs once, when the JVM
        // first initializes CommsManager.
        DialoguePacket.register();
        FlagSyncPacket.register();
        CardSyncPacket.register();
        CardSyncPacket.register();
        CardDrawPacket.register();
        TreeOpenPacket.register();
        NodeOpenPacket.register();
        CognitionSyncPacket.register();
        CognitionClaimPacket.register();
        CognitionSequencePacket.register();
        CardUnlockPacket.register();
        TreeSelectPacket.register();
        NodeSelectPacket.register();
        CardRerollPacket.register();
        CardRetainPacket.register();
        CardExcisePacket.register();
        ActiveSlotPacket.register();
        CognitionConsumePacket.register();
        AhnSyncPacket.register();
    }

    /**
     * One visible character with the style that was active when parseMarkup reached it; speed is 0
     * for fast, 1 for normal or 3 for slow, and pause is extra ticks to wait after this character
     * is revealed.
     */
    public static class RenderChar {
        public char letter;
        public int color;
        public boolean shake, wave, gradient, corrupt, flicker;
        public float scale;
        public int speed;
        public int pause;

        public RenderChar(char l, int c, boolean s, boolean w, boolean g, boolean cr, boolean f, float sc, int sp, int p) {
            letter = l; color = c; shake = s; wave = w; gradient = g;
            corrupt = cr; flicker = f; scale = sc; speed = sp; pause = p;
        }
    }

    /**
     * One message as the overlay shows it: the body and the "name | title" header are parsed once
     * here, while the typewriter and timer fields below are changed by CommsOverlay as the message
     * moves through the slots.
     */
    public static class Transmission {
        public String speakerName, speakerTitle, faction;
        public List<RenderChar> parsedText;
        public List<RenderChar> parsedHeader;

        // LIFECYCLE VARIABLES
        public int currentSlot = -1;
        public int typewriterIndex = 0; // Tracks how many chars are visible
        /**
         * shiftQueueUp resets this to 0 whenever the transmission lands in slot 2, 3 or 4, but not
         * in slot 1.
         */
        public long stateTime = 0;      // Tracks ticks for waiting/squeezing

        // MACRO PAUSE
        public int pauseTicksRemaining = 0;

        public Transmission(String name, String title, String faction, String rawText) {
            this.speakerName = name; this.speakerTitle = title; this.faction = faction;
            // A faction containing "L-Corp" gets an opaque red header and any other faction an
            // opaque cyan one; a null faction throws here.
            int factionColor = faction.contains("L-Corp") ? 0xFFFF0000 : 0xFF00FFFF;
            this.parsedText = parseMarkup(rawText, 0xFFFFFFFF);
            this.parsedHeader = parseMarkup(name + " | " + title, factionColor);
        }
    }

    /**
     * Acts only when player.m_9236_().m_5776_() is false, and defers the capability write to the
     * tick queue. The appended millisecond time lets the client drop packets older than 5 seconds.
     * The random suffix makes two identical messages produce different strings, so the client's
     * check against the last packet it saw still accepts the second one.
     */
    public static void sendTransmission(Player player, String name, String title, String faction, String rawText) {
        if (!player.m_9236_().m_5776_()) {
            SERVER_PACKET_QUEUE.add(() -> {
                player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
                    // Format: Name|||Title|||Faction|||Text|||Time|||Random
                    cap.q_comms_packet = name + "|||" + title + "|||" + faction + "|||" + rawText + "|||" + System.currentTimeMillis() + "|||" + Math.random();
                    cap.syncPlayerVariables(player);
                });
            });
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Drains only at END and only one task per tick, which keeps writes to the single
        // q_comms_packet field at least one tick apart.
        if (event.phase == TickEvent.Phase.END && !SERVER_PACKET_QUEUE.isEmpty()) {
            SERVER_PACKET_QUEUE.remove(0).run();
        }
    }

    /**
     * Walks raw once, treating each '<...>' span as a tag that changes the current style and
     * emitting one RenderChar per other character with that style. Tags are lower-cased first,
     * unknown tags are dropped silently, and a '<' with no later '>' is kept as a literal
     * character. Example: "a<c:ff0000>b</c>c" gives a in the default colour, b in 0xFFFF0000 and c
     * in the default colour again.
     */
    private static List<RenderChar> parseMarkup(String raw, int defaultColor) {
        List<RenderChar> result = new ArrayList<>();
        int currentColor = defaultColor;
        boolean currentShake = false, currentWave = false, currentGradient = false, currentCorrupt = false, currentFlicker = false;
        float currentScale = 1.0f;
        int currentSpeed = 1;

        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '<') {
                int end = raw.indexOf('>', i);
                if (end != -1) {
                    String tag = raw.substring(i + 1, end).toLowerCase();
                    // The hex value is forced to full alpha by OR-ing 0xFF000000, so <c:00ff00>
                    // gives 0xFF00FF00; a value that is not hex throws NumberFormatException out
                    // of the Transmission constructor.
                    if (tag.startsWith("c:")) currentColor = (int) Long.parseLong(tag.substring(2), 16) | 0xFF000000;
                    else if (tag.equals("/c")) currentColor = defaultColor;
                    else if (tag.equals("shake")) currentShake = true;
                    else if (tag.equals("/shake")) currentShake = false;
                    else if (tag.equals("wave")) currentWave = true;
                    else if (tag.equals("/wave")) currentWave = false;
                    else if (tag.equals("gradient")) currentGradient = true;
                    else if (tag.equals("/gradient")) currentGradient = false;
                    else if (tag.equals("corrupt")) currentCorrupt = true;
                    else if (tag.equals("/corrupt")) currentCorrupt = false;
                    else if (tag.equals("flicker")) currentFlicker = true;
                    else if (tag.equals("/flicker")) currentFlicker = false;
                    else if (tag.startsWith("size:")) currentScale = Float.parseFloat(tag.substring(5));
                    else if (tag.equals("/size")) currentScale = 1.0f;
                    else if (tag.startsWith("speed:")) {
                        // Only "fast" and "slow" are recognised; any other value, such as
                        // <speed:normal>, sets speed 1.
                        String s = tag.substring(6);
                        if (s.equals("fast")) currentSpeed = 0;
                        else if (s.equals("slow")) currentSpeed = 3;
                        else currentSpeed = 1;
                    }
                    else if (tag.equals("/speed")) currentSpeed = 1;

                    // Macro pause tag
                    else if (tag.startsWith("pause:")) {
                        // A pause that comes before any character is dropped, and pauses in a row
                        // add up, e.g. <pause:10><pause:5> after 'x' gives x.pause = 15; a value
                        // that is not an integer throws NumberFormatException.
                        int ticks = Integer.parseInt(tag.substring(6));
                        if (!result.isEmpty()) {
                            // Attach this pause to the *previous* letter so the typewriter
                            // waits an extra 'ticks' ticks before revealing the next char.
                            result.get(result.size() - 1).pause += ticks;
                        }
                    }

                    // Jumps to the '>' so that the loop's i++ resumes on the first character after
                    // the tag.
                    i = end;
                    continue;
                }
            }
            // Pause starts at 0 and is only raised if a later pause tag attaches to this
            // character.
            result.add(new RenderChar(c, currentColor, currentShake, currentWave, currentGradient, currentCorrupt, currentFlicker, currentScale, currentSpeed, 0));
        }
        return result;
    }
}
