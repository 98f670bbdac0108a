// Stand-in for Minecraft's Connection: the one link between the client and its integrated server. A packet is
// handed straight to the channel on the receiving side.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

public class Connection {
	private final ServerPlayer player;

	public Connection(ServerPlayer player) {
		this.player = player;
	}

	/** The server-side player at this link's server end. */
	public ServerPlayer getPlayer() {
		return player;
	}

	public void deliver(SimpleChannel channel, FriendlyByteBuf buf, NetworkDirection direction) {
		channel.receive(buf, new NetworkEvent.Context(this, direction));
	}
}
