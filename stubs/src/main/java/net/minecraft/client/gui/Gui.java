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
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
	public final List<Component> chat = new ArrayList<>();
	public Component overlayMessage;
	/** Each thing the player was shown or heard since the launcher last printed: "[chat] …", "[action bar] …", "[sound] …". */
	public final List<String> shown = new ArrayList<>();

	/** The HUD's layers in drawing order: the game's own that Forge's overlay events name, then those mods add. */
	public final List<NamedGuiOverlay> layers = new ArrayList<>(List.of(new NamedGuiOverlay(new ResourceLocation("hotbar"), null),
			new NamedGuiOverlay(new ResourceLocation("crosshair"), null), new NamedGuiOverlay(new ResourceLocation("player_health"), null)));

	/** Draws the HUD: each layer between Forge's events (a cancelled Pre skips the layer). */
	public void render(GuiGraphics graphics, Window window) {
		for (NamedGuiOverlay layer : layers) {
			if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, graphics, 0, layer)))
				continue;
			if (layer.overlay() != null)
				layer.overlay().render((ForgeGui) this, graphics, 0, window.m_85445_(), window.m_85446_());
			MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, 0, layer));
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
