// Stand-in for Minecraft's ServerPlayer: the server's player. What it is shown goes over its connection to the
// client's Gui; a player without a connection (a fake player) shows nothing.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	/** server */
	public final MinecraftServer f_8924_;
	/** connection */
	public ServerGamePacketListenerImpl f_8906_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
	}

	@Override
	public int getPermissionLevel() {
		return f_8924_.getProfilePermissions(this);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		if (f_8906_ != null)
			Minecraft.m_91087_().f_91065_.show(message, actionBar);
	}
}
