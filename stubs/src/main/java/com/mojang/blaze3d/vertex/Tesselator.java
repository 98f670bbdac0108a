// Stand-in for Blaze3D's Tesselator: the one shared buffer builder.
package com.mojang.blaze3d.vertex;

public class Tesselator {
	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder();

	/** getInstance */
	public static Tesselator m_85913_() {
		return INSTANCE;
	}

	/** getBuilder */
	public BufferBuilder m_85915_() {
		return builder;
	}

	/** end: draws the builder's shapes; nothing is drawn */
	public void m_85914_() {
	}
}
