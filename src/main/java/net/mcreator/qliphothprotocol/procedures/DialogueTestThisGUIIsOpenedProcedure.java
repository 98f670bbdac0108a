/*
 * Picks the opening lines of a dialogue screen from the entity's persistent flag
 * "cassian_intro_complete" and the player's four virtue levels, then writes them into persistent
 * keys that the typing tick procedure plays back. A player who has not finished the intro gets
 * stage 0, with the agent asset id and a wake-up greeting. A player past the intro with any of
 * fortitude, prudence, temperance or justice above 1 gets stage 6, a completed "Following Orders"
 * directive and a timed popup. Anyone else past the intro gets stage 5, which points to the
 * Terminal. Each branch sets current_line to 1 and text_progress to 0, so typing restarts from the
 * first character of line one.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.client.DirectiveManager;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DialogueTestThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getPersistentData().m_128471_("cassian_intro_complete")) {
			// 阶段 0: 实例开头部分
			entity.getPersistentData().m_128347_("dialogue_state", 0.0);
			entity.getPersistentData().m_128347_("current_line", 1.0);
			entity.getPersistentData().m_128347_("text_progress", 0.0);

			// If the player-variables capability is absent, orElse supplies a fresh
			// PlayerVariables, so the line uses that default's agent_asset_id instead of failing.
			entity.getPersistentData().m_128359_("target_text_1", (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id + ".");
			entity.getPersistentData().m_128359_("target_text_2", "You finally woke up.");
			entity.getPersistentData().m_128359_("target_text_3", "Speak.");
		} else if (entity.getPersistentData().m_128471_("cassian_intro_complete")
				&& ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level > 1
						|| ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level > 1
								|| ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level > 1
										|| (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level > 1)))) {
			// The directive and popup updates run only where m_5776_ returns false, while the
			// dialogue keys below are written in either case.
			if (!world.m_5776_()) {
				// The cast requires entity to be a Player; for any other entity type it throws
				// ClassCastException.
				DirectiveManager.completeDirective((Player) entity, "Following Orders");
				String popupText = "[\"Following Orders\" - Completed]";
				// popup_text is set and synced before show_popup is turned on, so the text is
				// already in place when the popup becomes visible.
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.popup_text = popupText;
					capability.syncPlayerVariables(entity);
				});

				boolean showPopup = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.show_popup = showPopup;
					capability.syncPlayerVariables(entity);
				});
				// The popup is switched off again by a job queued with a delay of 80, which syncs
				// the change to the client like the two writes above.
				QliphothProtocolMod.queueServerWork(80, () -> {
					boolean hidePopup = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.show_popup = hidePopup;
						capability.syncPlayerVariables(entity);
					});
				});
			}

			// 阶段 6: 收尾部分
			entity.getPersistentData().m_128347_("dialogue_state", 6.0);
			entity.getPersistentData().m_128347_("current_line", 1.0);
			entity.getPersistentData().m_128347_("text_progress", 0.0);

			entity.getPersistentData().m_128359_("target_text_1", "It seems you can follow orders well, " + (entity
					.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id + ".");
			entity.getPersistentData().m_128359_("target_text_2", "I'll be taking my leave then.");
			entity.getPersistentData().m_128359_("target_text_3", "My job is done here.");
		} else if (entity.getPersistentData().m_128471_("cassian_intro_complete")) {
			// 阶段 5: 提示使用终端
			entity.getPersistentData().m_128347_("dialogue_state", 5.0);
			entity.getPersistentData().m_128347_("current_line", 1.0);
			entity.getPersistentData().m_128347_("text_progress", 0.0);

			entity.getPersistentData().m_128359_("target_text_1", (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id + ".");
			entity.getPersistentData().m_128359_("target_text_2", "Use the Terminal.");
			entity.getPersistentData().m_128359_("target_text_3", "");
		}
	}
}
