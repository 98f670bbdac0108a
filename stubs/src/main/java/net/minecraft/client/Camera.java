// Stand-in for Minecraft's Camera: where the client looks from and where to, the player's eyes and look.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
	/** getPosition */
	public Vec3 m_90583_() {
		var player = Minecraft.m_91087_().f_91074_;
		return player == null ? Vec3.f_82478_ : player.m_20182_().m_82520_(0, 1.62, 0);
	}

	/** rotation: the player's look, as the game turns the camera (yaw 0 looks south, along +z) */
	public org.joml.Quaternionf m_253121_() {
		var player = Minecraft.m_91087_().f_91074_;
		return player == null ? new org.joml.Quaternionf()
				: new org.joml.Quaternionf().rotationYXZ((float) Math.toRadians(-player.m_146908_()), (float) Math.toRadians(player.m_146909_()), 0);
	}
}
