/*
 * Sends a dialogue button press as four ints: button id, then x, y and z. buffer and the buffer
 * constructor use that same order. handler queues handleButtonAction on the main thread with the
 * sender. For button 0 only, handleButtonAction passes the sender's level, the coordinates and the
 * sender to MasterDialogueClickProcedure. registerMessage adds the message to the mod's channel
 * during common setup.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.procedures.MasterDialogueClickProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Cassian's one choice, which follows the dialogue state.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DialogueCassianIntroButtonMessage {
	/**
	 * The coordinates are passed straight through to the procedure; nothing here checks them
	 * against the player's position.
	 */
	private final int buttonID, x, y, z;

	public DialogueCassianIntroButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DialogueCassianIntroButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DialogueCassianIntroButtonMessage message, FriendlyByteBuf buffer) {
		// Order here must match the reading constructor field for field.
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(DialogueCassianIntroButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// Deferred to the main thread because the procedure acts on the level.
			handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Any button id other than 0 is accepted and produces no effect.
		if (buttonID == 0) {
			MasterDialogueClickProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(DialogueCassianIntroButtonMessage.class, DialogueCassianIntroButtonMessage::buffer, DialogueCassianIntroButtonMessage::new, DialogueCassianIntroButtonMessage::handler);
	}
}
