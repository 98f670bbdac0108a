/*
 * Registers the /checkresphys command, which finds an entity for the caller and hands it to
 * DebugResistancePhysicalProcedureProcedure.execute. The static method is subscribed through
 * @Mod.EventBusSubscriber, so registration happens on every RegisterCommandsEvent, and the handler
 * body runs each time the command is issued.
 */
package net.mcreator.qliphothprotocol.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.mcreator.qliphothprotocol.procedures.DebugResistancePhysicalProcedureProcedure;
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
public class DebugPhysicalResistanceCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only sources that pass s.m_6761_(4) can run it, and the command takes no arguments, so
		// executes sits directly on the literal.
		event.getDispatcher().register((LiteralArgumentBuilder) Commands.m_82127_("checkresphys").requires(s -> s.m_6761_(4)).executes(arguments -> {
			Level world = ((CommandSourceStack) arguments.getSource()).getUnsidedLevel();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7096_();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7098_();
			((CommandSourceStack) arguments.getSource()).m_81371_().m_7094_();
			// When the source has no entity, a Forge fake player stands in on a ServerLevel; on
			// any other level the entity stays null, and null reaches the procedure.
			Entity entity = ((CommandSourceStack) arguments.getSource()).m_81373_();
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			DebugResistancePhysicalProcedureProcedure.execute(entity);
			return 0;
		}));
	}
}
