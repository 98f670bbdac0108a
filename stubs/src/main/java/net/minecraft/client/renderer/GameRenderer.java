// Stand-in for Minecraft's GameRenderer: keeps the post effect loaded, when its file is found; loading one is shown
// to the player's record.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
	private PostChain postEffect;

	/** loadEffect */
	public void m_109128_(ResourceLocation id) {
		// a post chain that can't be found leaves no effect; the game's own (minecraft:) are in its jar, not here
		if (!id.m_135827_().equals("minecraft") && GameRenderer.class.getResource("/assets/" + id.m_135827_() + "/" + id.m_135815_()) == null) {
			System.err.println("Failed to load shader: " + id);
			postEffect = null;
			return;
		}
		postEffect = new PostChain(id.toString());
		Minecraft.m_91087_().f_91065_.shown.add("[post effect] " + id);
	}

	/** currentEffect */
	public PostChain m_109149_() {
		return postEffect;
	}

	/** shutdownEffect */
	public void m_109086_() {
		postEffect = null;
	}

	/** getPositionTexShader */
	public static ShaderInstance m_172817_() {
		return null;
	}

	/** getPositionColorShader */
	public static ShaderInstance m_172811_() {
		return null;
	}

	private final net.minecraft.client.Camera mainCamera = new net.minecraft.client.Camera();

	/** getMainCamera */
	public net.minecraft.client.Camera m_109153_() {
		return mainCamera;
	}
}
