/*
 * Builds the mod's main channel and registers three message types on it during common setup: two
 * server-to-client packets and one client-to-server packet, each handled on the main thread.
 * toPlayer and toServer are thin send helpers over this same channel. Message ids come from a
 * counter in registration order, so both sides must register the same types in the same order for
 * the ids to line up.
 */
package net.mcreator.qliphothprotocol.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid="qliphoth_protocol", bus=Mod.EventBusSubscriber.Bus.MOD)
public class QPNetwork {

    /**
     * Fires during mod setup on the mod event bus, so register runs before any of these messages
     * is sent.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        register();
    }
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server each accept only the exact PROTOCOL_VERSION string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("qliphoth_protocol", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(s -> PROTOCOL_VERSION.equals(s))
            .serverAcceptedVersions(s -> PROTOCOL_VERSION.equals(s))
            .simpleChannel();

    private static int packetId = 0;
    /**
     * Returns the current value and then increments it, giving 0, 1 and 2 to the three messages
     * below.
     */
    private static int nextId() { return packetId++; }

    public static void register() {
        CHANNEL.messageBuilder(ShowThoughtPacket.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ShowThoughtPacket::encode)
                .decoder(ShowThoughtPacket::new)
                .consumerMainThread(ShowThoughtPacket::handle)
                .add();

        CHANNEL.messageBuilder(OpenInteractionPacket.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenInteractionPacket::encode)
                .decoder(OpenInteractionPacket::new)
                .consumerMainThread(OpenInteractionPacket::handle)
                .add();

        CHANNEL.messageBuilder(ChooseInteractionPacket.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(ChooseInteractionPacket::encode)
                .decoder(ChooseInteractionPacket::new)
                .consumerMainThread(ChooseInteractionPacket::handle)
                .add();
    }

    public static void toPlayer(ServerPlayer player, Object message) {
        // The PLAYER distributor targets this single player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void toServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
