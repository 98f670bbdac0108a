/*
 * An empty client-to-server request on the cognition_claim channel that asks the server to claim
 * the sender's cognition threshold. The client calls send. The server's handle runs on the main
 * thread and leaves the outcome to CognitionManager.claimThreshold. Only when that result is valid
 * does the server reply with a CognitionSequencePacket built from it; an invalid claim gets no
 * answer at all.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.cognition.CognitionManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CognitionClaimPacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "cognition_claim"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        // PLAY_TO_SERVER restricts this message to client-to-server traffic.
        CHANNEL.registerMessage(
                0,
                CognitionClaimPacket.class,
                CognitionClaimPacket::encode,
                CognitionClaimPacket::decode,
                CognitionClaimPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
        registered = true;
    }

    /**
     * Nothing is written, because the arrival of the packet is itself the request.
     */
    public static void encode(CognitionClaimPacket pkt, FriendlyByteBuf buf) {
        // empty packet
    }

    /**
     * No bytes are read; each decode returns a fresh, fieldless instance.
     */
    public static CognitionClaimPacket decode(FriendlyByteBuf buf) {
        return new CognitionClaimPacket();
    }

    public static void handle(CognitionClaimPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A null sender means the packet did not come from a connected player, so no claim is
            // attempted.
            if (player == null) return;

            // Let CognitionManager compute the claim result
            CognitionManager.CognitionClaimResult result =
                    CognitionManager.claimThreshold(player);

            // When result.valid is false the server does nothing further, so the client gets no
            // sequence packet.
            if (result.valid) {
                // Send sequence to player
                CognitionSequencePacket.send(player, result);
            }
        });
        ctx.setPacketHandled(true);
    }

    public static void send() {
        CHANNEL.sendToServer(new CognitionClaimPacket());
    }
}
