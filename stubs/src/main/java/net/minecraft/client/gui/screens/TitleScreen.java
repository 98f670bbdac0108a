// Stand-in for Minecraft's TitleScreen: the game's name and its menu buttons, each opening the screen it names;
// Quit Game stops the game. Escape does not close it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
	public TitleScreen() {
		super(Component.m_237113_("Title Screen"));
	}

	@Override
	protected void m_7856_() {
		int x = f_96543_ / 2 - 100;
		int y = f_96544_ / 4 + 48;
		// The game's title screen also has Realms, language and accessibility buttons.
		m_142416_(Button.m_253074_(Component.m_237113_("Singleplayer"), b -> f_96541_.m_91152_(new SelectWorldScreen(this))).m_252987_(x, y, 200, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Multiplayer"), b -> f_96541_.m_91152_(new JoinMultiplayerScreen(this))).m_252987_(x, y + 24, 200, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Options..."), b -> f_96541_.m_91152_(new OptionsScreen(this, f_96541_.f_91066_))).m_252987_(x, y + 72, 98, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Quit Game"), b -> f_96541_.m_91395_()).m_252987_(x + 102, y + 72, 98, 20).m_253136_());
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Plain text stands in for the game's logo image, and no panorama is drawn behind it.
		guiGraphics.m_280137_(f_96547_, "MINECRAFT", f_96543_ / 2, 30, 0xFFFFFF);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_6913_() {
		return false;
	}
}
