/*
 * Registers /checkres, built the same way as /checkresphys but handing the resolved entity to
 * DebugResistanceProcedureProcedure.execute. It is registered again on each RegisterCommandsEvent,
 * and the body runs once per use.
 */
package net.mcreator.qliphothprotocol.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.mcreator.qliphothprotocol.procedures.DebugResistanceProcedureProcedure;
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
public class DebugresistanceCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The m_6761_(4) predicate on the literal gates the whole command, since it has no
		// argument nodes below it.
		event.getDispatcher().register((LiteralArgumentBuilder) Commands.m_82127_("checkres").requires(s -> s.m_6761_(4)).executes(arguments -> {
			Level world = ((CommandSourceStack) arguments.getSource()).getUnsidedLevel();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7096_();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7098_();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7094_();
			// A missing source entity is replaced by a fake player only on a ServerLevel, so the
			// procedure can still receive null when the level is of another type.
			Entity entity = ((CommandSourceStack) arguments.getSource()).m_81373_();
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			DebugResistanceProcedureProcedure.execute(entity);
			return 0;
		}));
	}
}
