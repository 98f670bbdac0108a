/*
 * Carries an interaction prompt from the server to the client (a session id, a block position, a
 * title and a list of option labels), which the client passes to QPInteractionClient.open.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.QPInteractionClient;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenInteractionPacket {
    private final int sessionId;
    private final int x, y, z;
    private final String title;
    private final List<String> labels;

    public OpenInteractionPacket(int sessionId, int x, int y, int z, String title, List<String> labels) {
        this.sessionId = sessionId; this.x = x; this.y = y; this.z = z; this.title = title; this.labels = labels;
    }

    /**
     * Reads fields in the order encode writes them: session id, x, y, z, title, then a label count
     * followed by that many labels.
     */
    public OpenInteractionPacket(FriendlyByteBuf buf) {
        this.sessionId = buf.readInt();
        this.x = buf.readInt(); this.y = buf.readInt(); this.z = buf.readInt();
        this.title = buf.m_130277_();
        int n = buf.readInt();
        // Sized from the count so n labels fill it without regrowth; a count of 0 yields an empty
        // list.
        this.labels = new ArrayList<>(n);
        for (int i = 0; i < n; i++) labels.add(buf.m_130277_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(sessionId);
        buf.writeInt(x); buf.writeInt(y); buf.writeInt(z);
        buf.m_130070_(title);
        buf.writeInt(labels.size());
        for (String l : labels) buf.m_130070_(l);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs only on the client distribution, so a dedicated server does nothing with it; the
        // block position is rebuilt here from the three ints.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
            QPInteractionClient.open(sessionId, new BlockPos(x, y, z), title, labels)
        );
    }
}
