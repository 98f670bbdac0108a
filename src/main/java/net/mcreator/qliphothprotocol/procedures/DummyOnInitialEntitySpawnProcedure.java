/*
 * Sets the four resist_ values: red 2, white 0.5, black 1.5 and pale 1. The DUMMY_SPAWN_EGG
 * tooltip repeats these figures, so both must be changed together.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class DummyOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("resist_red", 2);
		entity.getPersistentData().m_128347_("resist_white", 0.5);
		entity.getPersistentData().m_128347_("resist_black", 1.5);
		entity.getPersistentData().m_128347_("resist_pale", 1);
	}
}
