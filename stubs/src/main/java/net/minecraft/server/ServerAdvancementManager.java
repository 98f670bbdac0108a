// Stand-in for Minecraft's ServerAdvancementManager: the advancements the data packs on the class path define
// (data/<namespace>/advancements/<path>.json), with their criteria.
package net.minecraft.server;

import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public ServerAdvancementManager() {
		try {
			Enumeration<URL> roots = ServerAdvancementManager.class.getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				// Only class path folders are read here, not jars; the game loads every data pack.
				if (!root.getProtocol().equals("file"))
					continue;
				Path data = Path.of(root.toURI());
				try (Stream<Path> files = Files.walk(data)) {
					for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
						Path relative = data.relativize(file);
						if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("advancements"))
							continue;
						String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/').replace(".json", "");
						ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path);
						try (Reader in = Files.newBufferedReader(file)) {
							JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
							Map<String, JsonObject> criteria = new java.util.LinkedHashMap<>();
							json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), e.getValue().getAsJsonObject()));
							advancements.put(id, new Advancement(id, criteria));
						}
					}
				}
			}
		} catch (Exception e) {
			// One unreadable file fails the whole load here; the game logs it and skips that
			// advancement.
			throw new IllegalStateException("cannot read the advancements", e);
		}
	}

	public java.util.Collection<Advancement> all() {
		return advancements.values();
	}

	/** getAdvancement */
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}
}
