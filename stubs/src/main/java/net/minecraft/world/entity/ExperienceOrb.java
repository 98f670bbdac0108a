// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
	/** EXPERIENCE_ORB */
	public static final EntityType<ExperienceOrb> TYPE = new EntityType.Builder<ExperienceOrb>(null, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("experience_orb");
	private final int value;

	/**
	 * Unlike the game's, it starts with no random motion.
	 */
	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		super(TYPE, level);
		m_6034_(x, y, z);
		this.value = value;
	}

	/** getValue */
	public int m_20801_() {
		return value;
	}
}
