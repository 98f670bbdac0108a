// Stand-in for Minecraft's MinecraftServer: the integrated server of a single-player world with cheats on. It holds
// the levels, the players and the command tree, and its tick posts Forge's ServerTickEvent around the players' ticks.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final Commands commands;
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private int tickCount;

	public MinecraftServer() {
		for (ResourceLocation id : dimensions())
			levels.put(ResourceKey.m_135785_(Registries.DIMENSION, id), new ServerLevel(this, ResourceKey.m_135785_(Registries.DIMENSION, id)));
		commands = new Commands();
	}

	/** The game's three dimensions, and those the data packs on the class path add (data/<namespace>/dimension/<path>.json). */
	private static List<ResourceLocation> dimensions() {
		List<ResourceLocation> ids = new java.util.ArrayList<>(List.of(new ResourceLocation("overworld"), new ResourceLocation("the_nether"), new ResourceLocation("the_end")));
		try {
			java.util.Enumeration<java.net.URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				java.net.URL root = roots.nextElement();
				java.io.File[] namespaces = root.getProtocol().equals("file") ? new java.io.File(root.toURI()).listFiles(java.io.File::isDirectory) : null;
				for (java.io.File namespace : namespaces == null ? new java.io.File[0] : namespaces) {
					java.io.File[] files = new java.io.File(namespace, "dimension").listFiles((dir, name) -> name.endsWith(".json"));
					for (java.io.File file : files == null ? new java.io.File[0] : files)
						ids.add(new ResourceLocation(namespace.getName(), file.getName().replace(".json", "")));
				}
			}
		} catch (java.io.IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("cannot read the dimensions", e);
		}
		return ids;
	}

	public java.util.Collection<ServerLevel> levels() {
		return levels.values();
	}

	/** overworld */
	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	/** getLevel: null for a dimension the server does not have */
	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	/** getPlayerList */
	public PlayerList m_6846_() {
		return playerList;
	}

	/** getCommands */
	public Commands m_129892_() {
		return commands;
	}

	/** getAdvancements */
	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	/** getTickCount */
	public int m_129921_() {
		return tickCount;
	}

	/** The world's owner is an operator at level 4, as in a single-player world with cheats on. */
	public int getProfilePermissions(ServerPlayer player) {
		return playerList.m_11314_().contains(player) ? 4 : 0;
	}

	private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

	/** execute: the work runs on the server's thread, between its ticks. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** The work handed to the server runs, as between two ticks. */
	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}

	public void tick() {
		runTasks();
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		for (ServerLevel level : List.copyOf(levels.values()))
			level.tick();
		for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
			player.m_8119_();
			player.syncToClient();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}
}
