/*
 * Ends Mindscape charging when its key is released, clearing the charging flag and resetting the
 * charge timer to 0.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class MindscapeKeybindOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("is_charging_mindscape", false);
		entity.getPersistentData().m_128347_("mindscape_charge_timer", 0);
	}
}
