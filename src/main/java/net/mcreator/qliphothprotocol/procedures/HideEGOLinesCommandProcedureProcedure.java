/*
 * Copies the boolean command argument hideegolines into the entity's hideegolines capability field
 * and syncs it. It then echoes the value to a player as a debug message. An entity without the
 * capability skips the write, but a player still receives the message.
 */
package net.mcreator.qliphothprotocol.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HideEGOLinesCommandProcedureProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = BoolArgumentType.getBool(arguments, "hideegolines");
			entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.hideegolines = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The echoed value is read from the argument again rather than from the capability, so the
		// message appears even when no capability was written.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Debug: Hide E.G.O. lines set to: " + BoolArgumentType.getBool(arguments, "hideegolines")), false);
	}
}
