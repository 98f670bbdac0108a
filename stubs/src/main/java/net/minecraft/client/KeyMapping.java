// Stand-in for Minecraft's KeyMapping: a named key with its default key code, whether it is held, and its clicks.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	/** Every mapping made, by name, as the game keeps them. */
	public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private final String name;
	private final int keyCode;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.keyCode = keyCode;
		this.category = category;
		ALL.put(name, this);
	}

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this(name, keyCode, category);
	}

	/** matches(keyCode, scanCode) */
	public boolean m_90832_(int keyCode, int scanCode) {
		return keyCode == this.keyCode;
	}

	/** getName */
	public String m_90860_() {
		return name;
	}

	/** getCategory */
	public String m_90858_() {
		return category;
	}

	public int keyCode() {
		return keyCode;
	}

	/** isDown */
	public boolean m_90857_() {
		return isDown;
	}

	/** setDown */
	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}

	/** The key went down: held, and one more click. */
	public void press() {
		clickCount++;
		m_7249_(true);
	}

	/** consumeClick */
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
