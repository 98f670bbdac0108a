// Stand-in for Blaze3D's Window: a 1280x720 window at GUI scale 2, and the keys held in it.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
	/** The keys held down, by GLFW key code. */
	public final Set<Integer> heldKeys = new HashSet<>();

	/** getWindow: the handle InputConstants asks about */
	public long m_85439_() {
		return 1L;
	}

	/** getGuiScaledWidth */
	public int m_85445_() {
		return 640;
	}

	/** getGuiScaledHeight */
	public int m_85446_() {
		return 360;
	}

	/** getWidth: the framebuffer's */
	public int m_85443_() {
		return m_85441_();
	}

	/** getHeight: the framebuffer's */
	public int m_85444_() {
		return m_85442_();
	}

	/** getScreenWidth */
	public int m_85441_() {
		return 1280;
	}

	/** getScreenHeight */
	public int m_85442_() {
		return 720;
	}
}
