/*
 * Registers /setsp with one double argument named amount. It passes the command context, which
 * carries the parsed value, together with a resolved entity to
 * SetCurrentSPProcedureProcedure.execute.
 */
package net.mcreator.qliphothprotocol.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.mcreator.qliphothprotocol.procedures.SetCurrentSPProcedureProcedure;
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
public class SetCurrentSPCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// doubleArg() is created without bounds, so any double Brigadier can parse, negative
		// values included, gets through. The m_6761_(4) check sits on the literal and so gates the
		// amount node beneath it too.
		event.getDispatcher().register((LiteralArgumentBuilder) Commands.m_82127_("setsp").requires(s -> s.m_6761_(4))
				.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg())
				.executes(arguments -> {
					Level world = ((CommandSourceStack) arguments.getSource()).getUnsidedLevel();
					((CommandSourceStack) arguments.getSource()).m_81371_().m_7096_();
					((CommandSourceStack) arguments.getSource()).m_81371_().m_7098_();
					((CommandSourceStack) arguments.getSource()).m_81371_().m_7094_();
					// If the source has no entity, a fake player is used on a ServerLevel, so the
					// procedure gets a non-null entity there but may get null elsewhere.
					Entity entity = ((CommandSourceStack) arguments.getSource()).m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.m_6350_();
					SetCurrentSPProcedureProcedure.execute(arguments, entity);
					return 0;
				})));
	}
}
