/*
 * Supplies dialogue line two from the entity's persistent data: the full text once current_line is
 * past 2, a typed-out prefix while it equals 2, and a single space before that.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnNPCDialogueTwoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getPersistentData().m_128459_("current_line") > 2) {
			return entity.getPersistentData().m_128461_("target_text_2");
		} else if (entity.getPersistentData().m_128459_("current_line") == 2) {
			// Example: a text_progress of 5 shows the first five characters. A value above the
			// text length makes substring throw.
			return entity.getPersistentData().m_128461_("target_text_2").substring(0, (int) entity.getPersistentData().m_128459_("text_progress"));
		} else {
			return " ";
		}
	}
}
