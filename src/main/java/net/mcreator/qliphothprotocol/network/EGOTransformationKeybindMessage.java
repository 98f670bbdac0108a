/*
 * Carries a key event as a type code and a pressedms int. When the type is 0, it runs the E.G.O.
 * transformation procedure with the sender's level and position. Registration happens at common
 * setup, and the handler queues the work through the network context.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.procedures.EGOTransformationKeybindOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * G: manifests the E.G.O. when its base set is worn.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EGOTransformationKeybindMessage {
	/**
	 * Two mutable package-private ints, sent as 8 bytes with type first.
	 */
	int type, pressedms;

	public EGOTransformationKeybindMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decoder: type and then pressedms, in the same order as buffer writes them.
	 */
	public EGOTransformationKeybindMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(EGOTransformationKeybindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * Queues pressAction through enqueueWork, then marks the packet handled. The sender is
	 * resolved inside the queued lambda.
	 */
	public static void handler(EGOTransformationKeybindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Type 0 passes the procedure the player's level, the three coordinates read from m_20185_,
	 * m_20186_ and m_20189_, and the player itself. The position is the player's position at the
	 * moment the queued work runs, not when the key was pressed. Other types do nothing.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		if (type == 0) {
			EGOTransformationKeybindOnKeyPressedProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(EGOTransformationKeybindMessage.class, EGOTransformationKeybindMessage::buffer, EGOTransformationKeybindMessage::new, EGOTransformationKeybindMessage::handler);
	}
}
