// Stand-in for Minecraft's ResourceManager: the client's resources, assets/<namespace>/<path> on the class path.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
	private final String root;

	public ResourceManager(String root) {
		this.root = root;
	}

	/** getResource */
	public Optional<Resource> m_213713_(ResourceLocation location) {
		// One class path lookup stands in for the game's stack of packs.
		String path = root + "/" + location.m_135827_() + "/" + location.m_135815_();
		if (ResourceManager.class.getClassLoader().getResource(path) == null)
			return Optional.empty();
		return Optional.of(new Resource(() -> ResourceManager.class.getClassLoader().getResourceAsStream(path)));
	}
}
