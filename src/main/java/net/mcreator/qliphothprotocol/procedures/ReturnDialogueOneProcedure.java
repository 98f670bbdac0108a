/*
 * Returns the entity's dialogue_text from its player variables, or an empty string when the entity
 * is null.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnDialogueOneProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability, the field is read from a newly constructed PlayerVariables
		// instead.
		return (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dialogue_text;
	}
}
