/*
 * Names the entity "HP: a / b", where both numbers are rounded values read from a living entity,
 * or -1 when the entity is not living.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DummyOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_6593_(Component.m_237113_("HP: " + Math.round(entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + " / " + Math.round(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)));
	}
}
