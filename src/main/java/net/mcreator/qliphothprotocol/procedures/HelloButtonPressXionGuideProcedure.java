package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class HelloButtonPressXionGuideProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128359_("target_text_1", "I'm Vesper, the developer of Qliphoth Protocol.");
		entity.getPersistentData().m_128359_("target_text_2", "This mod is currently very unfinished. If you'd like,");
		entity.getPersistentData().m_128359_("target_text_3", "I could explain the mechanics of the mod to you.");
		entity.getPersistentData().m_128347_("text_progress", 0);
		entity.getPersistentData().m_128347_("current_line", 1);
		// Same state 1 as the other greeting; progress and line are reset so these three lines
		// start fresh.
		entity.getPersistentData().m_128347_("dialogue_state", 1);
	}
}
