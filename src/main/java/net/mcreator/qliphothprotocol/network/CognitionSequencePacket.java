/*
 * Builds and carries the server-to-client message that starts a card draw sequence on the client.
 * On the server, send gets up to four card IDs from buildCardPoolPublic, reads the player's tree
 * and owned nodes, and sends one packet over this class's own channel. If no card qualifies, send
 * instead undoes the pending claim and resyncs the player. encode and decode must write and read
 * the fields in the same order, with each list prefixed by its count. On the client, handle queues
 * DrawSequenceManager.startSequence, which reads the packet through the accessor methods.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.capability.CardCapability;
import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardLayer;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.cards.CardTier;
import net.mcreator.qliphothprotocol.cards.CardTree;
import net.mcreator.qliphothprotocol.client.DrawSequenceManager;
import net.mcreator.qliphothprotocol.cognition.CognitionManager;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * S→C: Carries the full sequence data to play on the client.
 *
 * Encoded in a fixed order:
 *   - drawNumber             int
 *   - openTree               boolean
 *   - openMalkuth            boolean
 *   - openYesod              boolean
 *   - openNode1              boolean
 *   - openNode2              boolean
 *   - openNode3              boolean
 *   - playerLife             boolean (true = Life, false = Death)
 *   - ownedNodeIndices       int[]   (tree-relative indices of owned nodes)
 *   - cardIds                List<String> (card IDs for the player to reveal)
 */
public class CognitionSequencePacket {

    /**
     * Both sides accept only this exact string, so changing it makes installs with a different
     * value refuse the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "cognition_sequence"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * Lets register be called more than once without adding message index 0 to the channel a
     * second time.
     */
    private static boolean registered = false;

    private final int drawNumber;
    private final boolean openTree, openMalkuth, openYesod;
    private final boolean openNode1, openNode2, openNode3;
    private final boolean isLife;
    /**
     * Tree-relative indices from resolveOwnedNodeIndices, stored as the array passed in.
     */
    private final int[] ownedNodes;
    private final List<String> cardIds;

    /**
     * Must run before any send, since the channel carries no message type until then, and the
     * message is limited to server-to-client.
     */
    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(0, CognitionSequencePacket.class,
                CognitionSequencePacket::encode,
                CognitionSequencePacket::decode,
                CognitionSequencePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        registered = true;
    }

    public CognitionSequencePacket(int drawNumber,
                                   boolean openTree, boolean openMalkuth, boolean openYesod,
                                   boolean openNode1, boolean openNode2, boolean openNode3,
                                   boolean isLife, int[] ownedNodes, List<String> cardIds) {
        this.drawNumber = drawNumber;
        this.openTree = openTree; this.openMalkuth = openMalkuth; this.openYesod = openYesod;
        this.openNode1 = openNode1; this.openNode2 = openNode2; this.openNode3 = openNode3;
        this.isLife = isLife;
        this.ownedNodes = ownedNodes;
        this.cardIds = cardIds;
    }

    // ─── Codec ───────────────────────────────────────────────────────────────────

