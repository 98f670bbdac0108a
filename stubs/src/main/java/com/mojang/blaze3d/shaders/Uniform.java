// Stand-in for Blaze3D's Uniform: a shader parameter; the stand-in has no shader to send it to.
package com.mojang.blaze3d.shaders;

public class Uniform {
	/** set(float) */
	public void m_5985_(float value) {
	}
}
