// Stand-in for Minecraft's PlainTextButton: a button drawn as its bare message text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class PlainTextButton extends Button {
	private final Font font;

	public PlainTextButton(int x, int y, int width, int height, Component message, OnPress onPress, Font font) {
		super(x, y, width, height, message, onPress);
		this.font = font;
	}

	@Override
	public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// The message is never underlined here, unlike the game's class, which underlines it while
		// hovered or focused.
		guiGraphics.m_280614_(font, m_6035_(), m_252754_(), m_252907_(), 0xFFFFFF, false);
	}
}
