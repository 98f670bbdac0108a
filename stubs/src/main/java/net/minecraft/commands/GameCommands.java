// Stand-in for the game's own commands that the mod runs or that are typed to drive it: weather, stopsound,
// gamemode and tp, with their usual feedback.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameType;

final class GameCommands {
	private GameCommands() {
	}

	static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Weather here takes no duration, unlike the game's weather command, which accepts one.
		dispatcher.register(Commands.m_82127_("weather").requires(s -> s.m_6761_(2))
				.then(Commands.m_82127_("clear").executes(c -> weather(c.getSource(), false, false, "clear")))
				.then(Commands.m_82127_("rain").executes(c -> weather(c.getSource(), true, false, "rain")))
				.then(Commands.m_82127_("thunder").executes(c -> weather(c.getSource(), true, true, "rain & thunder"))));
		dispatcher.register(Commands.m_82127_("stopsound").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("targets", EntityArgument.m_91470_()).executes(c -> stopSound(c.getSource(), EntityArgument.m_91477_(c, "targets"), null))
						.then(Commands.m_82129_("source", StringArgumentType.word())
								.executes(c -> stopSound(c.getSource(), EntityArgument.m_91477_(c, "targets"), SoundSource.valueOf(StringArgumentType.getString(c, "source").toUpperCase()))))));
		for (GameType type : GameType.values())
			dispatcher.register(Commands.m_82127_("gamemode").requires(s -> s.m_6761_(2)).then(Commands.m_82127_(type.m_46405_()).executes(c -> {
				c.getSource().m_81375_().m_143403_(type);
				c.getSource().m_288197_(() -> Component.m_237113_("Set own game mode to " + type.m_46405_().substring(0, 1).toUpperCase() + type.m_46405_().substring(1) + " Mode"), true);
				return 1;
			})));
		// Only absolute numbers for the source player are taken here, and the feedback leaves out
		// the coordinates that the game's tp reports.
		dispatcher.register(Commands.m_82127_("tp").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("x", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("y", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("z", DoubleArgumentType.doubleArg()).executes(c -> {
					ServerPlayer player = c.getSource().m_81375_();
					player.f_8906_.m_9774_(DoubleArgumentType.getDouble(c, "x"), DoubleArgumentType.getDouble(c, "y"), DoubleArgumentType.getDouble(c, "z"), player.m_146908_(),
							player.m_146909_());
					c.getSource().m_288197_(() -> Component.m_237113_("Teleported " + player.m_7755_().getString()), true);
					return 1;
				})))));
	}

	private static int weather(CommandSourceStack source, boolean rain, boolean thunder, String name) {
		for (ServerLevel level : source.m_81377_().levels())
			level.m_6106_().setWeather(rain, thunder);
		source.m_288197_(() -> Component.m_237113_("Set the weather to " + name), true);
		return 1;
	}

	private static int stopSound(CommandSourceStack source, java.util.List<ServerPlayer> targets, SoundSource category) {
		// Each target with a connection stops sound on the one local client, where the game sends
		// a stop packet to each target player.
		for (ServerPlayer player : targets)
			if (player.f_8906_ != null)
				Minecraft.m_91087_().m_91106_().m_120386_(null, category);
		return targets.size();
	}
}
