// Stand-in for Minecraft's TagKey: a named tag of a registry, whose members are read from the data files
// data/<namespace>/tags/<registry folder>/<path>.json on the class path ("values", with "#other" tags nested).
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
	private static final Map<String, Set<ResourceLocation>> CONTENTS = new ConcurrentHashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	/** create */
	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return m_203882_(registry, location);
	}

	/** location */
	public ResourceLocation f_203868_() {
		return location;
	}

	/** Whether the id is in this tag, as the data files say. */
	public boolean contains(ResourceLocation id) {
		// The game's TagKey has no such lookup; its members come from the registry.
		return members(folder(), location, new HashSet<>()).contains(id);
	}

	private String folder() {
		String name = registry.m_135782_().m_135815_();
		// the game's own registries keep their tags in plural folders
		return switch (name) {
			case "item", "block", "entity_type", "fluid", "game_event" -> name + "s";
			// Forge also puts a modded registry's namespace in the folder; this stub drops it.
			default -> name;
		};
	}

	private static Set<ResourceLocation> members(String folder, ResourceLocation tag, Set<ResourceLocation> seen) {
		String key = folder + "/" + tag;
		Set<ResourceLocation> cached = CONTENTS.get(key);
		if (cached != null)
			return cached;
		Set<ResourceLocation> result = new HashSet<>();
		if (seen.add(tag)) {
			String path = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
			// Only the first matching file is read, and "replace" and "required" are ignored; the
			// game merges the tag files of all packs.
			try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path)) {
				if (in != null)
					for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
						String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
						if (id.startsWith("#"))
							result.addAll(members(folder, new ResourceLocation(id.substring(1)), seen));
						else
							result.add(new ResourceLocation(id));
					}
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		}
		CONTENTS.put(key, result);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && t.registry == registry && t.location.equals(location);
	}

	@Override
	public int hashCode() {
		return location.hashCode();
	}

	@Override
	public String toString() {
		return "TagKey[" + registry.m_135782_() + " / " + location + "]";
	}
}
