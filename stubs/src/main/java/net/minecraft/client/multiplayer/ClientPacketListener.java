// Stand-in for Minecraft's ClientPacketListener: the client's link to the server. A command goes to the client's own
// commands first, as Forge has it, and otherwise to the server as the player's.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.ClientCommandHandler;

public class ClientPacketListener {
	/** sendCommand */
	public void m_246623_(String command) {
		ServerPlayer player = Minecraft.m_91087_().getConnection().getPlayer();
		if (!ClientCommandHandler.runCommand(command))
			player.f_8924_.m_129892_().m_230957_(player.m_20203_(), command);
		player.syncToClient();
	}
}
