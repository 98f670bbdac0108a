/*
 * Turns a single-use fragment into a large one-off cognition grant on the server. Using it adds to
 * the player's stored cognition, then pushes the changed variables and two cognition packets to
 * that player. It uses up the fragment unless the player is in creative building mode, and it
 * plays a sound. On the client it does nothing but return the held stack.
 */
package net.mcreator.qliphothprotocol.item;

import java.util.List;

import net.mcreator.qliphothprotocol.network.CognitionConsumePacket;
import net.mcreator.qliphothprotocol.network.CognitionSyncPacket;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/*
 * Cognition Fragment — Cassian
 * Gives 150,000 cognition. Consumed on use.
 * Sends the cognition sync and consume packets to the client.
 */
public class CognitionFragmentCassianItem extends Item {

	/**
	 * A double to match player_cognition; for example, a player at 200 ends at 150,200 after one
	 * use.
	 */
	private static final double COGNITION_AMOUNT = 150_000.0;
	/**
	 * Tag sent with the consume packet so the receiver can tell which fragment was used.
	 */
	private static final String FRAGMENT_ID      = "cassian";

	/**
	 * Stacks to one with epic rarity, so each use spends the whole stack.
	 */
	public CognitionFragmentCassianItem() {
		super(new Item.Properties()
			.m_41487_(1)
			.m_41497_(Rarity.EPIC));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		// Only the server changes state here, and the pattern binding also gives the ServerPlayer
		// that the packet senders need.
		if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
			serverPlayer.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					QliphothProtocolModVariables.PlayerVariables vars =
						(QliphothProtocolModVariables.PlayerVariables) capability;
					// If the player lacks the capability, no cognition is added, yet the packets,
					// stack shrink and sound below still run.
					vars.player_cognition += COGNITION_AMOUNT;
					vars.syncPlayerVariables(serverPlayer);
				});

			// Both packets are sent after the addition, so they follow the updated value on the
			// server.
			CognitionSyncPacket.send(serverPlayer);
			CognitionConsumePacket.send(serverPlayer, FRAGMENT_ID);

			// Players with the instant-build ability, as in creative mode, keep the fragment.
			if (!player.m_150110_().f_35937_) {
				itemstack.m_41774_(1);
			}

			// A null player makes the sound audible to everyone nearby, including the user, at
			// volume 0.8 and normal pitch.
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
				SoundEvents.f_144050_, SoundSource.PLAYERS, 0.8F, 1.0F);
		}

		return InteractionResultHolder.m_19096_(itemstack);
	}

	/**
	 * Adds twelve translated lines, description_0 to description_11, after the default tooltip;
	 * the text itself comes from the language files.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_0"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_1"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_2"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_3"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_4"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_5"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_6"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_7"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_8"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_9"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_10"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_cassian.description_11"));
	}
}
