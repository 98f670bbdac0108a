/*
 * Freezes a struck entity by setting its frozen ticks to 260, then queues work with a delay of 80
 * that sets them back to 0 for that entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FrostBulletProjProjectileHitsLivingEntityProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.setTicksFrozen(260);
		QliphothProtocolMod.queueServerWork(80, () -> {
			entity.setTicksFrozen(0);
		});
	}
}
