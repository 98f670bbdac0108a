/*
 * Sends one card id from a client to the server, which stores it in the sender's
 * player_frozen_card variable. The server then syncs both the player variables and the card state
 * back. Registration, encoding and sending follow the same single-string pattern as
 * CardExcisePacket, with each packet on its own channel at discriminator 0.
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
 * CardRetainPacket — 클라이언트 → 서버, 카드 유지 요청.
 * QliphothProtocolModVariables.PlayerVariables.player_frozen_card 필드에 저장.
 */
public class CardRetainPacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "card_retain"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private final String cardId;

    private static boolean registered = false;

    /**
     * Only the first call binds the message; later calls return early on the registered flag.
     */
    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(
                0,
                CardRetainPacket.class,
                CardRetainPacket::encode,
                CardRetainPacket::decode,
                CardRetainPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
        registered = true;
    }

    public CardRetainPacket(String cardId) {
        this.cardId = cardId;
    }

    public static void encode(CardRetainPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.cardId);
    }

    public static CardRetainPacket decode(FriendlyByteBuf buf) {
        return new CardRetainPacket(buf.m_130277_());
    }

    /**
     * 서버 수신 핸들러.
     * player_frozen_card에 cardId 저장.
     */
    public static void handle(CardRetainPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // Without a sending player there is no variable to write, so the task ends here.
            if (player == null) return;

            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(cap -> {
                    QliphothProtocolModVariables.PlayerVariables vars =
                            (QliphothProtocolModVariables.PlayerVariables) cap;
                    // Each request overwrites any earlier value, so only the most recently
                    // received card id is kept.
                    vars.player_frozen_card = pkt.cardId;
                    // Both syncs go out after the assignment: variables first, then card state
                    // through CardSyncPacket.
                    vars.syncPlayerVariables(player);
                    CardSyncPacket.send(player);
                });
        });
        ctx.setPacketHandled(true);
    }

    /**
     * 클라이언트 → 서버 전송.
     */
    public static void send(String cardId) {
        CHANNEL.sendToServer(new CardRetainPacket(cardId));
    }
}
