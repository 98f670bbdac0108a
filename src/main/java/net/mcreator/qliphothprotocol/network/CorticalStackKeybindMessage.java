/*
 * Turns a key press into an open menu for the sender. Two ints, type and pressedms, travel in that
 * order. handler queues pressAction on the main thread. For type 0 and a ServerPlayer sender,
 * pressAction opens a screen through NetworkHooks.openScreen: the MenuProvider gives the title
 * "CorticalBridge" and builds a CorticalBridgeMenu, and the player's block position goes to both
 * the server menu and the client. registerMessage adds the message to the mod's channel at common
 * setup.
 */
package net.mcreator.qliphothprotocol.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.world.inventory.CorticalBridgeMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * N: opens the cortical bridge menu; the client shows the cortical stack in its place.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CorticalStackKeybindMessage {
	int type, pressedms;

	public CorticalStackKeybindMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public CorticalStackKeybindMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CorticalStackKeybindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CorticalStackKeybindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// The pattern match both filters and binds: a sender that is not a ServerPlayer opens
		// nothing, and _ent is the typed player openScreen needs.
		if (type == 0 && entity instanceof ServerPlayer _ent) {
			// Captured once, so the server menu and the extra data sent to the client carry the
			// same position.
			BlockPos _bpos = entity.m_20183_();
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("CorticalBridge");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu is built from a fresh buffer holding only the position,
					// the same single value openScreen writes for the client.
					return new CorticalBridgeMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(CorticalStackKeybindMessage.class, CorticalStackKeybindMessage::buffer, CorticalStackKeybindMessage::new, CorticalStackKeybindMessage::handler);
	}
}
