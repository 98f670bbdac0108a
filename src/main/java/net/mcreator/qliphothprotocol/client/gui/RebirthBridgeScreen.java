/*
 * Opens on the client for a RebirthBridgeMenu and adds nothing to the base container screen.
 */
package net.mcreator.qliphothprotocol.client.gui;

import net.mcreator.qliphothprotocol.world.inventory.RebirthBridgeMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client screen for RebirthBridgeMenu, a menu with no slots; it shows its title.
 */
public class RebirthBridgeScreen extends AbstractContainerScreen<RebirthBridgeMenu> {
	public RebirthBridgeScreen(RebirthBridgeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	/**
	 * Empty, so no background is drawn; only what the base class renders, such as the title label,
	 * appears.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}
}
