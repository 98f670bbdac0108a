// Stand-in for Minecraft's ParticleTypes: the game's particles the mod sends, which the stand-in does not draw.
package net.minecraft.core.particles;

/**
 * ParticleType in this stub drops the false flag passed to each type, so it has no effect.
 */
public class ParticleTypes {
	public static final SimpleParticleType DRAGON_BREATH = new SimpleParticleType(false);
	public static final SimpleParticleType ITEM_SLIME = new SimpleParticleType(false);
	public static final SimpleParticleType f_123747_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123753_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123769_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123798_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123809_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_175830_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_175834_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_276452_ = new SimpleParticleType(false);
}
