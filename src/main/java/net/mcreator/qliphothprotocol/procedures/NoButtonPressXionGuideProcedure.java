/*
 * When the entity's dialogue_state is 1, loads three reply lines into its persistent data,
 * restarts the text counters and moves the dialogue to state 20 with xion_no set.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class NoButtonPressXionGuideProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("dialogue_state") == 1) {
			entity.getPersistentData().m_128359_("target_text_1", "All good.");
			entity.getPersistentData().m_128359_("target_text_2", "Keybinds are in the menu, if you need to check or change them.");
			entity.getPersistentData().m_128359_("target_text_3", "I hope you enjoy the mod!");
			// Counters restart at 0 and 1 so the new text starts from its first line; any other
			// state, such as 20 after this runs, leaves everything untouched.
			entity.getPersistentData().m_128347_("text_progress", 0);
			entity.getPersistentData().m_128347_("current_line", 1);
			entity.getPersistentData().m_128347_("dialogue_state", 20);
			entity.getPersistentData().m_128379_("xion_no", true);
		}
	}
}
