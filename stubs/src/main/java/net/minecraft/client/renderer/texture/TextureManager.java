// Stand-in for Minecraft's TextureManager: a texture by location, each given its own id; no image is loaded.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

	/** getTexture */
	public AbstractTexture m_118506_(ResourceLocation location) {
		return textures.computeIfAbsent(location, l -> new AbstractTexture(textures.size() + 1));
	}
}
