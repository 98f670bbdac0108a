/*
 * Maps the entity's justice level from the player variables capability to a Roman numeral with an
 * aqua label. It reads a fresh PlayerVariables when the capability is absent and returns an empty
 * string for a null entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnJusticeProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double total_stats = 0;
		// Because the thresholds are tested from lowest to highest, each rank covers a half-open
		// band. Example: 5.0 passes none of the tests against 2 to 5 and returns V, while 6 or
		// more falls through to EX.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level < 2) {
			return "§bJustice:§r I";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level < 3) {
			return "§bJustice:§r II";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level < 4) {
			return "§bJustice:§r III";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level < 5) {
			return "§bJustice:§r IV";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level < 6) {
			return "§bJustice:§r V";
		} else {
			return "§bJustice:§r EX";
		}
	}
}
