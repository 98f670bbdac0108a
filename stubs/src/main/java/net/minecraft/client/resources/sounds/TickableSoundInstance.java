// Stand-in for Minecraft's TickableSoundInstance: a sound the sound manager ticks, until it says it has stopped.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
	/** isStopped */
	boolean m_7801_();

	/** tick */
	void m_7788_();
}
