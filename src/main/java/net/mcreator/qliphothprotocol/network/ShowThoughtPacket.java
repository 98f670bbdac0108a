/*
 * Sends a thought line from the server to the client with a tone, an effect name and a duration in
 * ticks, and on the client passes them to ThoughtHud.push.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.client.ThoughtHud;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ShowThoughtPacket {
    private final String text;
    private final String tone;
    private final String effect;
    private final int durationTicks;

    public ShowThoughtPacket(String text, String tone, String effect, int durationTicks) {
        this.text = text; this.tone = tone; this.effect = effect; this.durationTicks = durationTicks;
    }

    /**
     * Reads the three strings and then the duration, in the order encode writes them.
     */
    public ShowThoughtPacket(FriendlyByteBuf buf) {
        this.text = buf.m_130277_();
        this.tone = buf.m_130277_();
        this.effect = buf.m_130277_();
        this.durationTicks = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(text); buf.m_130070_(tone); buf.m_130070_(effect); buf.writeInt(durationTicks);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Only the client distribution runs this; anywhere else the packet is ignored.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
            ThoughtHud.push(text, tone, effect, durationTicks)
        );
    }
}
