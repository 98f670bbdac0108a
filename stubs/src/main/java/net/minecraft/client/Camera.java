// Stand-in for Minecraft's Camera: where the client looks from, the player's eyes.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
	/** getPosition */
	public Vec3 m_90583_() {
		var player = Minecraft.m_91087_().f_91074_;
		return player == null ? Vec3.f_82478_ : player.m_20182_().m_82520_(0, 1.62, 0);
	}

	/** rotation */
	public org.joml.Quaternionf m_253121_() {
		return new org.joml.Quaternionf();
	}
}
