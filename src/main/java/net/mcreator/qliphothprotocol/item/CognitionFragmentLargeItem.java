/*
 * Grants a fixed amount of cognition when the fragment is used on the server. It syncs the
 * player's variables, sends the sync and consume packets, removes one fragment unless the player
 * is in creative building mode, and plays a sound. On the client it only returns the held stack.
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
 * Cognition Fragment — Large
 * Gives 500 cognition. Consumed on use.
 * Sends the cognition sync and consume packets to the client.
 */
public class CognitionFragmentLargeItem extends Item {

	/**
	 * Added once per use; a full stack of eight gives 4,000 cognition.
	 */
	private static final double COGNITION_AMOUNT = 500.0;
	/**
	 * Identifies this fragment type in the consume packet.
	 */
	private static final String FRAGMENT_ID      = "large";

	/**
	 * Stacks to eight, so a stack can be used eight times in a row.
	 */
	public CognitionFragmentLargeItem() {
		super(new Item.Properties()
			.m_41487_(8)
			.m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		// Server-only branch, where the ServerPlayer binding is needed for the packet senders.
		if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
			serverPlayer.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					QliphothProtocolModVariables.PlayerVariables vars =
						(QliphothProtocolModVariables.PlayerVariables) capability;
					// Without the capability this adds nothing, though the steps after this block
					// still run.
					vars.player_cognition += COGNITION_AMOUNT;
					vars.syncPlayerVariables(serverPlayer);
				});

			// Sent after the addition, so the client is told about the new total only once it has
			// changed.
			CognitionSyncPacket.send(serverPlayer);
			CognitionConsumePacket.send(serverPlayer, FRAGMENT_ID);

			// Creative-building players keep the fragment; all others lose one per use.
			if (!player.m_150110_().f_35937_) {
				itemstack.m_41774_(1);
			}

			// A null player makes the sound play for everyone nearby, including the user.
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
				SoundEvents.f_144050_, SoundSource.PLAYERS, 0.8F, 1.0F);
		}

		return InteractionResultHolder.m_19096_(itemstack);
	}

	/**
	 * Three translated lines, description_0 to description_2, follow the default tooltip.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_large.description_0"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_large.description_1"));
		list.add(Component.m_237115_("item.qliphoth_protocol.cognition_fragment_large.description_2"));
	}
}
