// The stand-in host: boots the loader with the mod, starts the integrated server, and logs the player in on both
// sides (an operator, as the owner of a single-player world with cheats on). Its calls are the host's part of
// each launcher action.
package standin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
	public static final String PLAYER_NAME = "Dev";
	public static MinecraftServer server;
	public static ServerPlayer player;

	private Host() {
	}

	/** Boots once per process: the game's static state (buses, registries, channels) cannot be made twice. */
	public static synchronized void boot() {
		if (server != null)
			return;
		try {
			Loader.load();
		} catch (Exception e) {
			throw new IllegalStateException("the mod failed to load", e);
		}
		server = new MinecraftServer();
		ServerLifecycleHooks.setCurrentServer(server);
		login();
	}

	private static void login() {
		ServerLevel level = server.m_129783_();
		player = new ServerPlayer(server, level, PLAYER_NAME);
		Connection connection = new Connection(player);
		player.f_8906_ = new ServerGamePacketListenerImpl(connection, player);
		server.m_6846_().m_11314_().add(player);
		level.addPlayer(player);

		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = new ClientLevel(level.m_46472_());
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, PLAYER_NAME, player.getPermissionLevel());
		minecraft.f_91073_.addPlayer(minecraft.f_91074_);
		minecraft.setConnection(connection);
		ClientCommandHandler.mergeServerCommands();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** A game tick: the server's, then the client's. */
	public static void tick() {
		server.tick();
		Minecraft.m_91087_().tick();
	}

	/** A command typed by the player: the client's own commands first, as the game does, then the server's. */
	public static void command(String line) {
		String command = line.startsWith("/") ? line.substring(1) : line;
		if (!ClientCommandHandler.runCommand(command))
			server.m_129892_().m_230957_(player.m_20203_(), command);
	}

	/** The player's saved NBT. */
	public static CompoundTag data() {
		return player.saveWithoutId(new CompoundTag());
	}

	/** What the player was shown since the last call. */
	public static List<String> shown() {
		List<String> shown = Minecraft.m_91087_().f_91065_.shown;
		List<String> lines = new ArrayList<>(shown);
		shown.clear();
		return lines;
	}
}
