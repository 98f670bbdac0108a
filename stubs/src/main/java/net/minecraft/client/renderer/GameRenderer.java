// Stand-in for Minecraft's GameRenderer: keeps the post effect loaded; loading one is shown to the player's record.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
	private PostChain postEffect;

	/** loadEffect */
	public void m_109128_(ResourceLocation id) {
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
