/*
 * Carries a player's Ahn balance from server to client as one double. send reads player_ahn from
 * the player's variables capability and sends it on this channel; on arrival, handle passes the
 * value to AhnClientCache.update on the client thread. register must run before send is used.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.AhnClientCache;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class AhnSyncPacket {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("qliphoth_protocol", "ahn_sync"),
        () -> PROTOCOL_VERSION,
        v -> PROTOCOL_VERSION.equals(v),
        v -> PROTOCOL_VERSION.equals(v)
    );

    private static boolean registered = false;

    /**
     * Registration happens at most once; the message is bound to id 0 and to the server-to-client
     * direction only.
     */
    public static void register() {
        if (registered) return;

        CHANNEL.registerMessage(
            0,
            AhnSyncPacket.class,
            AhnSyncPacket::encode,
            AhnSyncPacket::decode,
            AhnSyncPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        registered = true;
    }

    private final double currentAhn;

    public AhnSyncPacket(double current) {
        this.currentAhn = current;
    }

    public static void encode(AhnSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeDouble(pkt.currentAhn);
    }

    public static AhnSyncPacket decode(FriendlyByteBuf buf) {
        return new AhnSyncPacket(buf.readDouble());
    }

    // Runs on CLIENT thread only — guarded by isClient() check
    public static void handle(AhnSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The update is enqueued only when the reception side is the client; on any other side the
        // packet is still marked handled but its value is discarded.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() -> AhnClientCache.update(pkt.currentAhn));
        }
        ctx.setPacketHandled(true);
    }

    // SERVER → CLIENT: sync current AHN balance to player
    public static void send(ServerPlayer player) {
        // If the player has no variables capability, nothing is sent.
        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .ifPresent(cap -> {
                QliphothProtocolModVariables.PlayerVariables vars = cap;
                CHANNEL.sendTo(
                    new AhnSyncPacket(vars.player_ahn),
                    player.f_8906_.f_9742_,
                    NetworkDirection.PLAY_TO_CLIENT
                );
            });
    }
}
