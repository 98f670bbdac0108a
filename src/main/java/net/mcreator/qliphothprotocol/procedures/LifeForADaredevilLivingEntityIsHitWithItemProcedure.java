/*
 * Takes 5 from the attacker's current_sp in PLAYER_VARIABLES_CAPABILITY and syncs it; entities
 * without that capability are left unchanged.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class LifeForADaredevilLivingEntityIsHitWithItemProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// The value is read back through the same capability, so 20 becomes 15; no lower bound
			// is applied here.
			capability.current_sp = ((sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - 5);
			capability.syncPlayerVariables(sourceentity);
		});
	}
}
