/*
 * Runs when the panicked effect ends: it unpauses SP regeneration, sets current SP to 30 and calls
 * syncPlayerVariables after each change.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class PanickedEffectEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Resume SP regeneration
		entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			((QliphothProtocolModVariables.PlayerVariables) capability).sp_regen_paused = false;
			((QliphothProtocolModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
		});

		// 30 SP when Panic wears off
		(entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp = 30;
		entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.syncPlayerVariables(entity));
	}
}
