/*
 * Writes three dialogue lines into the entity's persistent data, the first naming the player by
 * agent_asset_id. It sets text_progress to 0, current_line to 1 and dialogue_state to 2.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class WhereAmIButtonPressProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the player-variables capability is absent, the name falls back to the default
		// agent_asset_id of a new PlayerVariables.
		entity.getPersistentData().m_128359_("target_text_1",
				"Really? This is the Mindscape, " + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id + ".");
		entity.getPersistentData().m_128359_("target_text_2", "We put that thing in your head to get you here.");
		entity.getPersistentData().m_128359_("target_text_3", "To make you useful.");
		entity.getPersistentData().m_128347_("text_progress", 0);
		entity.getPersistentData().m_128347_("current_line", 1);
		entity.getPersistentData().m_128347_("dialogue_state", 2);
	}
}
