/*
 * Label for a second reply option: "> No." only at dialogue_state 1, a bare ">" for every other
 * state, and an empty string for a null entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnPlayerChoiceXionGuideButtonTwoProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getPersistentData().m_128459_("dialogue_state") == 0) {
			return ">";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 1) {
			return "> No.";
		}
		return ">";
	}
}
