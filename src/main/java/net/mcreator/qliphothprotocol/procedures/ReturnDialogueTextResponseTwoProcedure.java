/*
 * Returns the boolean that m_128471_ yields for key dialogue_player_two in the entity's persistent
 * data; a null entity gives false.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnDialogueTextResponseTwoProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128471_("dialogue_player_two")) {
			return true;
		}
		return false;
	}
}
