// Stand-in for Forge's VanillaGuiOverlay: the game's own HUD layers, by id.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
	HOTBAR("hotbar"), CROSSHAIR("crosshair"), PLAYER_HEALTH("player_health");

	private final ResourceLocation id;

	VanillaGuiOverlay(String id) {
		this.id = new ResourceLocation(id);
	}

	public ResourceLocation id() {
		return id;
	}
}
