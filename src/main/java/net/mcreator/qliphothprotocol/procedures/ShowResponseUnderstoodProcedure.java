/*
 * Returns true only when the persistent-data doubles current_line equal 4 and dialogue_state equal
 * 3; a null entity gives false.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ShowResponseUnderstoodProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("current_line") == 4 && entity.getPersistentData().m_128459_("dialogue_state") == 3) {
			return true;
		}
		return false;
	}
}
