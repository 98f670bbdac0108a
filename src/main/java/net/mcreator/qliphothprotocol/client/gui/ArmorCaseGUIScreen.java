package net.mcreator.qliphothprotocol.client.gui;

import net.mcreator.qliphothprotocol.world.inventory.ArmorCaseGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client screen for ArmorCaseGUIMenu. The menu holds no slots, so the screen shows the case's title.
 */
public class ArmorCaseGUIScreen extends AbstractContainerScreen<ArmorCaseGUIMenu> {
	public ArmorCaseGUIScreen(ArmorCaseGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}
}
