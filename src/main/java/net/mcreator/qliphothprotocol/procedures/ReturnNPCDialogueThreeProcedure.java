/*
 * Supplies dialogue line three from the entity's persistent data: the full text once current_line
 * is past 3, a typed-out prefix while it equals 3, and a single space before that.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnNPCDialogueThreeProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getPersistentData().m_128459_("current_line") > 3) {
			return entity.getPersistentData().m_128461_("target_text_3");
		} else if (entity.getPersistentData().m_128459_("current_line") == 3) {
			// Example: a text_progress of 5 shows the first five characters. A value above the
			// text length makes substring throw.
			return entity.getPersistentData().m_128461_("target_text_3").substring(0, (int) entity.getPersistentData().m_128459_("text_progress"));
		} else {
			return " ";
		}
	}
}
