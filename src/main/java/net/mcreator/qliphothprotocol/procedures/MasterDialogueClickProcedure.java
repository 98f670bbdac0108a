/*
 * Moves the main dialogue forward one step on each click, choosing the handler from the entity's
 * dialogue_state as the guide buttons do. States 0 to 2 hand off to their own procedures. State 3
 * also grants the first directive and briefly shows a popup before passing on.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.client.DirectiveManager;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class MasterDialogueClickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("dialogue_state") == 0) {
			HelloButtonPressProcedure.execute(entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 1) {
			WhereAmIButtonPressProcedure.execute(entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 2) {
			WhatNowButtonPressProcedure.execute(world, x, y, z, entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 3) {
			// The directive and popup are set on the server only; the popup fields are synced so
			// the client can display them.
			if (!world.m_5776_()) {
				// Casts straight to Player, so the clicking entity must be a player at this state.
				DirectiveManager.addDirective((Player) entity, false, "Following Orders", "Use the Mindscape Terminal");
				{
					String __value = "[\"Following Orders\" - Added]";
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.popup_text = __value;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean __value = true;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.show_popup = __value;
						capability.syncPlayerVariables(entity);
					});
				}
				// Queued server work clears and syncs show_popup after 80 ticks, so the popup
				// shows only for a short time.
				QliphothProtocolMod.queueServerWork(80, () -> {
					{
						boolean __value = false;
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.show_popup = __value;
							capability.syncPlayerVariables(entity);
						});
					}
				});
			}
			// Runs on both sides, unlike the block above, and only after the popup reset has been
			// queued.
			UnderstoodButtonPressProcedure.execute(entity);
		}
	}
}
