// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

public class SoundType {
	/** STONE */
	public static final SoundType f_56742_ = new SoundType();
	/** METAL */
	public static final SoundType f_56743_ = new SoundType();
	/** GLASS */
	public static final SoundType f_56744_ = new SoundType();
}
