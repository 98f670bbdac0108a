// Stand-in for Minecraft's SoundManager: plays nothing, but the player hears the id of each sound played.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;

public class SoundManager {
	private final List<SoundInstance> playing = new ArrayList<>();

	/** play */
	public void m_120367_(SoundInstance sound) {
		playing.add(sound);
		Minecraft.m_91087_().f_91065_.heard(SoundEvent.m_262824_(sound.m_7904_()));
	}

	/** stop */
	public void m_120399_(SoundInstance sound) {
		playing.remove(sound);
	}

	/** stop(id, source): stops the sounds of that id, or all when none is given */
	public void m_120386_(net.minecraft.resources.ResourceLocation id, net.minecraft.sounds.SoundSource source) {
		playing.removeIf(sound -> id == null || sound.m_7904_().equals(id));
	}

	/** isActive */
	public boolean m_120403_(SoundInstance sound) {
		return playing.contains(sound);
	}
}
