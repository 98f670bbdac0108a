/*
 * Carries a press on one of the terminal's buttons as four ints, and on receipt runs the matching
 * per-stat procedure with the sender's level and the sender. Only IDs 0, 2 and 3 have branches.
 * Registration happens at common setup, and the handler queues the dispatch through the network
 * context.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.procedures.FortitudeButtonProcedure;
import net.mcreator.qliphothprotocol.procedures.JusticeButtonProcedure;
import net.mcreator.qliphothprotocol.procedures.TemperanceButtonProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The L-Corp terminal's morph buttons: 0 fortitude, 1 prudence (which has no upgrade), 2 temperance, 3 justice.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LCorpGUIButtonMessage {
	/**
	 * The x, y and z values travel with every press alongside the button ID. All four are final
	 * and set once by either constructor.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decoder: reads buttonID, x, y, z in buffer's write order, 16 bytes. Both sides must change
	 * together.
	 */
	public LCorpGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public LCorpGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(LCorpGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Runs handleButtonAction through enqueueWork instead of on the network thread, then marks the
	 * packet handled.
	 */
	public static void handler(LCorpGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Three independent checks on one value, so at most one runs. For example, ID 2 skips the
	 * first test and reaches TemperanceButtonProcedure. ID 1, and any ID outside 0, 2 and 3,
	 * reaches the server and does nothing. The player is dereferenced at once, so it must not be
	 * null.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			FortitudeButtonProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			TemperanceButtonProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			JusticeButtonProcedure.execute(world, entity);
		}
	}

	/**
	 * Subscribed on the mod bus through the class annotation, so the message is added to the
	 * channel during common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(LCorpGUIButtonMessage.class, LCorpGUIButtonMessage::buffer, LCorpGUIButtonMessage::new, LCorpGUIButtonMessage::handler);
	}
}
