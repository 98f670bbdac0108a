// Stand-in for Forge's ClientCommandSourceStack: the client player as the source of a client command.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;

public class ClientCommandSourceStack extends CommandSourceStack {
	public ClientCommandSourceStack(LocalPlayer player) {
		super(player, player.m_20182_(), Vec2.f_82462_, null, player.getPermissionLevel(), player.m_7755_().getString(), player.m_7755_(), null, player);
	}

	@Override
	public Level getUnsidedLevel() {
		return Minecraft.m_91087_().f_91073_;
	}
}
