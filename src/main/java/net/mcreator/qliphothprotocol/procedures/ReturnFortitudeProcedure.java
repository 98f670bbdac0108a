/*
 * Maps the entity's fortitude level from the player variables capability to a Roman numeral with a
 * red label. It reads a fresh PlayerVariables when the capability is absent and returns an empty
 * string for a null entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnFortitudeProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double total_stats = 0;
		// The checks run in ascending order, so each branch covers a half-open band. Example: 4.5
		// fails the tests against 2, 3 and 4 and returns IV, while 6 or more falls through to EX.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level < 2) {
			return "§cFortitude:§r I";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level < 3) {
			return "§cFortitude:§r II";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level < 4) {
			return "§cFortitude:§r III";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level < 5) {
			return "§cFortitude:§r IV";
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level < 6) {
			return "§cFortitude:§r V";
		} else {
			return "§cFortitude:§r EX";
		}
	}
}
