// Stand-in for Minecraft's Button: a click runs its press action; it shows its message centred.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	@FunctionalInterface
	public interface OnPress {
		/** onPress */
		void m_93750_(Button button);
	}

	protected final OnPress f_93717_;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.f_93717_ = onPress;
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) {
		m_5691_();
	}

	/** onPress */
	public void m_5691_() {
		f_93717_.m_93750_(this);
	}

	@Override
	public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Only the message is drawn here, always in white; the game's button also draws its
		// textured background and greys its text while inactive.
		guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2, 0xFFFFFF);
	}

	/** builder */
	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width = 150, height = 20;

		Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/** bounds */
		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		/** build */
		public Button m_253136_() {
			return new Button(x, y, width, height, message, onPress);
		}
	}
}