    public static void encode(CognitionSequencePacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.drawNumber);
        buf.writeBoolean(pkt.openTree); buf.writeBoolean(pkt.openMalkuth); buf.writeBoolean(pkt.openYesod);
        buf.writeBoolean(pkt.openNode1); buf.writeBoolean(pkt.openNode2); buf.writeBoolean(pkt.openNode3);
        buf.writeBoolean(pkt.isLife);
        // Each length is written before its elements so that decode knows how many values to read,
        // and the card list uses the same count prefix.
        buf.writeInt(pkt.ownedNodes.length);
        for (int n : pkt.ownedNodes) buf.writeInt(n);
        buf.writeInt(pkt.cardIds.size());
        // Each ID is written with the string method whose paired read is used in decode, so the
        // two calls must stay matched.
        for (String id : pkt.cardIds) buf.m_130070_(id);
    }

    /**
     * Reads in exactly the order encode writes. A field added on one side must be added at the
     * same position on the other, or every later read shifts.
     */
    public static CognitionSequencePacket decode(FriendlyByteBuf buf) {
        int drawNumber = buf.readInt();
        boolean openTree = buf.readBoolean(), openMalkuth = buf.readBoolean(), openYesod = buf.readBoolean();
        boolean openNode1 = buf.readBoolean(), openNode2 = buf.readBoolean(), openNode3 = buf.readBoolean();
        boolean isLife = buf.readBoolean();
        int nodeCount = buf.readInt();
        int[] ownedNodes = new int[nodeCount];
        for (int i = 0; i < nodeCount; i++) ownedNodes[i] = buf.readInt();
        int cardCount = buf.readInt();
        List<String> cardIds = new ArrayList<>();
        for (int i = 0; i < cardCount; i++) cardIds.add(buf.m_130277_());
        return new CognitionSequencePacket(drawNumber, openTree, openMalkuth, openYesod,
                openNode1, openNode2, openNode3, isLife, ownedNodes, cardIds);
    }

    // ─── Handler ─────────────────────────────────────────────────────────────────

    public static void handle(CognitionSequencePacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Only the client reacts, and the work is queued onto its main thread rather than run on
        // the network thread.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() -> DrawSequenceManager.startSequence(pkt));
        }
        // Marked handled on both sides so the network layer treats the message as processed.
        ctx.setPacketHandled(true);
    }

    // ─── Factory: generate data and send ─────────────────────────────────────────

    public static void send(ServerPlayer player, CognitionManager.CognitionClaimResult result) {
        // The pool is built first so that an empty result can stop the draw before any packet is
        // sent.
        List<String> cardIds = buildCardPoolPublic(player, result.drawNumber);
        if (cardIds.isEmpty()) {
            player.m_213846_(Component.m_237113_("[QP] No cards available in pool."));
            // Nothing to draw: clear the pending claim and give back the threshold step
            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
                cap.cognition_pending = false;
                // Floors at zero, so a count of 3 becomes 2 and a count of 0 stays 0 instead of
                // going to -1.
                cap.cognition_threshold_count = Math.max(0, (int) cap.cognition_threshold_count - 1);
                cap.syncPlayerVariables(player);
                // Both the mod variables and the cognition cache are resynced so the client sees
                // the claim cleared.
                CognitionSyncPacket.send(player);
            });
            return;
        }
        // These defaults apply when the variables capability is absent: the Death tree and no
        // owned nodes.
        boolean isLife = false;
        int[] ownedNodes = new int[0];
        QliphothProtocolModVariables.PlayerVariables vars = player
                .getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).resolve().orElse(null);
        if (vars != null) {
            isLife = vars.player_tree.equals("life");
            ownedNodes = resolveOwnedNodeIndices(vars);
        }
        CHANNEL.sendTo(
                new CognitionSequencePacket(result.drawNumber,
                        result.openTree, result.openMalkuth, result.openYesod,
                        result.openNode1, result.openNode2, result.openNode3,
                        isLife, ownedNodes, cardIds),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    /**
     * Builds up to four distinct card IDs from the player's weighted pool of eligible cards,
     * with a still-available frozen card always placed first.
     */
    public static List<String> buildCardPoolPublic(ServerPlayer player, int drawNumber) {
        // If either capability is missing, the result is an empty list, which send treats as an
        // empty pool.
        CardCapability cardCap = player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).resolve().orElse(null);
        QliphothProtocolModVariables.PlayerVariables vars = player
                .getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).resolve().orElse(null);
        if (cardCap == null || vars == null) return new ArrayList<>();

        Set<String> owned = cardCap.getAllCards();
        Set<String> burnt = cardCap.getBurntCards();
        String tree       = vars.player_tree;
        String frozenId   = vars.player_frozen_card;
        // The frozen card is offered only if one is set and it is neither owned nor burnt. The
        // loop skips it so it cannot also come from the pool.
        boolean hasFrozen = !frozenId.equals("none") && !owned.contains(frozenId) && !burnt.contains(frozenId);

        List<String> weightedPool = new ArrayList<>();

        for (CardDefinition def : CardRegistry.getAll()) {
            String id = def.getId();
            if (owned.contains(id) || burnt.contains(id)) continue;
            if (id.equals(frozenId)) continue;
            // GRANTED cards never enter the pool.
            if (def.getTier() == CardTier.GRANTED) continue;
            // EGO and ABNORMALITY cards need a named advancement gate that the player has
            // completed. A null gate or an advancement that cannot be found excludes the card.
            if (def.getTier() == CardTier.EGO || def.getTier() == CardTier.ABNORMALITY) {
                String gate = def.getAdvancementGate();
                if (gate == null) continue;
                Advancement adv = player.m_20194_().m_129889_()
                        .m_136041_(new ResourceLocation("qliphoth_protocol", gate));
                if (adv == null || !player.m_8960_().m_135996_(adv).m_8193_()) continue;
            }
            // Tree-wide cards need a chosen tree, and a LIFE or DEATH card matches only its own
            // tree.
            if (def.getLayer() == CardLayer.TREE_UNIVERSAL) {
                if (tree.equals("none")) continue;
                if (def.getTree() == CardTree.LIFE  && !tree.equals("life"))  continue;
                if (def.getTree() == CardTree.DEATH && !tree.equals("death")) continue;
            }
            // A node card qualifies if the player has its node innately through one of the four
            // flags, or holds it in one of the three node slots.
            if (def.getLayer() == CardLayer.NODE) {
                String node = def.getNode();
                boolean isInnate = (node.equals("malkuth")  && vars.player_node_malkuth)
                                || (node.equals("yesod")    && vars.player_node_yesod)
                                || (node.equals("lilith")   && vars.player_node_lilith)
                                || (node.equals("gamaliel") && vars.player_node_gamaliel);
                boolean isOwned  = node.equals(vars.player_node_1)
                                || node.equals(vars.player_node_2)
                                || node.equals(vars.player_node_3);
                if (!isInnate && !isOwned) continue;
            }
            // Every prerequisite must be owned, so an empty prerequisite list passes.
            boolean prereqsMet = true;
            for (String req : def.getPrerequisites()) {
                if (!owned.contains(req)) { prereqsMet = false; break; }
            }
            if (!prereqsMet) continue;

            // Owning any card in the exclusivity group removes this card from the pool.
            boolean excluded = false;
            for (String excl : def.getExclusivityGroup()) {
                if (owned.contains(excl)) { excluded = true; break; }
            }
            if (excluded) continue;
            int weight;
            // The weight is the number of copies of the ID added to the pool. For example, one
            // COMMON and one RARE card give 13 entries, 10 of them the COMMON. Tiers not listed
            // get 0 and add nothing.
            weight = switch (def.getTier()) {
                case COMMON      -> 10;
                case RARE        -> 3;
                case ADVANCED    -> 6;
                case KEYSTONE    -> 6;
                case EGO, ABNORMALITY -> 4;
                default          -> 0;
            };
            for (int w = 0; w < weight; w++) weightedPool.add(id);
        }

        // Shuffling and then taking the first unseen IDs draws without replacement, with odds
        // weighted by copy count.
        Collections.shuffle(weightedPool);
        List<String> result = new ArrayList<>();
        Set<String> seen    = new HashSet<>();

        // The frozen card takes the first slot and counts toward the four.
        if (hasFrozen) { result.add(frozenId); seen.add(frozenId); }

        // With a frozen card, at most three pool cards follow. Fewer distinct eligible cards give
        // a shorter list.
        int slots = 4;
        for (String id : weightedPool) {
            if (result.size() >= slots) break;
            if (!seen.contains(id)) { result.add(id); seen.add(id); }
        }
        return result;
    }

    /**
     * Innate nodes come first, at fixed indices 10 and 9. Slot names are then looked up in the
     * tree's 11-name array, so a Life player with Malkuth innate and node 1 "tiferet" gets [10,
     * 6]. "none" and names not in the array are dropped. An index can appear twice if a slot
     * repeats an innate node.
     */
    static int[] resolveOwnedNodeIndices(QliphothProtocolModVariables.PlayerVariables vars) {
        List<Integer> indices = new ArrayList<>();
        boolean isLife = vars.player_tree.equals("life");
        if (isLife) {
            if (vars.player_node_malkuth) indices.add(10); // malkuth = 10 (0-indexed)
            if (vars.player_node_yesod)   indices.add(9);  // yesod = 9
        } else {
            if (vars.player_node_lilith)   indices.add(10);
            if (vars.player_node_gamaliel) indices.add(9);
        }
        String[] lifeNames  = {"keter","chokmah","binah","daat","chesed","gevurah","tiferet","netzach","hod","yesod","malkuth"};
        String[] deathNames = {"thaumiel","ghogiel","satariel","belial","gha_agsheklah","golachab","thagiriron","arab_zaraq","samael","gamaliel","lilith"};
        // Any tree value other than "life", including "none", uses the Death names.
        String[] names = isLife ? lifeNames : deathNames;
        String[] nodeStrings = {vars.player_node_1, vars.player_node_2, vars.player_node_3};
        for (String nodeStr : nodeStrings) {
            if (nodeStr.equals("none")) continue;
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(nodeStr)) { indices.add(i); break; }
            }
        }
        return indices.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * These accessors are read by the client sequence, and ownedNodes returns the stored array
     * itself.
     */
    public int drawNumber()     { return drawNumber; }
    public boolean isLife()     { return isLife; }
    public int[] ownedNodes()   { return ownedNodes; }
    public List<String> cardIds() { return cardIds; }
    public boolean openTree()   { return openTree; }
    public boolean openMalkuth(){ return openMalkuth; }
    public boolean openYesod()  { return openYesod; }
    public boolean openNode1()  { return openNode1; }
    public boolean openNode2()  { return openNode2; }
    public boolean openNode3()  { return openNode3; }
}
