/*
 * Maps the entity's prudence level from the player variables capability to a Roman numeral with a
 * white label. It reads a fresh PlayerVariables when the capability is absent and returns an empty
 * string for a null entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnPrudenceProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double total_stats = 0;
		// The comparisons go from lowest to highest threshold, so each rank covers a half-open
		// band. Example: 2.9 fails the test against 2, passes the test against 3 and returns II; 6
		// or more falls through to EX.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level < 2) {
			return "§fPrudence:§r I";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level < 3) {
			return "§fPrudence:§r II";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level < 4) {
			return "§fPrudence:§r III";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level < 5) {
			return "§fPrudence:§r IV";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level < 6) {
			return "§fPrudence:§r V";
		} else {
			return "§fPrudence:§r EX";
		}
	}
}
