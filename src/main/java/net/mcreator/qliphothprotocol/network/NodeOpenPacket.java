/*
 * Carries a tree flag, slot index, auto-select settings, owned node indices and a maximum tier
 * from the server to one player, and opens a NodeSelectionScreen built from them on the client.
 * The server calls send, which builds the packet and pushes it over this class's own channel.
 * encode and decode must agree on field order, and handle opens the screen as queued work.
 * register must have run on both sides before any send, and it guards itself so repeated calls add
 * the message only once.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.NodeSelectionScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 서버→클라이언트: 세피라 슬롯 클릭 시 해당 트리의 보유 노드 목록 전송
 */
public class NodeOpenPacket {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Dedicated channel for this one message; each side accepts only the exact version string, so
     * a peer with a different PROTOCOL_VERSION is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "node_open"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Set after the first registration so later register calls return early instead of adding
     * message id 0 a second time.
     */
    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(0, NodeOpenPacket.class,
                NodeOpenPacket::encode, NodeOpenPacket::decode,
                NodeOpenPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        registered = true;
    }

    private final boolean isLife;
    private final int slotIndex;
    private final boolean isAuto;
    private final int autoTargetNode;
    private final int[] ownedNodes;   // 보유 노드 인덱스 배열 (트리 타입 기준)
    private final int maxTierAvailable; // 자동 선택용 최대 Tier

    public NodeOpenPacket(boolean isLife, int slotIndex, boolean isAuto, int autoTargetNode,
                          int[] ownedNodes, int maxTierAvailable) {
        this.isLife = isLife;
        this.slotIndex = slotIndex;
        this.isAuto = isAuto;
        this.autoTargetNode = autoTargetNode;
        this.ownedNodes = ownedNodes;
        this.maxTierAvailable = maxTierAvailable;
    }

    /**
     * Writes the array as a length prefix followed by each element; for ownedNodes {4, 9} that is
     * 2, 4, 9, placed between autoTargetNode and maxTierAvailable.
     */
    public static void encode(NodeOpenPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.isLife);
        buf.writeInt(pkt.slotIndex);
        buf.writeBoolean(pkt.isAuto);
        buf.writeInt(pkt.autoTargetNode);
        buf.writeInt(pkt.ownedNodes.length);
        for (int n : pkt.ownedNodes) buf.writeInt(n);
        buf.writeInt(pkt.maxTierAvailable);
    }

    public static NodeOpenPacket decode(FriendlyByteBuf buf) {
        boolean isLife = buf.readBoolean();
        int slotIndex = buf.readInt();
        boolean isAuto = buf.readBoolean();
        int autoTargetNode = buf.readInt();
        // The count comes from the sender; an empty array travels as a single 0 and decodes to a
        // zero-length array.
        int ownedCount = buf.readInt();
        int[] ownedNodes = new int[ownedCount];
        for (int i = 0; i < ownedCount; i++) ownedNodes[i] = buf.readInt();
        int maxTierAvailable = buf.readInt();
        return new NodeOpenPacket(isLife, slotIndex, isAuto, autoTargetNode, ownedNodes, maxTierAvailable);
    }

    public static void handle(NodeOpenPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Acts only when received on the client side, while the packet is still marked handled
        // either way.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            // Deferred through enqueueWork so the screen is built on the client's main thread
            // rather than the network thread.
            ctx.enqueueWork(() ->
                Minecraft.m_91087_().m_91152_(
                    new NodeSelectionScreen(
                        pkt.isLife, pkt.slotIndex, pkt.isAuto, pkt.autoTargetNode,
                        pkt.ownedNodes, pkt.maxTierAvailable)));
        }
        ctx.setPacketHandled(true);
    }

    public static void send(ServerPlayer player, boolean isLife, int slotIndex, boolean isAuto,
                            int autoTargetNode, int[] ownedNodes, int maxTierAvailable) {
        // Addresses the player's own connection directly, so only that one client receives it.
        CHANNEL.sendTo(new NodeOpenPacket(isLife, slotIndex, isAuto, autoTargetNode, ownedNodes, maxTierAvailable),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
