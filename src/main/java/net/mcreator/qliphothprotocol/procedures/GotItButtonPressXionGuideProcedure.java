package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class GotItButtonPressXionGuideProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128359_("target_text_1", "That should cover most of the basics.");
		entity.getPersistentData().m_128359_("target_text_2", "If you ever need anything else, feel free to join the discord.");
		entity.getPersistentData().m_128359_("target_text_3", "I'll answer any questions you have.");
		entity.getPersistentData().m_128347_("text_progress", 0);
		entity.getPersistentData().m_128347_("current_line", 1);
		// Resetting text_progress and current_line starts the new three lines from the beginning
		// under state 60.
		entity.getPersistentData().m_128347_("dialogue_state", 60);
		// Unlike the greeting procedures, this one also sets vesper_no.
		entity.getPersistentData().m_128379_("vesper_no", true);
	}
}
