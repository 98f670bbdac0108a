/*
 * Carries a key event as two ints, type and pressedms; buffer writes them in that order and the
 * buffer constructor reads them back the same way. handler queues pressAction through enqueueWork
 * with the sending player and marks the packet handled at once. pressAction runs
 * TempDocumentKeybindOnKeyPressedProcedure only when type is 0 and the sender's level returns true
 * from m_5776_(). registerMessage adds the codec and handler to the mod's channel during common
 * setup.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.procedures.TempDocumentKeybindOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * K: opens the guide document. Its procedure opens a client screen, so it runs on the client only.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CaecusAulaTempKeyMessage {
	/**
	 * Plain ints whose order on the wire is type then pressedms.
	 */
	int type, pressedms;

	public CaecusAulaTempKeyMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public CaecusAulaTempKeyMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CaecusAulaTempKeyMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CaecusAulaTempKeyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The work runs later on the main thread, so the player and level are read there
			// rather than on the network thread.
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// Both conditions must hold; any other type value, or a level where m_5776_() is false,
		// does nothing.
		if (type == 0 && world.m_5776_()) {
			TempDocumentKeybindOnKeyPressedProcedure.execute();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(CaecusAulaTempKeyMessage.class, CaecusAulaTempKeyMessage::buffer, CaecusAulaTempKeyMessage::new, CaecusAulaTempKeyMessage::handler);
	}
}
