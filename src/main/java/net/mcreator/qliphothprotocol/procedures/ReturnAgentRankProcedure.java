/*
 * Turns the average of the four stat levels in the player variables capability into an agent rank
 * label, or returns an empty string for a null entity.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnAgentRankProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		double total_stats = 0;
		// Each lookup falls back to a fresh PlayerVariables when the entity lacks the capability.
		// Example: levels 1, 2, 3 and 2 average to 2.0.
		total_stats = ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level
				+ (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level
				+ (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level
				+ (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level) / 4;
		// The bands are half-open, so 2.0 is rank II and any value from 6 up is EX.
		if (total_stats < 2) {
			return "Agent Rank: I";
		} else if (total_stats < 3) {
			return "Agent Rank: II";
		} else if (total_stats < 4) {
			return "Agent Rank: III";
		} else if (total_stats < 5) {
			return "Agent Rank: IV";
		} else if (total_stats < 6) {
			return "Agent Rank: V";
		} else {
			return "Agent Rank: EX";
		}
	}
}
