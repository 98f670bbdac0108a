// Stand-in for Minecraft's Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	/** invulnerable */
	public boolean f_35934_;
	/** mayfly */
	public boolean f_35936_;
	/** instabuild: creative */
	public boolean f_35937_;
	/** mayBuild */
	public boolean f_35938_ = true;
}
