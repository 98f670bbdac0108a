// Stand-in for Minecraft's LocalPlayer: the client's own player, shown its messages directly.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final int permissionLevel;

	public LocalPlayer(ClientLevel level, String name, int permissionLevel) {
		super(level, name);
		this.permissionLevel = permissionLevel;
	}

	@Override
	public int getPermissionLevel() {
		return permissionLevel;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Minecraft.m_91087_().f_91065_.show(message, actionBar);
	}
}
