/*
 * Maps the entity's temperance level from the player variables capability to a Roman numeral with
 * a dark purple label. It reads a fresh PlayerVariables when the capability is absent and returns
 * an empty string for a null entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnTemperanceProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double total_stats = 0;
		// Thresholds are tested in ascending order, so each rank covers a half-open band. Example:
		// 3.0 fails the tests against 2 and 3 and returns III, while 6 or more falls through to
		// EX.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level < 2) {
			return "§5Temperance:§r I";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level < 3) {
			return "§5Temperance:§r II";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level < 4) {
			return "§5Temperance:§r III";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level < 5) {
			return "§5Temperance:§r IV";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level < 6) {
			return "§5Temperance:§r V";
		} else {
			return "§5Temperance:§r EX";
		}
	}
}
