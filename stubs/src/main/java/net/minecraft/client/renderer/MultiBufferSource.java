// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	/** getBuffer */
	VertexConsumer m_6299_(RenderType type);

	/** Buffers that are drawn when a batch ends; nothing is drawn. */
	class BufferSource implements MultiBufferSource {
		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return VertexConsumer.NONE;
		}

		/** endBatch */
		public void m_109911_() {
		}

		/** endBatch(type) */
		public void m_109912_(RenderType type) {
		}
	}
}
