// Stand-in for Forge's RegisterGuiOverlaysEvent: a mod adds its HUD layers, above all or above a named layer.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/**
 * registerAbove places a layer just after the last layer whose id equals other, or at the end when
 * no layer has that id, where Forge throws for an unregistered other.
 */
public class RegisterGuiOverlaysEvent extends Event {
	private final List<NamedGuiOverlay> layers;
	private final String namespace;

	public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> layers, String namespace) {
		this.layers = layers;
		this.namespace = namespace;
	}

	public void registerAboveAll(String id, IGuiOverlay overlay) {
		layers.add(new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
	}

	public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
		int at = layers.size();
		for (int i = 0; i < layers.size(); i++)
			if (layers.get(i).id().equals(other))
				at = i + 1;
		layers.add(at, new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
	}
}
