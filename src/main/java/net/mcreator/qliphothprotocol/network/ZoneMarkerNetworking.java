/*
 * Owns a separate channel for the zone marker message and registers ZoneMarkerPacket on it as a
 * client-to-server packet handled on the main thread; clients call sendToServer to deliver a
 * marker's settings.
 */
package net.mcreator.qliphothprotocol.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ZoneMarkerNetworking {
    private static final String PROTOCOL_VERSION = "1";
    private static int packetId = 0;

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("qliphoth_protocol", "zone_marker"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    public static void register() {
        // The message id comes from a counter starting at 0; register has no guard, so each call
        // takes the next id.
        CHANNEL.messageBuilder(ZoneMarkerPacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
            .encoder(ZoneMarkerPacket::encode)
            .decoder(ZoneMarkerPacket::decode)
            .consumerMainThread(ZoneMarkerPacket::handle)
            .add();
    }

    public static void sendToServer(ZoneMarkerPacket packet) {
        CHANNEL.sendToServer(packet);
    }
}
