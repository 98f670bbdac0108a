// Stand-in for Minecraft's SoundManager: plays nothing, but keeps what is playing, and the player hears the id of
// each sound played. Tickable sounds are ticked with the client.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
	private final List<SoundInstance> playing = new ArrayList<>();

	/** play */
	public void m_120367_(SoundInstance sound) {
		playing.add(sound);
		Minecraft.m_91087_().f_91065_.shown.add("[sound] " + sound.m_7904_());
	}

	/** stop */
	public void m_120399_(SoundInstance sound) {
		playing.remove(sound);
	}

	/** stop(id, source): stops the sounds of that id and category; either may be left out */
	public void m_120386_(ResourceLocation id, SoundSource source) {
		if (playing.removeIf(sound -> (id == null || sound.m_7904_().equals(id)) && (source == null || sound.m_8070_() == source)))
			Minecraft.m_91087_().f_91065_.shown.add("[sound stopped] " + (id != null ? id : source.name().toLowerCase()));
	}

	/** tick: tickable sounds tick, and those that have stopped are stopped */
	public void m_120389_(boolean paused) {
		for (SoundInstance sound : List.copyOf(playing)) {
			if (sound instanceof TickableSoundInstance tickable) {
				tickable.m_7788_();
				if (tickable.m_7801_()) {
					playing.remove(sound);
					Minecraft.m_91087_().f_91065_.shown.add("[sound stopped] " + sound.m_7904_());
				}
			}
		}
	}

	/** isActive */
	public boolean m_120403_(SoundInstance sound) {
		return playing.contains(sound);
	}

	public List<SoundInstance> playing() {
		return playing;
	}
}
