/*
 * Opens the guide screen through GuiHelper, but only when the world reports the client side.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.GuiHelper;
import net.minecraft.world.level.LevelAccessor;

public class PDAItemRightclickedProcedure {
	public static void execute(LevelAccessor world) {
		if (world.m_5776_()) {
			GuiHelper.openGuide();
		}
	}
}
