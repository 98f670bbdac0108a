// Stand-in for Blaze3D's BufferUploader: would send a buffer to the GPU; nothing is drawn.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
	/** drawWithShader */
	public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
	}
}
