// Stand-in for Blaze3D's InputConstants: whether a key is held in the stand-in's window.
package com.mojang.blaze3d.platform;

import net.minecraft.client.Minecraft;

public class InputConstants {
	/** isKeyDown */
	public static boolean m_84830_(long window, int key) {
		return Minecraft.m_91087_().m_91268_().heldKeys.contains(key);
	}

	public enum Type {
		KEYSYM, SCANCODE, MOUSE
	}
}
