package net.mcreator.qliphothprotocol.client.gui;

import net.mcreator.qliphothprotocol.world.inventory.CorticalBridgeMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client screen for CorticalBridgeMenu. It is never shown: CorticalScreenInterceptor finds it by
 * this class name as it opens and puts the cortical stack screen in its place, so the name must
 * stay.
 */
public class CorticalBridgeScreen extends AbstractContainerScreen<CorticalBridgeMenu> {
	public CorticalBridgeScreen(CorticalBridgeMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}
}
