/*
 * Command handler that sets current_sp to the command's double argument named amount, syncs it and
 * echoes the value back to the player.
 */
package net.mcreator.qliphothprotocol.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SetCurrentSPProcedureProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		{
			// Any double the argument accepts is stored without a clamp, so a value such as -100
			// moves the player straight into the ranges the SP tick handlers react to.
			double _setval = (double) DoubleArgumentType.getDouble(arguments, "amount");
			entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.current_sp = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The amount is read again from the command context to build the chat message.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Debug: SP set to " + DoubleArgumentType.getDouble(arguments, "amount")), false);
	}
}
