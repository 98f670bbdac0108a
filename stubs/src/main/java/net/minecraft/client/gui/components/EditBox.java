// Stand-in for Minecraft's EditBox: a text field. A click focuses it; while focused it takes typed characters its
// filter and length allow, and Backspace; it shows its text, or its hint while empty.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private Predicate<String> filter = s -> true;
	private Component hint;
	private boolean focused;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	/** setMaxLength */
	public void m_94199_(int length) {
		maxLength = length;
	}

	/** setValue: taken only when the filter allows it */
	public void m_94144_(String text) {
		if (filter.test(text))
			value = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	/** getValue */
	public String m_94155_() {
		return value;
	}

	/** setFilter */
	public void m_94153_(Predicate<String> filter) {
		this.filter = filter;
	}

	/** setHint */
	public void m_257771_(Component hint) {
		this.hint = hint;
	}

	/** isFocused */
	public boolean m_93696_() {
		return focused;
	}

	/** setFocused */
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) {
		focused = true;
	}

	/** charTyped */
	public boolean m_5534_(char c, int modifiers) {
		if (!focused || value.length() >= maxLength || !filter.test(value + c))
			return false;
		value += c;
		return true;
	}

	/** keyPressed: Backspace takes the last character */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!focused || keyCode != 259 || value.isEmpty())
			return false;
		String shorter = value.substring(0, value.length() - 1);
		if (filter.test(shorter))
			value = shorter;
		return true;
	}

	@Override
	public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (!value.isEmpty())
			guiGraphics.m_280056_(font, value, m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, 0xE0E0E0, true);
		else if (hint != null && !focused)
			guiGraphics.m_280614_(font, hint, m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, 0x808080, false);
	}
}
