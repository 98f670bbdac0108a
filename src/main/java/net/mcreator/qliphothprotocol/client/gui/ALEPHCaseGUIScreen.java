package net.mcreator.qliphothprotocol.client.gui;

import net.mcreator.qliphothprotocol.world.inventory.ALEPHCaseGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client screen for ALEPHCaseGUIMenu. The menu holds no slots, so the screen shows the case's title.
 */
public class ALEPHCaseGUIScreen extends AbstractContainerScreen<ALEPHCaseGUIMenu> {
	public ALEPHCaseGUIScreen(ALEPHCaseGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}
}
