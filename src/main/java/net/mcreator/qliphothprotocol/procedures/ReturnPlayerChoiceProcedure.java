/*
 * Picks the player's reply label from the dialogue_state value in the entity's persistent data, or
 * returns an empty string for a null entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnPlayerChoiceProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity.getPersistentData().m_128459_("dialogue_state") == 0) {
			return "> Hello.";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 1) {
			return "> Where am I?";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 2) {
			return "> What now?";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 3) {
			return "> Understood";
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 4) {
			// State 4 and any state outside 0 to 3, including fractional values, show a bare ">".
			return ">";
		}
		return ">";
	}
}
