// Stand-in for Blaze3D's VertexConsumer: where vertices would be written; the stand-in draws nothing.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer NONE = new VertexConsumer() {
	};

	/** vertex */
	default VertexConsumer m_5483_(double x, double y, double z) {
		return this;
	}

	/** uv */
	default VertexConsumer m_7421_(float u, float v) {
		return this;
	}

	/** color */
	default VertexConsumer m_85950_(float r, float g, float b, float a) {
		return this;
	}

	/** uv2 */
	default VertexConsumer m_85969_(int light) {
		return this;
	}

	/** endVertex */
	default void m_5752_() {
	}

	/** vertex(matrix, x, y, z) */
	default VertexConsumer m_252986_(org.joml.Matrix4f matrix, float x, float y, float z) {
		return this;
	}

	/** overlayCoords */
	default VertexConsumer m_86008_(int overlay) {
		return this;
	}

	/** normal */
	default VertexConsumer m_5601_(float x, float y, float z) {
		return this;
	}
}
