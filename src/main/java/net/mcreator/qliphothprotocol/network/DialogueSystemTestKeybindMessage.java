/*
 * Relays a key press as type and pressedms ints, serialised in that order by buffer and read back
 * the same way by the buffer constructor. handler queues pressAction on the main thread with the
 * sender and marks the packet handled at once. For type 0, pressAction hands the sender's level
 * and the sender to DialogueSystemTestKeybindOnKeyPressedProcedure. registerMessage adds the
 * message to the mod's channel during common setup.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.procedures.DialogueSystemTestKeybindOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Y: starts the test dialogue (its procedure acts on the client only).
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DialogueSystemTestKeybindMessage {
	/**
	 * Order on the wire is type first, then pressedms.
	 */
	int type, pressedms;

	public DialogueSystemTestKeybindMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public DialogueSystemTestKeybindMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(DialogueSystemTestKeybindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(DialogueSystemTestKeybindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// Runs on the main thread with the player the packet came from.
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// Only type 0 reaches the procedure, and no side check is made here.
		if (type == 0) {
			DialogueSystemTestKeybindOnKeyPressedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Uses the mod event bus named in the class annotation, so this runs once during common
		// setup.
		QliphothProtocolMod.addNetworkMessage(DialogueSystemTestKeybindMessage.class, DialogueSystemTestKeybindMessage::buffer, DialogueSystemTestKeybindMessage::new, DialogueSystemTestKeybindMessage::handler);
	}
}
