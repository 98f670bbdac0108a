/*
 * Asks the server to unlock one card for the sending player over the card_unlock channel. The
 * client calls send with a card id. On the server, handle runs on the main thread and drops the
 * request if there is no sender or CardRegistry has nothing for that id. Otherwise it unlocks the
 * card in the player's card capability and replies with a CardSyncPacket, so the client cache
 * reflects the new state.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.capability.CardCapability;
import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CardUnlockPacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "card_unlock"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private static boolean registered = false;

    private final String cardId;

    public static void register() {
        if (registered) return;
        // PLAY_TO_SERVER limits this message to client-to-server traffic on discriminator 0.
        CHANNEL.registerMessage(
                0,
                CardUnlockPacket.class,
                CardUnlockPacket::encode,
                CardUnlockPacket::decode,
                CardUnlockPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
        registered = true;
    }

    public CardUnlockPacket(String cardId) {
        this.cardId = cardId;
    }

    public static void encode(CardUnlockPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.cardId);
    }

    public static CardUnlockPacket decode(FriendlyByteBuf buf) {
        return new CardUnlockPacket(buf.m_130277_());
    }

    public static void handle(CardUnlockPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // Ids for which CardRegistry.get returns null are ignored, so only registered cards
            // reach unlockCard.
            if (CardRegistry.get(pkt.cardId) == null) return;
            player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
                CardCapability c = (CardCapability) cap;
                c.unlockCard(pkt.cardId);
                // The sync is sent inside ifPresent, so a player without the card capability gets
                // no reply. Otherwise a full state sync follows every accepted unlock.
                CardSyncPacket.send(player);
            });
        });
        ctx.setPacketHandled(true);
    }

    public static void send(String cardId) {
        CHANNEL.sendToServer(new CardUnlockPacket(cardId));
    }
}
