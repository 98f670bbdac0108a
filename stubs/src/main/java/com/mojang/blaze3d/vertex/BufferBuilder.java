// Stand-in for Blaze3D's BufferBuilder: takes vertices and keeps none, as nothing is drawn.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
	/** A finished buffer. */
	public static class RenderedBuffer {
	}

	/** begin */
	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
	}

	/** end */
	public RenderedBuffer m_231175_() {
		return new RenderedBuffer();
	}
}
