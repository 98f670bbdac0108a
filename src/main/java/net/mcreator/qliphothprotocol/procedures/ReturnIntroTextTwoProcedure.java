/*
 * Reads the intro_text_two string stored in an entity's player-variables capability and returns
 * it.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnIntroTextTwoProcedure {
	public static String execute(Entity entity) {
		// A null entity yields the empty string.
		if (entity == null)
			return "";
		// An entity without the capability gets a fresh default PlayerVariables instead of an
		// error.
		return (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QliphothProtocolModVariables.PlayerVariables())).intro_text_two;
	}
}
