/*
 * Receives a client's node choice for one slot, checks it against the player's stored variables,
 * then writes it there and pushes the result back out. handle queues the work on the server thread
 * and looks up the sender's capability. It maps the index to a name for the player's tree with
 * resolveNodeName, rejects nodes above the slot's tier or already owned, then records the choice
 * and calls syncPlayerVariables and CardSyncPacket.send. Slots 0 and 1 only set a per-tree flag,
 * while slots 2 to 4 store the node name itself.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 클라이언트→서버: 노드 선택 결과 전송
 * slot=0: malkuth/lilith, slot=1: yesod/gamaliel, slot=2: player_node_1, slot=3: player_node_2, slot=4: player_node_3
 */
public class NodeSelectPacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "node_select"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Guards register so message id 0 is added to this channel only once.
     */
    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(0, NodeSelectPacket.class,
                NodeSelectPacket::encode, NodeSelectPacket::decode,
                NodeSelectPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        registered = true;
    }

    private final int nodeIndex;
    private final int slotIndex; // 0=malkuth/lilith 슬롯, 1=yesod/gamaliel 슬롯, 2~4=player_node_1~3

    public NodeSelectPacket(int nodeIndex, int slotIndex) {
        this.nodeIndex = nodeIndex;
        this.slotIndex = slotIndex;
    }

    public static void encode(NodeSelectPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.nodeIndex);
        buf.writeInt(pkt.slotIndex);
    }

    /**
     * Reads nodeIndex before slotIndex, matching encode, because Java evaluates the two readInt
     * arguments left to right.
     */
    public static NodeSelectPacket decode(FriendlyByteBuf buf) {
        return new NodeSelectPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(NodeSelectPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A null sender means no server-side player sent it, so nothing is changed.
            if (player == null) return;

            // 취소(-1)인 경우 슬롯 유지
            if (pkt.nodeIndex < 0) return;

            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(cap -> {
                    QliphothProtocolModVariables.PlayerVariables vars = cap;
                    String nodeName = resolveNodeName(pkt.nodeIndex, vars.player_tree);
                    // Null when the index is outside 0 to 10, which also keeps the NODE_TIERS
                    // lookup below within its 11 entries.
                    if (nodeName == null) return;
                    // Only a node the selection screen offers for this slot is taken: one not yet
                    // owned, of a tier the slot reaches (0 for the first two, then slot - 1).
                    if (NODE_TIERS[pkt.nodeIndex] > Math.max(0, pkt.slotIndex - 1)) return;
                    // Worked case: nodeIndex 1 has tier 2, so slot 2 (limit 1) rejects it while
                    // slot 3 (limit 2) accepts it; a node already among the owned indices is
                    // refused as well.
                    for (int owned : CognitionSequencePacket.resolveOwnedNodeIndices(vars))
                        if (owned == pkt.nodeIndex) return;

                    // Any tree other than "life" is handled as the death tree here and in
                    // resolveNodeName, so slot 0 sets either the malkuth or the lilith flag.
                    if (pkt.slotIndex == 0) {
                        if (vars.player_tree.equals("life")) vars.player_node_malkuth = true;
                        else vars.player_node_lilith = true;
                    } else if (pkt.slotIndex == 1) {
                        if (vars.player_tree.equals("life")) vars.player_node_yesod = true;
                        else vars.player_node_gamaliel = true;
                    } else if (pkt.slotIndex == 2) {
                        vars.player_node_1 = nodeName;
                    } else if (pkt.slotIndex == 3) {
                        vars.player_node_2 = nodeName;
                    } else if (pkt.slotIndex == 4) {
                        vars.player_node_3 = nodeName;
                    }
                    // Reached for every slot that passed the checks, including values outside 0 to
                    // 4 that change nothing; the variables are synced and the card data resent
                    // after the write.
                    vars.syncPlayerVariables(player);
                    CardSyncPacket.send(player);
                });
        });
        // Marked handled at once; the queued work runs later on the server thread.
        ctx.setPacketHandled(true);
    }

    /** Each node's tier, in the order of the names below, as the selection screen has them. */
    private static final int[] NODE_TIERS = {3,2,2,2,1,1,1,1,1,0,0};

    /**
     * Index 9 gives "yesod" or "gamaliel" and 10 gives "malkuth" or "lilith"; any index outside
     * the 11 entries returns null.
     */
    private static String resolveNodeName(int index, String tree) {
        String[] lifeNames = {"keter","chokmah","binah","daat","chesed","gevurah","tiferet","netzach","hod","yesod","malkuth"};
        String[] deathNames = {"thaumiel","ghogiel","satariel","belial","gha_agsheklah","golachab","thagiriron","arab_zaraq","samael","gamaliel","lilith"};
        String[] names = tree.equals("life") ? lifeNames : deathNames;
        if (index >= 0 && index < names.length) return names[index];
        return null;
    }

    /**
     * Called on the client; a negative nodeIndex is the cancel value the server ignores, leaving
     * the slot as it was.
     */
    public static void send(int nodeIndex, int slotIndex) {
        CHANNEL.sendToServer(new NodeSelectPacket(nodeIndex, slotIndex));
    }
}
