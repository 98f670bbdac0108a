// Stand-in for Forge's ForgeGui: the client's HUD as Forge makes it, drawn layer by layer.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
}
