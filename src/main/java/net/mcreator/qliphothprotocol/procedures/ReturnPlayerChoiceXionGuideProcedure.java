/*
 * Picks the first reply label in the guide conversation from the dialogue_state value in the
 * entity's persistent data, with a bare ">" for any state outside 0 to 5.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnPlayerChoiceXionGuideProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getPersistentData().m_128459_("dialogue_state") == 0) {
			return "> Who are you?";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 1) {
			return "> Yes.";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 2) {
			// States 2 through 4 all offer the same continue prompt.
			return "> [Continue]";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 3) {
			return "> [Continue]";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 4) {
			return "> [Continue]";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 5) {
			return "> Got it.";
		}
		return ">";
	}
}
