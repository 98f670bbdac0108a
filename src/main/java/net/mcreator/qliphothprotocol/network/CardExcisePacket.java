/*
 * Carries one card id from a client to the server. There the sender's card capability burns that
 * card, and the resulting card state is pushed back with CardSyncPacket. send is the client entry
 * point, register binds the packet once on its own channel, and handle does the server-side work
 * in a queued task.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * CardExcisePacket — 클라이언트 → 서버, 카드 적출 요청.
 * 서버가 burnCard() 처리 후 카드 상태를 동기화한다.
 */
public class CardExcisePacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "card_excise"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private final String cardId;

    private static boolean registered = false;

    /**
     * Guarded by registered so a second call does nothing; the message takes discriminator 0 and
     * is accepted only in the server-bound direction.
     */
    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(
                0,
                CardExcisePacket.class,
                CardExcisePacket::encode,
                CardExcisePacket::decode,
                CardExcisePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
        registered = true;
    }

    public CardExcisePacket(String cardId) {
        this.cardId = cardId;
    }

    public static void encode(CardExcisePacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.cardId);
    }

    public static CardExcisePacket decode(FriendlyByteBuf buf) {
        return new CardExcisePacket(buf.m_130277_());
    }

    /**
     * 서버 수신 핸들러.
     * 게임 월드 수정(소유권 변경) → 서버 전용.
     */
    public static void handle(CardExcisePacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The sender and capability are read inside the queued task; a null sender or a missing
        // capability ends it with no burn and no sync.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
                // burnCard runs before the sync, so the CardSyncPacket sent next reflects the
                // state after the burn.
                cap.burnCard(pkt.cardId);  // 소멸 처리
                CardSyncPacket.send(player);
            });
        });
        ctx.setPacketHandled(true);
    }

    /**
     * 클라이언트 → 서버 전송.
     */
    public static void send(String cardId) {
        CHANNEL.sendToServer(new CardExcisePacket(cardId));
    }
}
