// Stand-in for Minecraft's Language: English texts by key, from every assets/<namespace>/lang/en_us.json on the
// class path, and the game's own for the tooltip lines the stand-in writes; a key with no text stands for itself.
package net.minecraft.locale;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class Language {
	private static Language instance;
	/**
	 * Of the game's own texts, only these tooltip entries are built in.
	 */
	private final Map<String, String> texts = new HashMap<>(Map.ofEntries(Map.entry("item.modifiers.mainhand", "When in Main Hand:"),
			Map.entry("item.modifiers.offhand", "When in Off Hand:"), Map.entry("item.modifiers.head", "When on Head:"), Map.entry("item.modifiers.chest", "When on Body:"),
			Map.entry("item.modifiers.legs", "When on Legs:"), Map.entry("item.modifiers.feet", "When on Feet:"), Map.entry("attribute.modifier.equals.0", "%s %s"),
			Map.entry("attribute.modifier.plus.0", "+%s %s"), Map.entry("attribute.modifier.take.0", "-%s %s"), Map.entry("attribute.name.generic.attack_damage", "Attack Damage"),
			Map.entry("attribute.name.generic.attack_speed", "Attack Speed"), Map.entry("attribute.name.generic.armor", "Armor"),
			Map.entry("attribute.name.generic.armor_toughness", "Armor Toughness")));

	/** getInstance */
	public static synchronized Language m_128107_() {
		if (instance == null) {
			instance = new Language();
			instance.load();
		}
		return instance;
	}

	private void load() {
		try {
			Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				// Only folders on the class path are read and jar roots are skipped, whereas the
				// game loads lang files through its resource packs.
				if (!root.getProtocol().equals("file"))
					continue;
				File[] namespaces = new File(root.toURI()).listFiles(File::isDirectory);
				for (File namespace : namespaces == null ? new File[0] : namespaces) {
					File lang = new File(namespace, "lang/en_us.json");
					if (lang.isFile())
						try (Reader in = Files.newBufferedReader(lang.toPath())) {
							for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet())
								texts.put(e.getKey(), e.getValue().getAsString());
						}
				}
			}
		} catch (IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("cannot read the language files", e);
		}
	}

	/** getOrDefault */
	public String m_6834_(String key) {
		return texts.getOrDefault(key, key);
	}

	/** has */
	public boolean m_6722_(String key) {
		return texts.containsKey(key);
	}
}
