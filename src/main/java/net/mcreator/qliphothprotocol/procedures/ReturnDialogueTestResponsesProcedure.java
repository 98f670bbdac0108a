/*
 * Returns the boolean that m_128471_ yields for key dialogue_player_one in the entity's persistent
 * data; null gives false.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnDialogueTestResponsesProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128471_("dialogue_player_one")) {
			return true;
		}
		return false;
	}
}
