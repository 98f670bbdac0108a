/*
 * Sets up the mod when it is constructed. It joins the Forge event bus, attaches each content
 * registry to the mod event bus, and owns the network channel and a small server-side delay queue.
 * addNetworkMessage hands out message ids from one static counter, so the order of its calls fixes
 * each message's id. queueServerWork and tick share workQueue: work goes in with a tick count, and
 * the end of each server tick counts every entry down and runs those that reach zero.
 */
package net.mcreator.qliphothprotocol;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModBlockEntities;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModBlocks;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModEntities;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMenus;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModParticleTypes;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModSounds;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The id given here is the same string as MODID.
 */
@Mod("qliphoth_protocol")
public class QliphothProtocolMod {
	public static final String MODID = "qliphoth_protocol";

	public QliphothProtocolMod() {
		// Without this registration, tick below would receive no server tick events and queued
		// work would never run.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		QliphothProtocolModSounds.REGISTRY.register(bus);
		QliphothProtocolModBlocks.REGISTRY.register(bus);
		QliphothProtocolModBlockEntities.REGISTRY.register(bus);
		QliphothProtocolModItems.REGISTRY.register(bus);
		QliphothProtocolModEntities.REGISTRY.register(bus);
		QliphothProtocolModTabs.REGISTRY.register(bus);
		QliphothProtocolModMobEffects.REGISTRY.register(bus);
		QliphothProtocolModParticleTypes.REGISTRY.register(bus);
		QliphothProtocolModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both sides accept only PROTOCOL_VERSION "1", so a peer that reports any other value is
	 * refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Each registration takes the current value and then adds one, so the first message gets 0,
	 * the second gets 1, and so on. Both sides must therefore register messages in the same order.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick is the delay in server ticks: with 3, the action runs at the end of the third tick
	 * after it was queued. A value of 0 or below is counted down past zero and never matches, so
	 * that entry never runs.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			// Every entry is counted down first, and only entries at exactly zero are collected.
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// The actions run after the countdown pass, so any work they queue is first counted on
			// the next tick.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
