/*
 * Carries the tree a client picked to the server, which stores it in the player's variables.
 * handle queues work on the server thread and accepts only "life" or "death". It writes
 * player_tree through the capability, then calls syncPlayerVariables and CardSyncPacket.send. The
 * stored value decides, in NodeSelectPacket, which names and flags later node choices map to.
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
 * 클라이언트→서버: 트리 선택 결과 전송
 */
public class TreeSelectPacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "tree_select"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Stops register from adding message id 0 to this channel twice.
     */
    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(0, TreeSelectPacket.class,
                TreeSelectPacket::encode, TreeSelectPacket::decode,
                TreeSelectPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        registered = true;
    }

    private final String tree;

    public TreeSelectPacket(String tree) { this.tree = tree; }

    public static void encode(TreeSelectPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.tree);
    }

    public static TreeSelectPacket decode(FriendlyByteBuf buf) {
        return new TreeSelectPacket(buf.m_130277_());
    }

    public static void handle(TreeSelectPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // Any other string is dropped without touching the stored tree, so this handler only
            // ever stores one of the two.
            if (!pkt.tree.equals("life") && !pkt.tree.equals("death")) return;
            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(cap -> {
                    cap.player_tree = pkt.tree;
                    cap.syncPlayerVariables(player);
                    // Sync runs after the write so the client and the card data see the new tree.
                    CardSyncPacket.send(player);
                });
        });
        ctx.setPacketHandled(true);
    }

    /**
     * Client-side entry point; the string is checked only on the server.
     */
    public static void send(String tree) {
        CHANNEL.sendToServer(new TreeSelectPacket(tree));
    }
}
