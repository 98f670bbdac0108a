// Stand-in for Minecraft's MusicManager: the game's own background music, which the stand-in never starts.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;

public class MusicManager {
	/** stopPlaying */
	public void m_120186_() {
		Minecraft.m_91087_().m_91106_().m_120386_(null, SoundSource.MUSIC);
	}
}
