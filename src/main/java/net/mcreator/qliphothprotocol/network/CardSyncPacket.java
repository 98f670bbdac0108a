/*
 * Sends a snapshot of one player's card state from the server to that player's client over its own
 * card_sync channel. send reads two capabilities (the card capability and the player variables)
 * and builds one packet from both. encode writes the fields in a fixed order, decode reads them
 * back in exactly that order, and handle copies them into CardClientCache on the client. register
 * has to run before the first send, and the registered flag turns repeat calls into no-ops.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.capability.CardCapability;
import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.mcreator.qliphothprotocol.client.CardClientCache;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CardSyncPacket {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * The channel accepts a peer only when its version string equals "1" on both the client and
     * server checks, so changing PROTOCOL_VERSION makes builds with different values reject each
     * other's connection on this channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "card_sync"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    // 注册标志
    private static boolean registered = false;

    /**
     * The constructor stores both sets as given. decode rebuilds them as HashSets, so the client
     * sees the same ids but in no fixed order, and a duplicate id written twice collapses to one
     * entry.
     */
    private final Set<String> unlockedCards;
    private final Set<String> burntCards;
    private final String tree;
    private final String node1;
    private final String node2;
    private final String node3;
    private final boolean nodeMalkuth;
    private final boolean nodeYesod;
    private final boolean nodeLilith;
    private final boolean nodeGamaliel;
    /**
     * send fills this by casting vars.player_rerolls to int; for a floating value the cast drops
     * the fraction, for example 2.7 arrives as 2.
     */
    private final int rerolls;
    private final String frozenCard;
    private final String activeSlot1;
    private final String activeSlot2;
    private final String activeSlot3;
    private final boolean slot1Freed;
    private final boolean slot2Freed;
    private final boolean slot3Freed;
    /**
     * send fills drawCount from vars.cognition_threshold_count, cast to int the same way as
     * rerolls.
     */
    private final int drawCount;

    // =====================================================================
    // 注册
    // =====================================================================
    public static void register() {
        // A second call returns here, so the message is never registered twice on the static
        // channel.
        if (registered) return;
        // Discriminator 0 is the only message on this channel. The PLAY_TO_CLIENT direction limits
        // it to server-to-client traffic.
        CHANNEL.registerMessage(
                0,
                CardSyncPacket.class,
                CardSyncPacket::encode,
                CardSyncPacket::decode,
                CardSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        registered = true;
    }

    // =====================================================================
    // 构造
    // =====================================================================
    public CardSyncPacket(
            Set<String> unlockedCards,
            Set<String> burntCards,
            String tree,
            String node1,
            String node2,
            String node3,
            boolean nodeMalkuth,
            boolean nodeYesod,
            boolean nodeLilith,
            boolean nodeGamaliel,
            int rerolls,
            String frozenCard,
            String activeSlot1,
            String activeSlot2,
            String activeSlot3,
            boolean slot1Freed,
            boolean slot2Freed,
            boolean slot3Freed,
            int drawCount) {
        // Fields take the arguments directly with no null checks. A null set would fail in encode
        // when its size is read.
        this.unlockedCards = unlockedCards;
        this.burntCards = burntCards;
        this.tree = tree;
        this.node1 = node1;
        this.node2 = node2;
        this.node3 = node3;
        this.nodeMalkuth = nodeMalkuth;
        this.nodeYesod = nodeYesod;
        this.nodeLilith = nodeLilith;
        this.nodeGamaliel = nodeGamaliel;
        this.rerolls = rerolls;
        this.frozenCard = frozenCard;
        this.activeSlot1 = activeSlot1;
        this.activeSlot2 = activeSlot2;
        this.activeSlot3 = activeSlot3;
        this.slot1Freed = slot1Freed;
        this.slot2Freed = slot2Freed;
        this.slot3Freed = slot3Freed;
        this.drawCount = drawCount;
    }

    // 编码
    public static void encode(CardSyncPacket pkt, FriendlyByteBuf buf) {
        // 写入解锁卡牌
        buf.writeInt(pkt.unlockedCards.size());
        // The size is written before the ids so decode knows how many strings to read; for
        // example, a set of 3 ids writes 3 followed by three strings.
        for (String cardId : pkt.unlockedCards) {
            buf.m_130070_(cardId);
        }

        // 写入烧毁卡牌
        buf.writeInt(pkt.burntCards.size());
        for (String cardId : pkt.burntCards) {
            buf.m_130070_(cardId);
        }

        // 写入节点树和节点ID
        buf.m_130070_(pkt.tree);
        // The tree and the three node ids follow the two card lists. decode must read them at this
        // same point in the stream, because nothing in the buffer marks field boundaries.
        buf.m_130070_(pkt.node1);
        buf.m_130070_(pkt.node2);
        buf.m_130070_(pkt.node3);

        // 写入 4 个节点的激活状态和重抽次数
        buf.writeBoolean(pkt.nodeMalkuth);
        buf.writeBoolean(pkt.nodeYesod);
        buf.writeBoolean(pkt.nodeLilith);
        buf.writeBoolean(pkt.nodeGamaliel);
        buf.writeInt(pkt.rerolls);

        // 写入手牌槽位
        buf.m_130070_(pkt.frozenCard);
        buf.m_130070_(pkt.activeSlot1);
        buf.m_130070_(pkt.activeSlot2);
        buf.m_130070_(pkt.activeSlot3);

        // The three freed flags and drawCount close the layout. Any new field must be added at the
        // matching position in both encode and decode, or every later read is shifted.
        buf.writeBoolean(pkt.slot1Freed);
        buf.writeBoolean(pkt.slot2Freed);
        buf.writeBoolean(pkt.slot3Freed);
        buf.writeInt(pkt.drawCount);
    }

    // 解码
    public static CardSyncPacket decode(FriendlyByteBuf buf) {
        // 读取解锁卡牌
        int unlockedSize = buf.readInt();
        // A size of 0 skips the loop and leaves an empty set.
        Set<String> unlockedCards = new HashSet<>();
        for (int i = 0; i < unlockedSize; i++) {
            unlockedCards.add(buf.m_130277_());
        }

        // 读取烧毁卡牌
        int burntSize = buf.readInt();
        Set<String> burntCards = new HashSet<>();
        for (int i = 0; i < burntSize; i++) {
            burntCards.add(buf.m_130277_());
        }

        // 读取节点树和节点ID
        String tree = buf.m_130277_();
        // The reads mirror encode exactly: tree, then node1, node2 and node3.
        String node1 = buf.m_130277_();
        String node2 = buf.m_130277_();
        String node3 = buf.m_130277_();

        // 读取 4 个节点状态和重抽次数
        boolean nodeMalkuth = buf.readBoolean();
        boolean nodeYesod = buf.readBoolean();
        boolean nodeLilith = buf.readBoolean();
        boolean nodeGamaliel = buf.readBoolean();
        int rerolls = buf.readInt();

        // 读取手牌槽位
        String frozenCard = buf.m_130277_();
        String activeSlot1 = buf.m_130277_();
        String activeSlot2 = buf.m_130277_();
        String activeSlot3 = buf.m_130277_();

        boolean slot1Freed = buf.readBoolean();
        boolean slot2Freed = buf.readBoolean();
        boolean slot3Freed = buf.readBoolean();
        int drawCount = buf.readInt();

        // The argument order must match the constructor's parameter order, because adjacent
        // booleans and strings would swap silently if it did not.
        return new CardSyncPacket(unlockedCards, burntCards, tree, node1, node2, node3, nodeMalkuth, nodeYesod, nodeLilith, nodeGamaliel, rerolls, frozenCard, activeSlot1, activeSlot2, activeSlot3, slot1Freed, slot2Freed, slot3Freed, drawCount);
    }

    // 处理
    public static void handle(CardSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Work is done only when the packet is received on the client side. On any other side it
        // is just marked handled.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            // enqueueWork moves the cache update off the network thread onto the client's main
            // thread, where game state is read.
            ctx.enqueueWork(() -> {
                // update receives every field except the burnt cards, which go into the cache
                // through the separate setBurntCards call right after.
                CardClientCache.update(
                        pkt.unlockedCards,
                        pkt.tree,
                        pkt.node1,
                        pkt.node2,
                        pkt.node3,
                        // 4 个节点状态
                        pkt.nodeMalkuth,
                        pkt.nodeYesod,
                        pkt.nodeLilith,
                        pkt.nodeGamaliel,
                        pkt.rerolls,
                        pkt.frozenCard,
                        pkt.activeSlot1,
                        pkt.activeSlot2,
                        pkt.activeSlot3,
                        pkt.slot1Freed,
                        pkt.slot2Freed,
                        pkt.slot3Freed,
                        pkt.drawCount
                );
                CardClientCache.setBurntCards(pkt.burntCards);
            });
        }
        // The packet is marked handled whichever side received it.
        ctx.setPacketHandled(true);
    }

    // 发送
    public static void send(ServerPlayer player) {
        // The two ifPresent calls are nested, so if either capability is missing nothing is sent.
        player.getCapability(CardCapabilityProvider.CARD_CAPABILITY)
                .ifPresent(cap -> {
                    CardCapability cardCap = (CardCapability) cap;
                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .ifPresent(c -> {
                                QliphothProtocolModVariables.PlayerVariables vars = (QliphothProtocolModVariables.PlayerVariables) c;
                                // The packet goes only to this player, through
                                // player.f_8906_.f_9742_.
                                CHANNEL.sendTo(
                                        new CardSyncPacket(
                                                cardCap.getAllCards(),
                                                cardCap.getBurntCards(),
                                                vars.player_tree,
                                                vars.player_node_1,
                                                vars.player_node_2,
                                                vars.player_node_3,
                                                vars.player_node_malkuth,
                                                vars.player_node_yesod,
                                                vars.player_node_lilith,
                                                vars.player_node_gamaliel,
                                                (int) vars.player_rerolls,
                                                vars.player_frozen_card,
                                                vars.player_active_slot_1,
                                                vars.player_active_slot_2,
                                                vars.player_active_slot_3,
                                                vars.player_slot_1_freed,
                                                vars.player_slot_2_freed,
                                                vars.player_slot_3_freed,
                                                (int) vars.cognition_threshold_count
                                        ),
                                        player.f_8906_.f_9742_,
                                        NetworkDirection.PLAY_TO_CLIENT
                                );
                            });
                });
    }
}
