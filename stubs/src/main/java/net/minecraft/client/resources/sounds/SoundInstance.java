// Stand-in for Minecraft's SoundInstance: a sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
	/** getLocation */
	ResourceLocation m_7904_();
}
