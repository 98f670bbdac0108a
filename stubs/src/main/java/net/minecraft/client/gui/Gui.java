// Stand-in for Minecraft's Gui: keeps the chat and the action-bar line, and draws the HUD through Forge's overlay
// events. Nothing is drawn; what the player was shown
// is also kept in order, for the launcher to print.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
	public final List<Component> chat = new ArrayList<>();
	public Component overlayMessage;
	/** Each thing the player was shown or heard since the launcher last printed: "[chat] …", "[action bar] …", "[sound] …". */
	public final List<String> shown = new ArrayList<>();

	/** The vanilla HUD layers Forge's overlay events name, in the order the game draws them. */
	private static final String[] LAYERS = { "hotbar", "crosshair", "player_health" };

	/** Draws the HUD: Forge's events before and after each layer (a cancelled Pre skips the layer). */
	public void render(GuiGraphics graphics, Window window) {
		for (String layer : LAYERS) {
			NamedGuiOverlay overlay = new NamedGuiOverlay(new ResourceLocation(layer));
			if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, graphics, 0, overlay)))
				MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, 0, overlay));
		}
	}

	public void setOverlayMessage(Component message, boolean animate) {
		overlayMessage = message;
		shown.add("[action bar] " + message.getString());
	}

	public void show(Component message, boolean actionBar) {
		if (actionBar) {
			setOverlayMessage(message, false);
		} else {
			chat.add(message);
			shown.add("[chat] " + message.getString());
		}
	}
}
