/*
 * Stores dialogue choice 1 in the entity's player-variables capability, then syncs it; a null
 * entity or one without the capability is left unchanged.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class PlayerDialogueChoiceOneProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.player_dialogue_choice = 1;
			// Sync comes after the assignment so the synced state already holds 1.
			capability.syncPlayerVariables(entity);
		});
	}
}
