// Stand-in for Minecraft's AbstractTexture: a texture's id.
package net.minecraft.client.renderer.texture;

public class AbstractTexture {
	private final int id;

	public AbstractTexture(int id) {
		this.id = id;
	}

	/** getId */
	public int m_117963_() {
		return id;
	}
}
