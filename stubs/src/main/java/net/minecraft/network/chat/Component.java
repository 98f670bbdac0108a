// Stand-in for Minecraft's Component: chat text with siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	/** The plain text, siblings included. */
	String getString();

	/** getSiblings */
	List<Component> m_7360_();

	/** literal */
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	/** empty */
	static MutableComponent m_237119_() {
		return m_237113_("");
	}
}
