/*
 * Registers /hideegolines with one required boolean, also named hideegolines. The command forwards
 * both the parsed command context and a resolved entity to
 * HideEGOLinesCommandProcedureProcedure.execute.
 */
package net.mcreator.qliphothprotocol.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.mcreator.qliphothprotocol.procedures.HideEGOLinesCommandProcedureProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HideEGOLinesCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only the argument node has executes, so Brigadier rejects the bare literal without a
		// true or false value as incomplete. Unlike the other commands here, no requires predicate
		// is attached.
		event.getDispatcher().register(Commands.m_82127_("hideegolines").then(Commands.m_82129_("hideegolines", BoolArgumentType.bool()).executes(arguments -> {
			Level world = ((CommandSourceStack) arguments.getSource()).getUnsidedLevel();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7096_();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7098_();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7094_();
			// A fake player replaces a missing source entity only on a ServerLevel. The whole
			// context is passed on as well, so the boolean can be read from it by its node name.
			Entity entity = ((CommandSourceStack) arguments.getSource()).m_81373_();
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			HideEGOLinesCommandProcedureProcedure.execute(arguments, entity);
			return 0;
		})));
	}
}
