package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Drinking the unrefined cogito ends this life as a rebirth: the flag makes the next respawn restore
 * the cards from the death snapshot, then wipe all but the rebirth-persistent ones, and reset the
 * tree and nodes.
 */
public class CoreRebirthWipeProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		{
			boolean _setval = true;
			entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.pending_rebirth_gui = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		entity.m_6074_();
	}
}
