/*
 * Tells one player's client to play the consume effect for a fragment over the cognition_consume
 * channel. On the server, send wraps the fragment id and targets that player's connection. encode
 * and decode carry only the id. On the client, handle passes the id to
 * CognitionConsumeEffect.trigger on the main thread.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.CognitionConsumeEffect;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 服务端 → 客户端数据包：让客户端为指定碎片触发消耗效果。
 */
public class CognitionConsumePacket {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "cognition_consume"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private static boolean registered = false;

    private final String fragmentId;

    public static void register() {
        if (registered) return;
        // PLAY_TO_CLIENT restricts this message to server-to-client traffic on discriminator 0.
        CHANNEL.registerMessage(
                0,
                CognitionConsumePacket.class,
                CognitionConsumePacket::encode,
                CognitionConsumePacket::decode,
                CognitionConsumePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        registered = true;
    }

    public CognitionConsumePacket(String fragmentId) {
        this.fragmentId = fragmentId;
    }

    public static void encode(CognitionConsumePacket pkt, FriendlyByteBuf buf) {
        // The id is the packet's whole payload, and decode reads it back with m_130277_.
        buf.m_130070_(pkt.fragmentId);
    }

    public static CognitionConsumePacket decode(FriendlyByteBuf buf) {
        return new CognitionConsumePacket(buf.m_130277_());
    }

    public static void handle(CognitionConsumePacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The effect is triggered only when the packet arrives on the client side, because
        // CognitionConsumeEffect lives in the client package.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            // enqueueWork runs the trigger on the client main thread instead of the network
            // thread.
            ctx.enqueueWork(() ->
                CognitionConsumeEffect.trigger(pkt.fragmentId)
            );
        }
        // The packet is marked handled on either side, even when no effect runs.
        ctx.setPacketHandled(true);
    }

    public static void send(ServerPlayer player, String fragmentId) {
        // Only the given player receives the packet, through player.f_8906_.f_9742_.
        CHANNEL.sendTo(new CognitionConsumePacket(fragmentId),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
