/*
 * Undoes the maximum-sanity bonus that is granted when the gestalt stabilization effect starts,
 * using the amount stored under the gestalt_bonus persistent-data key. It lowers max_sp by that
 * amount, clamps current_sp down to the new maximum, and then clears the stored bonus, syncing
 * each capability write to the entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class GestaltStabilizationEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double original_max_sp = 0;
		// Without the capability, orElse supplies a new default PlayerVariables for the read, and
		// the ifPresent write below does nothing. Example: max_sp 140 with a bonus of 40 restores
		// 100.
		original_max_sp = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp
				- entity.getPersistentData().m_128459_("gestalt_bonus");
		{
			double _setval = original_max_sp;
			entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.max_sp = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Clamp current sanity to the restored maximum
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp >= (entity
				.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp) {
			// max_sp is read after the write above, so it returns the restored value; for example,
			// current_sp 130 drops to 100.
			double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp;
			entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.current_sp = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Zeroing the key only after the subtraction means a repeated expiry call subtracts 0 and
		// leaves the maximum as it is.
		entity.getPersistentData().m_128347_("gestalt_bonus", 0);
	}
}
