/*
 * Returns the entity's agent_asset_id from its player variables capability, or from a fresh
 * PlayerVariables when it has none; a null entity gives an empty string.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;

public class ReturnAssetIDProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id;
	}
}
