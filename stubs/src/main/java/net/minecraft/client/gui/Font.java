// Stand-in for Minecraft's Font: every character is 6 pixels wide and lines are 9 high, so text can be measured and
// wrapped as screens expect.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Font {
	/** lineHeight */
	public final int f_92710_ = 9;

	public enum DisplayMode {
		NORMAL, SEE_THROUGH, POLYGON_OFFSET
	}

	/** drawInBatch: text drawn in the world; nothing is drawn */
	public int m_271703_(String text, float x, float y, int color, boolean shadow, org.joml.Matrix4f matrix, net.minecraft.client.renderer.MultiBufferSource buffers,
			DisplayMode mode, int backgroundColor, int light) {
		return (int) x + m_92895_(text);
	}

	/** width(String) */
	public int m_92895_(String text) {
		return text == null ? 0 : text.replaceAll("\u00a7.", "").length() * 6;
	}

	/** width(Component) */
	public int m_92852_(Component text) {
		return m_92895_(text.getString());
	}

	/** plainSubstrByWidth: the longest start of the text that fits the width */
	public String m_92834_(String text, int width) {
		int end = 0;
		while (end < text.length() && m_92895_(text.substring(0, end + 1)) <= width)
			end++;
		return text.substring(0, end);
	}

	/** The lines a text breaks into at the width, at spaces where it can. */
	public List<String> wrap(String text, int width) {
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ", -1)) {
				String candidate = line.length() == 0 ? word : line + " " + word;
				if (m_92895_(candidate) > width && line.length() > 0) {
					lines.add(line.toString());
					line = new StringBuilder(word);
				} else {
					line = new StringBuilder(candidate);
				}
			}
			lines.add(line.toString());
		}
		return lines;
	}

	/** wordWrapHeight */
	public int m_92920_(String text, int width) {
		return wrap(text, width).size() * f_92710_;
	}
}
