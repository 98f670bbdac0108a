// Stand-in for Minecraft's SelectWorldScreen: a search field and the world list's buttons. The stand-in runs one world,
// which is selected: Play Selected World loads it and Cancel goes back. It makes, edits and removes no worlds, so those
// buttons are inactive.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
	private final Screen lastScreen;

	public SelectWorldScreen(Screen lastScreen) {
		super(Component.m_237113_("Select World"));
		this.lastScreen = lastScreen;
	}

	@Override
	protected void m_7856_() {
		m_142416_(new EditBox(f_96547_, f_96543_ / 2 - 100, 22, 200, 20, Component.m_237113_("Search")));
		m_142416_(Button.m_253074_(Component.m_237113_("Play Selected World"), b -> f_96541_.m_91152_(new LevelLoadingScreen())).m_252987_(f_96543_ / 2 - 154, f_96544_ - 52, 150, 20).m_253136_());
		inactive(Component.m_237113_("Create New World"), f_96543_ / 2 + 4, f_96544_ - 52, 150);
		inactive(Component.m_237113_("Edit"), f_96543_ / 2 - 154, f_96544_ - 28, 72);
		inactive(Component.m_237113_("Delete"), f_96543_ / 2 - 76, f_96544_ - 28, 72);
		inactive(Component.m_237113_("Re-Create"), f_96543_ / 2 + 4, f_96544_ - 28, 72);
		m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), b -> m_7379_()).m_252987_(f_96543_ / 2 + 82, f_96544_ - 28, 72, 20).m_253136_());
	}

	private void inactive(Component message, int x, int y, int width) {
		m_142416_(Button.m_253074_(message, b -> {
		}).m_252987_(x, y, width, 20).m_253136_()).f_93623_ = false;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
	}

	@Override
	public void m_7379_() {
		f_96541_.m_91152_(lastScreen);
	}
}
