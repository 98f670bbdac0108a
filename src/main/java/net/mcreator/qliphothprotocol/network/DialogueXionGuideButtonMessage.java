/*
 * Carries a press on one of the Xion guide's dialogue buttons as four ints, and on receipt runs
 * the matching procedure for the sending player. Button 0 and button 1 each map to their own
 * procedure. Registration happens at common setup, and the handler defers the work to the
 * context's queue rather than the network thread.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.procedures.MasterDialogueChoiceXionGuideButtonOneProcedure;
import net.mcreator.qliphothprotocol.procedures.NoButtonPressXionGuideProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The Xion guide's two choices.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DialogueXionGuideButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Decoder: the read order (buttonID, x, y, z, four ints, 16 bytes) has to mirror buffer
	 * exactly, or each field is filled from its neighbour's bytes.
	 */
	public DialogueXionGuideButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DialogueXionGuideButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DialogueXionGuideButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Queues the dispatch through enqueueWork and then marks the packet handled. The sender is
	 * looked up inside the queued lambda, not before it.
	 */
	public static void handler(DialogueXionGuideButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Two separate checks on a single value, so at most one procedure runs. For example, ID 1
	 * fails the first test and runs NoButtonPressXionGuideProcedure. Any ID other than 0 or 1 does
	 * nothing, and the player must not be null because it is dereferenced at once.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			MasterDialogueChoiceXionGuideButtonOneProcedure.execute(entity);
		}
		if (buttonID == 1) {
			NoButtonPressXionGuideProcedure.execute(entity);
		}
	}

	/**
	 * Subscribed on the mod bus by the class annotation, which adds the message to the channel
	 * during common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(DialogueXionGuideButtonMessage.class, DialogueXionGuideButtonMessage::buffer, DialogueXionGuideButtonMessage::new, DialogueXionGuideButtonMessage::handler);
	}
}
