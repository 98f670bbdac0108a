// Stand-in for Minecraft's LocalPlayer: the client's own player, shown its messages directly; closing its menu closes
// the server's and the screen.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.StatsCounter;

public class LocalPlayer extends AbstractClientPlayer {
	private final int permissionLevel;
	private final StatsCounter stats = new StatsCounter();
	/** connection */
	public final net.minecraft.client.multiplayer.ClientPacketListener f_108617_ = new net.minecraft.client.multiplayer.ClientPacketListener();

	public LocalPlayer(ClientLevel level, String name, int permissionLevel) {
		super(level, name);
		this.permissionLevel = permissionLevel;
	}

	@Override
	public int getPermissionLevel() {
		return permissionLevel;
	}

	/** getStats */
	public StatsCounter m_108630_() {
		return stats;
	}

	/** closeContainer: the server closes its menu too, and the screen goes */
	@Override
	public void m_6915_() {
		Minecraft.m_91087_().getConnection().getPlayer().m_6915_();
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Minecraft.m_91087_().f_91065_.show(message, actionBar);
	}
}
