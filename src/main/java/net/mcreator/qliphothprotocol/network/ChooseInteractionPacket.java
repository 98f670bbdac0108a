/*
 * Carries a player's answer to an interaction session, made of a session id and a chosen index,
 * from the client to the server. The buffer constructor reads the two ints in the order encode
 * writes them. handle passes the sending player and session id to QPInteractionServer, calling
 * either cancel or choose.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.api.QPInteractionServer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 客户端 → 服务端数据包。把玩家的 QPInteraction 抉择结果送回。
 * index < 0 视为取消。
 */
public class ChooseInteractionPacket {

    private final int sessionId;
    private final int index;

    public ChooseInteractionPacket(int sessionId, int index) {
        this.sessionId = sessionId;
        this.index = index;
    }

    /**
     * sessionId is read first and index second, matching the order of the writes in encode.
     */
    public ChooseInteractionPacket(FriendlyByteBuf buf) {
        this.sessionId = buf.readInt();
        this.index = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(sessionId);
        buf.writeInt(index);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer sender = ctx.get().getSender();
        // With no sending player the packet is ignored, and neither cancel nor choose is called.
        if (sender == null) return;
        if (index < 0) {
            QPInteractionServer.cancel(sender, sessionId);
        } else {
            QPInteractionServer.choose(sender, sessionId, index);
        }
    }
}
