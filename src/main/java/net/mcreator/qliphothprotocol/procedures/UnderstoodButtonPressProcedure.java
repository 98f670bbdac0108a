/*
 * Writes the next three dialogue lines into the entity's persistent data, sets text_progress to 0,
 * current_line to 1 and dialogue_state to 4, and sets cassian_intro_complete to true.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class UnderstoodButtonPressProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128359_("target_text_1", "The Terminal behind me is your lifeline now. Access it.");
		// agent_asset_id comes from the player-variables capability. If the entity lacks it, a
		// fresh PlayerVariables supplies its default value instead.
		entity.getPersistentData().m_128359_("target_text_2", "Make yourself useful, "
				+ (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id + ".");
		// Setting the third line to an empty string replaces any third line left from an earlier
		// dialogue step.
		entity.getPersistentData().m_128359_("target_text_3", "");
		entity.getPersistentData().m_128347_("text_progress", 0);
		entity.getPersistentData().m_128347_("current_line", 1);
		entity.getPersistentData().m_128347_("dialogue_state", 4);
		entity.getPersistentData().m_128379_("cassian_intro_complete", true);
	}
}
