/*
 * Delivers a list of card ids and a draw number from the server to one player, whose client turns
 * the ids into card definitions and opens CardSelectionScreen with them. The packet has its own
 * channel, created when the class loads, and register binds it once as discriminator 0 in the
 * client-bound direction. send builds and dispatches the packet, and encode and decode share the
 * layout count, ids, drawNumber. handle does the lookup and opens the screen in work queued on the
 * client.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.client.CardSelectionScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * CardDrawPacket — 서버 → 클라이언트 카드 선택창 패킷.
 * 서버가 뽑은 카드 목록을 클라이언트에 전송한다.
 */
public class CardDrawPacket {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Built during class initialisation, so the channel exists before register is called; both
     * sides must report version "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "card_draw"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    // -----------------------------------------------------------------------
    // 페이로드
    // -----------------------------------------------------------------------

    /** 서버가 뽑아 전송한 카드 ID 목록 */
    private final List<String> cardIds;
    /** 몇 번째 뽑기인지 */
    private final int drawNumber;

    // -----------------------------------------------------------------------
    // 등록
    // -----------------------------------------------------------------------

    /** 한 번만 등록 */
    private static boolean registered = false;

    /**
     * The registered flag turns repeated calls into no-ops, so the message is bound to
     * discriminator 0 at most once.
     */
    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(
                0,
                CardDrawPacket.class,
                CardDrawPacket::encode,
                CardDrawPacket::decode,
                CardDrawPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        registered = true;
    }

    // -----------------------------------------------------------------------
    // 생성자
    // -----------------------------------------------------------------------

    public CardDrawPacket(List<String> cardIds, int drawNumber) {
        this.cardIds = cardIds;
        this.drawNumber = drawNumber;
    }

    // -----------------------------------------------------------------------
    // 직렬화 / 역직렬화 / 핸들러
    // -----------------------------------------------------------------------

    public static void encode(CardDrawPacket pkt, FriendlyByteBuf buf) {
        // The count goes first so decode knows how many strings to read before it reaches
        // drawNumber; for ids "x", "y" and draw 2 the buffer holds 2, "x", "y", 2.
        buf.writeInt(pkt.cardIds.size());
        for (String id : pkt.cardIds) {
            buf.m_130070_(id);
        }
        buf.writeInt(pkt.drawNumber);
    }

    public static CardDrawPacket decode(FriendlyByteBuf buf) {
        int count = buf.readInt();
        // A count of 0 yields an empty list, which handle later treats as nothing to show.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(buf.m_130277_());
        }
        int drawNumber = buf.readInt();
        return new CardDrawPacket(ids, drawNumber);
    }

    /**
     * 클라이언트 수신 핸들러.
     * 게임 월드 수정 없음 — 화면(Screen) 열기만 담당.
     */
    public static void handle(CardDrawPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Work is queued only when the packet arrives on the client side; on any other side it is
        // just marked handled.
        if (ctx.getDirection().getReceptionSide().isClient()) {
            ctx.enqueueWork(() -> {
                // 클라이언트 전용 GUI 열기 — 서버 코드에서 호출하면 안 되므로 여기서만 실행
                List<CardDefinition> cards = new ArrayList<>();
                // Ids for which CardRegistry.get returns null are skipped, so "a", "b" with only
                // "a" known opens the screen with one card; if none are known, no screen opens.
                for (String id : pkt.cardIds) {
                    CardDefinition def = CardRegistry.get(id);
                    if (def != null) cards.add(def);
                }
                if (!cards.isEmpty()) {
                    Minecraft.m_91087_().m_91152_(
                            new CardSelectionScreen(cards, pkt.drawNumber)
                    );
                }
            });
        }
        ctx.setPacketHandled(true);
    }

    // -----------------------------------------------------------------------
    // 편의 전송 메서드
    // -----------------------------------------------------------------------

    /**
     * 서버 플레이어에게 카드 선택창 열기 요청 전송.
     */
    public static void send(ServerPlayer player, List<String> cardIds, int drawNumber) {
        // sendTo needs the target's network connection, reached through f_8906_.f_9742_; register
        // must have bound the message before this is called.
        CHANNEL.sendTo(
                new CardDrawPacket(cardIds, drawNumber),
                player.f_8906_.f_9742_,
                NetworkDirection.PLAY_TO_CLIENT
        );
    }
}
