/*
 * Tells one client to open a dialogue screen, carrying a dialogue ID plus a name, title and
 * faction. send builds the packet for the given player. encode writes the four strings in order
 * and decode reads them back the same way. On the client, handle queues
 * DialogueClientProxy.openDialogueScreen onto the main thread.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.DialogueClientProxy;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * S→C packet: Tells the client to open the dialogue screen for a specific NPC.
 */
public class DialoguePacket {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "dialogue"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Keeps repeated register calls from adding message index 0 twice.
     */
    private static boolean registered = false;

    private final String dialogueId;  // which dialogue to open
    private final String name;
    private final String title;
    private final String faction;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(0, DialoguePacket.class,
                DialoguePacket::encode,
                DialoguePacket::decode,
                DialoguePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        registered = true;
    }

    public DialoguePacket(String dialogueId, String name, String title, String faction) {
        this.dialogueId = dialogueId;
        this.name       = name;
        this.title      = title;
        this.faction    = faction;
    }

    public static void encode(DialoguePacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.dialogueId);
        buf.m_130070_(pkt.name);
        buf.m_130070_(pkt.title);
        buf.m_130070_(pkt.faction);
    }

    public static DialoguePacket decode(FriendlyByteBuf buf) {
        // Relies on left-to-right argument evaluation to read in encode's order: dialogueId, name,
        // title, faction.
        return new DialoguePacket(buf.m_130277_(), buf.m_130277_(), buf.m_130277_(), buf.m_130277_());
    }

    public static void handle(DialoguePacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Only the client side opens the screen, and it does so on its main thread.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() -> DialogueClientProxy.openDialogueScreen(
                    pkt.dialogueId, pkt.name, pkt.title, pkt.faction));
        }
        ctx.setPacketHandled(true);
    }

    /**
     * register must have run before this, or the channel has no message type to send.
     */
    public static void send(ServerPlayer player, String dialogueId, String name, String title, String faction) {
        CHANNEL.sendTo(new DialoguePacket(dialogueId, name, title, faction),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
