/*
 * Stores the first three-line reply in the persistent-data text keys, resets text_progress to 0
 * and current_line to 1, and sets dialogue_state to 1. The second line's trailing space joins it
 * to the third.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class HelloButtonPressProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128359_("target_text_1", "Good. Your cognitive functions are still intact.");
		entity.getPersistentData().m_128359_("target_text_2", "The last thing that came through here could hardly ");
		entity.getPersistentData().m_128359_("target_text_3", "even walk.");
		entity.getPersistentData().m_128347_("text_progress", 0);
		entity.getPersistentData().m_128347_("current_line", 1);
		entity.getPersistentData().m_128347_("dialogue_state", 1);
	}
}
