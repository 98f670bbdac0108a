// Stand-in for Minecraft's PostChain: a loaded post-processing shader, by name; nothing is drawn.
package net.minecraft.client.renderer;

public class PostChain {
	private final String name;
	/** passes: none, as no shader is loaded */
	private final java.util.List<PostPass> f_110009_ = new java.util.ArrayList<>();

	public PostChain(String name) {
		this.name = name;
	}

	/** getName */
	public String m_110022_() {
		return name;
	}
}
