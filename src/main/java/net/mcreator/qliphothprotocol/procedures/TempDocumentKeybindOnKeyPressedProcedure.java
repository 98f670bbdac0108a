/*
 * Opens a new QliphothGuideScreen on the Minecraft client by passing the screen switch to the
 * client instance as a runnable task.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.QliphothGuideScreen;
import net.minecraft.client.Minecraft;

public class TempDocumentKeybindOnKeyPressedProcedure {
	public static void execute() {
		Minecraft.m_91087_().m_6937_(() -> {
			Minecraft.m_91087_().m_91152_(new QliphothGuideScreen());
		});
	}
}
