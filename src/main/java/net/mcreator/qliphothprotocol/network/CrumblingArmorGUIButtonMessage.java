/*
 * Carries a button press as four final ints: the button id and x, y, z coordinates. buffer writes
 * them in the order buttonID, x, y, z, and the buffer constructor reads them back in that order.
 * handler queues handleButtonAction with the sending player on the main thread and marks the
 * packet handled. registerMessage adds the message to the mod's channel at common setup.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The crumbling armour's four choices (0 to 3). No outcome is given for any of them yet.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrumblingArmorGUIButtonMessage {
	/**
	 * Final and set by either constructor, so a message cannot change after it is built.
	 */
	private final int buttonID, x, y, z;

	public CrumblingArmorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public CrumblingArmorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Must stay in the reading constructor's order; all four are ints, so a swapped write would go
	 * unnoticed and shift values into the wrong fields.
	 */
	public static void buffer(CrumblingArmorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CrumblingArmorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z);
		});
		// Set to handled before the queued work runs, whatever handleButtonAction later does.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(CrumblingArmorGUIButtonMessage.class, CrumblingArmorGUIButtonMessage::buffer, CrumblingArmorGUIButtonMessage::new, CrumblingArmorGUIButtonMessage::handler);
	}
}
