// Stand-in for Minecraft's Gui: keeps the chat and the action-bar line. Nothing is drawn; what the player was shown
// is also kept in order, for the launcher to print.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Gui {
	public final List<Component> chat = new ArrayList<>();
	public Component overlayMessage;
	/** Each thing the player was shown or heard since the launcher last printed: "[chat] …", "[action bar] …", "[sound] …". */
	public final List<String> shown = new ArrayList<>();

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
