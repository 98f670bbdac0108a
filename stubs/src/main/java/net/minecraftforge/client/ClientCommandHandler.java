// Stand-in for Forge's ClientCommandHandler: the client's own command tree, built by posting
// RegisterClientCommandsEvent when the player joins. A command whose first word is in it runs on the client;
// any other goes to the server.
package net.minecraftforge.client;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientCommandHandler {
	private static CommandDispatcher<CommandSourceStack> dispatcher;

	public static void mergeServerCommands() {
		dispatcher = new CommandDispatcher<>();
		MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
	}

	/** Runs the command (without its slash) on the client when the client knows it; false leaves it to the server. */
	public static boolean runCommand(String command) {
		String first = command.split(" ", 2)[0];
		if (dispatcher == null || dispatcher.getRoot().getChild(first) == null)
			return false;
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		Commands.performCommand(dispatcher, new ClientCommandSourceStack(player), command);
		return true;
	}
}
