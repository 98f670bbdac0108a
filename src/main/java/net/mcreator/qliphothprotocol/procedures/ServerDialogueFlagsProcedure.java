/*
 * One-shot dialogue flags, stored as booleans in the player's persistent data, are turned into
 * rewards on every END-phase player tick while world.m_5776_() is false. Each flag is cleared
 * before its reward is given, so a flag set once yields one reward. dlg_flag_cassian_give_pe_boxes
 * drops four ENKEPHALIN_BOX item entities at the player's position.
 * dlg_flag_cassian_give_directive adds a directive and shows a popup through the capability's
 * popup_text and show_popup fields, then queues hiding the popup 80 ticks later.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.client.DirectiveManager;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ServerDialogueFlagsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// The flag is cleared first, so the check fails on the next tick and the boxes drop
			// only once.
			if (entity.getPersistentData().m_128471_("dlg_flag_cassian_give_pe_boxes")) {
				{
					final String _tagName = "dlg_flag_cassian_give_pe_boxes";
					final boolean _tagValue = false;
					entity.getPersistentData().m_128379_(_tagName, _tagValue);
				}
				// Four identical blocks each spawn one box, so the drop count equals the number of
				// blocks. Each item entity gets m_32010_(5) and m_149678_() before m_7967_ adds it
				// to the level.
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike) QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike) QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike) QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((ItemLike) QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
					entityToSpawn.m_32010_(5);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
			if (entity.getPersistentData().m_128471_("dlg_flag_cassian_give_directive")) {
				{
					final String _tagName = "dlg_flag_cassian_give_directive";
					final boolean _tagValue = false;
					entity.getPersistentData().m_128379_(_tagName, _tagValue);
				}
				{
					// The entity must be a Player. The tick handler passes event.player, but any
					// caller of the public execute passing another entity type makes this cast
					// throw ClassCastException.
					Player _player = (Player) entity;
					DirectiveManager.addDirective(_player, false, "Following Orders", "Use the Mindscape Terminal");
				}
				// popup_text and show_popup are written in two separate capability updates, and
				// each is followed by its own sync.
				String _setval = "[\"Following Orders\" - Added]";
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.popup_text = _setval;
					capability.syncPlayerVariables(entity);
				});
				boolean _setval1 = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.show_popup = _setval1;
					capability.syncPlayerVariables(entity);
				});
				// After 80 ticks, which is 4 seconds at 20 ticks per second, show_popup returns to
				// false while popup_text keeps its value. If the flag fires again within that
				// time, the earlier queued hide still runs on its own schedule.
				QliphothProtocolMod.queueServerWork(80, () -> {
					boolean _setval2 = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.show_popup = _setval2;
						capability.syncPlayerVariables(entity);
					});
				});
			}
		}
	}
}
