/*
 * Tells one player's client to open the TreeSelectionScreen and carries no payload at all. The
 * server calls send, the empty packet travels on its own channel, and handle opens the screen as
 * queued client work. register must have run on both sides first, and it adds the message only
 * once.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.TreeSelectionScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 서버→클라이언트: 트리(생명/죽음의 나무) 선택 화면 오픈 신호
 */
public class TreeOpenPacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "tree_open"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(0, TreeOpenPacket.class,
                TreeOpenPacket::encode, TreeOpenPacket::decode,
                TreeOpenPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        registered = true;
    }

    /**
     * Nothing is written: the arrival of the message is the whole signal, and decode returns a
     * fresh empty instance to match.
     */
    public static void encode(TreeOpenPacket pkt, FriendlyByteBuf buf) {}

    public static TreeOpenPacket decode(FriendlyByteBuf buf) {
        return new TreeOpenPacket();
    }

    public static void handle(TreeOpenPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Ignored on any side but the client, while still being marked handled.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() ->
                Minecraft.m_91087_().m_91152_(new TreeSelectionScreen()));
        }
        ctx.setPacketHandled(true);
    }

    public static void send(ServerPlayer player) {
        // Sent on this packet's own channel straight to that player's connection.
        CHANNEL.sendTo(new TreeOpenPacket(), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
