/*
 * Raises max_sp by 40 percent when the gestalt stabilization effect starts, and stores the added
 * amount in persistent data so the expiry procedure can subtract exactly that much later.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class GestaltStabilizationEffectStartedappliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Bonus is 40% of the current maximum sanity, remembered for removal on expiry
		entity.getPersistentData().m_128347_("gestalt_bonus",
				(entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp * 0.4);
		double new_max_sp = 0;
		// This reads back the bonus just written. Example: max_sp 100 stores 40 and becomes 140,
		// while current_sp is left unchanged.
		new_max_sp = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp + entity.getPersistentData().m_128459_("gestalt_bonus");
		{
			double _setval = new_max_sp;
			entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.max_sp = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
