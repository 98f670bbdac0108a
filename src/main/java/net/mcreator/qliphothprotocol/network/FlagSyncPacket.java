/*
 * Carries a list of dialogue flag names from the client to the server. The server records each one
 * as a true boolean under "dlg_flag_" plus the name in the sending player's persistent data. send
 * on the client skips null or empty lists. encode writes a count and then each string, decode
 * reads them back in that order, and handle does the write on the server thread.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * C→S packet: Client tells server which dialogue flags were set.
 * Server writes them into player PersistentData as "dlg_flag_" + flag.
 */
public class FlagSyncPacket {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "flag_sync"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static boolean registered = false;

    private final List<String> flags;

    public static void register() {
        if (registered) return;
        // Registered for client-to-server only, the reverse of the other packets on their own
        // channels.
        CHANNEL.registerMessage(0, FlagSyncPacket.class,
                FlagSyncPacket::encode,
                FlagSyncPacket::decode,
                FlagSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        registered = true;
    }

    public FlagSyncPacket(List<String> flags) {
        this.flags = flags;
    }

    public static void encode(FlagSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.flags.size());
        for (String f : pkt.flags) buf.m_130070_(f);
    }

    public static FlagSyncPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<String> flags = new ArrayList<>();
        for (int i = 0; i < size; i++) flags.add(buf.m_130277_());
        return new FlagSyncPacket(flags);
    }

    public static void handle(FlagSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The sender is fetched inside the queued work. When no sending player is attached, the
        // flags are dropped.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            CompoundTag data = player.getPersistentData();
            for (String flag : pkt.flags) {
                // A repeated flag sets the same key to true again, and this handler never sets a
                // flag to false.
                data.m_128379_("dlg_flag_" + flag, true);
            }
        });
        ctx.setPacketHandled(true);
    }

    public static void send(List<String> flags) {
        // A null or empty list sends nothing, so the server never receives a zero-count message.
        if (flags == null || flags.isEmpty()) return;
        CHANNEL.sendToServer(new FlagSyncPacket(flags));
    }
}
