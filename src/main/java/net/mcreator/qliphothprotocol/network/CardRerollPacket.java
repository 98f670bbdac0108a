/*
 * Lets a client ask the server to redraw its current card choice. The server spends one reroll
 * from the sender's player variables, builds a new card list for the same draw number and sends it
 * back through CardDrawPacket, followed by a CardSyncPacket. The draw number travels unchanged
 * from send through encode, decode and handle. The reroll count is checked on the server before
 * anything is spent.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.List;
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
 * CardRerollPacket — 클라이언트 → 서버, 카드 리롤 요청.
 * QliphothProtocolModVariables.PlayerVariables.player_rerolls 소비.
 */
public class CardRerollPacket {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("qliphoth_protocol", "card_reroll"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /** 몇 차 선택 화면에서 리롤하는지 */
    private final int drawNumber;

    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(
                0,
                CardRerollPacket.class,
                CardRerollPacket::encode,
                CardRerollPacket::decode,
                CardRerollPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
        registered = true;
    }

    public CardRerollPacket(int drawNumber) {
        this.drawNumber = drawNumber;
    }

    public static void encode(CardRerollPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.drawNumber);
    }

    public static CardRerollPacket decode(FriendlyByteBuf buf) {
        return new CardRerollPacket(buf.readInt());
    }

    /**
     * 서버 수신 핸들러.
     * - rerolls > 0 확인
     * - rerolls -= 1
     * - 새 카드 풀 생성 → CardDrawPacket으로 클라이언트에 재전송
     * - 카드 상태 동기화
     */
    public static void handle(CardRerollPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            // The capability is cast to PlayerVariables; if the player has none, the request is
            // dropped with no reply.
            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(cap -> {
                    // Worked case: with player_rerolls at 1, a request passes the check, leaves 0
                    // and sends new cards; the next request returns at the check, so nothing
                    // changes, nothing is synced and no screen opens.
                    QliphothProtocolModVariables.PlayerVariables vars =
                            (QliphothProtocolModVariables.PlayerVariables) cap;

                    // 서버 권위: 잔여 횟수 재확인
                    if (vars.player_rerolls <= 0) return;

                    // 횟수 소비
                    vars.player_rerolls -= 1;
                    // The lowered count is synced before the new card list is built and sent.
                    vars.syncPlayerVariables(player);

                    // 새 카드 풀 생성
                    List<String> newCards = CognitionSequencePacket.buildCardPoolPublic(player, pkt.drawNumber);

                    // 클라이언트에 새 카드 선택창 재전송
                    CardDrawPacket.send(player, newCards, pkt.drawNumber);
                    // The preceding CardDrawPacket.send reopens the selection screen with the list
                    // from CognitionSequencePacket.buildCardPoolPublic; card state is then synced
                    // separately here.
                    CardSyncPacket.send(player);
                });
        });
        ctx.setPacketHandled(true);
    }

    /**
     * 클라이언트 → 서버 전송.
     */
    public static void send(int drawNumber) {
        CHANNEL.sendToServer(new CardRerollPacket(drawNumber));
    }
}
