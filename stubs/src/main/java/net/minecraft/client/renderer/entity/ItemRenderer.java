// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
	/** getFoilBuffer */
	public static VertexConsumer m_115184_(MultiBufferSource buffer, RenderType type, boolean isItem, boolean foil) {
		// Ignores foil; Minecraft adds a glint buffer.
		return buffer.m_6299_(type);
	}
}
