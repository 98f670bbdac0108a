/*
 * Sends a player's cognition progress from the server to the client cache over its own channel.
 * send reads the variables capability, works out the threshold for the next draw, and writes two
 * doubles, a boolean and an int. decode reads those values back in the same order, and handle
 * queues CognitionClientCache.update on the client.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.CognitionClientCache;
import net.mcreator.qliphothprotocol.cognition.CognitionManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * S→C: Carries the player's cognition state to the client cache.
 * Fields:
 *   currentCognition      double
 *   thresholdCognition    double
 *   pending               boolean
 *   drawCount             int
 */
public class CognitionSyncPacket {

    /**
     * Both sides accept only this exact string.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "cognition_sync"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * Keeps repeated register calls from adding message index 0 to the channel twice.
     */
    private static boolean registered = false;

    private final double currentCognition;
    private final double thresholdCognition;
    private final boolean pending;
    private final int drawCount;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(0, CognitionSyncPacket.class,
                CognitionSyncPacket::encode,
                CognitionSyncPacket::decode,
                CognitionSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        registered = true;
    }

    public CognitionSyncPacket(double current, double threshold, boolean pending, int drawCount) {
        this.currentCognition   = current;
        this.thresholdCognition = threshold;
        this.pending            = pending;
        this.drawCount          = drawCount;
    }

    public static void encode(CognitionSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeDouble(pkt.currentCognition);
        buf.writeDouble(pkt.thresholdCognition);
        buf.writeBoolean(pkt.pending);
        buf.writeInt(pkt.drawCount);
    }

    public static CognitionSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads happen in the order encode wrote
        // them: current, threshold, pending, draw count.
        return new CognitionSyncPacket(
                buf.readDouble(), buf.readDouble(), buf.readBoolean(), buf.readInt());
    }

    public static void handle(CognitionSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Only the client applies the update, queued onto its main thread through enqueueWork.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() -> CognitionClientCache.update(
                    pkt.currentCognition, pkt.thresholdCognition, pkt.pending, pkt.drawCount));
        }
        ctx.setPacketHandled(true);
    }

    public static void send(ServerPlayer player) {
        // If the capability is absent, nothing is sent.
        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            int drawCount = (int) cap.cognition_threshold_count;
            // The threshold is for the next draw. A count of 2 completed draws sends the threshold
            // for draw 3.
            double threshold = CognitionManager.getThresholdForDraw(drawCount + 1);
            CHANNEL.sendTo(
                    new CognitionSyncPacket(cap.player_cognition, threshold, cap.cognition_pending, drawCount),
                    player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        });
    }
}
