// Stand-in for Minecraft's MutableComponent: a literal or a translation key, its style and its siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private Style style = Style.f_131099_;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	/** The text of this part alone: the literal, or the translation with its arguments filled in. */
	public String contents() {
		if (text != null)
			return text;
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
		String pattern = Language.m_128107_().m_6834_(key);
		try {
			return String.format(pattern, shown);
		} catch (java.util.IllegalFormatException e) {
			return pattern;
		}
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(contents());
		for (Component sibling : siblings)
			sb.append(sibling.getString());
		return sb.toString();
	}

	@Override
	public List<Component> m_7360_() {
		return siblings;
	}

	/** getStyle */
	public Style m_7383_() {
		return style;
	}

	/** setStyle */
	public MutableComponent m_6270_(Style style) {
		this.style = style;
		return this;
	}

	/** withStyle(Style) */
	public MutableComponent m_130948_(Style style) {
		// Replaces the whole style; Minecraft lays the given style over the current one, keeping
		// current values where the new ones are unset.
		this.style = style;
		return this;
	}

	/** append */
	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	/** append(String) */
	public MutableComponent m_130946_(String text) {
		return m_7220_(Component.m_237113_(text));
	}

	/** withStyle(ChatFormatting) */
	public MutableComponent m_130940_(ChatFormatting format) {
		style = style.m_131140_(format);
		return this;
	}

	/** withStyle(ChatFormatting...) */
	public MutableComponent m_130944_(ChatFormatting... formats) {
		for (ChatFormatting format : formats)
			m_130940_(format);
		return this;
	}

	@Override
	public String toString() {
		// Plain text here; Minecraft prints a debug form with contents, siblings and style.
		return getString();
	}
}
