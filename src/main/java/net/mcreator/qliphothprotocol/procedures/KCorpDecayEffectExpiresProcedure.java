/*
 * Lowers the entity's k_corp_decay player variable by one when it is above zero, or otherwise sets
 * it to zero, and syncs the capability after the write.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class KCorpDecayEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The read falls back to a fresh PlayerVariables, but both writes use ifPresent, so an
		// entity without the capability is left unchanged.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).k_corp_decay > 0) {
			{
				// For example, a value of 3 becomes 2.
				double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).k_corp_decay - 1;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.k_corp_decay = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// A value of zero or below is set to exactly zero.
				double _setval = 0;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.k_corp_decay = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
