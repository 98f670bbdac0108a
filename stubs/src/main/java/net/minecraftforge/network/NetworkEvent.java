// Stand-in for Forge's NetworkEvent: only its Context, handed to each message handler.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final Connection connection;
		private final NetworkDirection direction;
		private boolean packetHandled;

		public Context(Connection connection, NetworkDirection direction) {
			this.connection = connection;
			this.direction = direction;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		/** The player who sent a packet to the server; null on the client. */
		public ServerPlayer getSender() {
			return direction == NetworkDirection.PLAY_TO_SERVER ? connection.getPlayer() : null;
		}

		public Connection getNetworkManager() {
			return connection;
		}

		/** Runs the work on the receiving side's main thread: the server's, after the client code that sent it, or the client's, already running. */
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			if (direction == NetworkDirection.PLAY_TO_SERVER) {
				CompletableFuture<Void> done = new CompletableFuture<>();
				getSender().f_8924_.execute(() -> {
					work.run();
					done.complete(null);
				});
				return done;
			}
			work.run();
			return CompletableFuture.completedFuture(null);
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}

		public boolean getPacketHandled() {
			return packetHandled;
		}
	}
}
