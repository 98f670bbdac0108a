// Stand-in for Minecraft's LevelLoadingScreen: shown while a world loads. The stand-in's world is already loaded, so
// it goes at the next tick. It has no title and draws nothing of its own; Escape does not close it.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
	public LevelLoadingScreen() {
		super(Component.m_237119_());
	}

	@Override
	public void m_86600_() {
		f_96541_.m_91152_(null);
	}

	@Override
	public boolean m_6913_() {
		return false;
	}
}
