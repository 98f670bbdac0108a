// Stand-in for Forge's NamedGuiOverlay: one HUD layer by id, with what draws it (nothing, for the game's own).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id, IGuiOverlay overlay) {
}
