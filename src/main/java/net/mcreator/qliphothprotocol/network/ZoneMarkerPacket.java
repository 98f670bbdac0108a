/*
 * Carries a zone marker's configuration (its block position, zone id, pair id and corner flag)
 * from a client to the server. handle queues work on the server thread and runs a chain of checks
 * on the sender and the target position. Only when all of them pass does it apply the values to
 * the ZoneMarkerBlockEntity found at that position.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.block.entity.ZoneMarkerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ZoneMarkerPacket {
    private final BlockPos pos;
    private final String zoneId;
    private final int pairId;
    private final boolean isCornerA;

    public ZoneMarkerPacket(BlockPos pos, String zoneId, int pairId, boolean isCornerA) {
        this.pos = pos;
        this.zoneId = zoneId;
        this.pairId = pairId;
        this.isCornerA = isCornerA;
    }

    public static void encode(ZoneMarkerPacket pkt, FriendlyByteBuf buf) {
        buf.m_130064_(pkt.pos);
        // The zone id is capped at 64 characters here and in decode, and both limits must stay
        // equal.
        buf.m_130072_(pkt.zoneId, 64);
        buf.writeInt(pkt.pairId);
        buf.writeBoolean(pkt.isCornerA);
    }

    /**
     * Reads in encode's order: position, zone id, pair id, corner flag.
     */
    public static ZoneMarkerPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        String zoneId = buf.m_130136_(64);
        int pairId = buf.readInt();
        boolean isCornerA = buf.readBoolean();
        return new ZoneMarkerPacket(pos, zoneId, pairId, isCornerA);
    }

    public static void handle(ZoneMarkerPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();

            // --- 보안 검증 ---

            // 1. Null 체크
            if (player == null) {
                return;
            }

            // 2. 크리에이티브 모드 검증
            if (!player.m_7500_()) {
                return;
            }

            // 3. BlockPos 유효성 검증
            if (!player.m_9236_().m_46749_(pkt.pos)) {
                return;
            }

            // 4. 거리 검증 (반경 64블록 이내만 허용)
            if (player.m_20275_(pkt.pos.m_123341_(), pkt.pos.m_123342_(), pkt.pos.m_123343_()) > 64 * 64) {
                // The limit is 64 * 64 = 4096, the square of the 64-block radius, so the value
                // compared is a squared distance; at 65 blocks that is 4225 and the request is
                // dropped.
                return;
            }

            // 5. 블록 엔티티 타입 안전 검증 (instanceof 사용)
            BlockEntity be = player.m_9236_().m_7702_(pkt.pos);
            // Any other or missing block entity at the position leaves the world untouched, and
            // the pattern binding gives the typed marker for applyConfig.
            if (be instanceof ZoneMarkerBlockEntity marker) {
                marker.applyConfig(pkt.zoneId, pkt.pairId, pkt.isCornerA);
            }
        });
        // Marked handled immediately; the checks and the change happen later in the queued task.
        ctx.setPacketHandled(true);
    }
}
