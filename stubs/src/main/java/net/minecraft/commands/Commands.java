// Stand-in for Minecraft's Commands: the server's command tree, built by posting Forge's RegisterCommandsEvent, and
// running a command with the game's error feedback.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		GameCommands.register(dispatcher);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	/** literal */
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	/** argument */
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/** getDispatcher */
	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	/** performPrefixedCommand: the command with or without its leading slash */
	public int m_230957_(CommandSourceStack source, String command) {
		return performCommand(dispatcher, source, command.startsWith("/") ? command.substring(1) : command);
	}

	/** Runs a command; a syntax error is reported as the game does, the error and then where in the input it lies. */
	public static int performCommand(CommandDispatcher<CommandSourceStack> dispatcher, CommandSourceStack source, String command) {
		try {
			return dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
			if (e.getInput() != null && e.getCursor() >= 0) {
				int cursor = Math.min(e.getInput().length(), e.getCursor());
				MutableComponent context = Component.m_237119_().m_130940_(ChatFormatting.GRAY);
				if (cursor > 10)
					context.m_130946_("...");
				context.m_130946_(e.getInput().substring(Math.max(0, cursor - 10), cursor));
				if (cursor < e.getInput().length())
					context.m_7220_(Component.m_237113_(e.getInput().substring(cursor)).m_130944_(ChatFormatting.RED, ChatFormatting.UNDERLINE));
				context.m_7220_(Component.m_237113_("<--[HERE]").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC));
				source.m_81352_(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
		}
		return 0;
	}
}
