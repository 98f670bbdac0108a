// Stand-in for Minecraft's OptionsScreen: the stand-in changes no options here, so it has only its title and Done.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
	private final Screen lastScreen;

	/**
	 * The options argument is ignored here; the game's screen keeps it and adds a button for each
	 * option.
	 */
	public OptionsScreen(Screen lastScreen, Options options) {
		super(Component.m_237113_("Options"));
		this.lastScreen = lastScreen;
	}

	@Override
	protected void m_7856_() {
		m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_()).m_252987_(f_96543_ / 2 - 100, f_96544_ / 6 + 168, 200, 20).m_253136_());
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 15, 0xFFFFFF);
	}

	@Override
	public void m_7379_() {
		f_96541_.m_91152_(lastScreen);
	}
}
