// Stand-in for Minecraft's Style: a text's colour and emphasis; each change makes a new style.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public final class Style {
	/** EMPTY */
	public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));
	/** The RGB of each of the sixteen named colours. */
	private static final int[] RGB = { 0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF,
			0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF };

	private final TextColor color;
	private final Set<ChatFormatting> emphasis;

	private Style(TextColor color, Set<ChatFormatting> emphasis) {
		this.color = color;
		this.emphasis = emphasis;
	}

	/** getColor: none when unset */
	public TextColor m_131135_() {
		return color;
	}

	/** withColor(rgb) */
	public Style m_178520_(int rgb) {
		return new Style(TextColor.m_131266_(rgb), emphasis);
	}

	/** applyFormat: a colour replaces the colour, an emphasis is added, RESET clears */
	public Style m_131140_(ChatFormatting format) {
		if (format == ChatFormatting.RESET)
			return f_131099_;
		if (format.ordinal() < RGB.length)
			return new Style(TextColor.m_131266_(RGB[format.ordinal()]), emphasis);
		Set<ChatFormatting> more = EnumSet.noneOf(ChatFormatting.class);
		more.addAll(emphasis);
		more.add(format);
		return new Style(color, more);
	}

	public boolean has(ChatFormatting format) {
		return emphasis.contains(format);
	}
}
