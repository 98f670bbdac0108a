// Stand-in for Blaze3D's PoseStack: a stack of 2D translations and scales, kept so that the text a screen draws can
// be recorded where it lands. Nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	/** One pose: x' = x * scale + offset. */
	public static final class Pose {
		public float tx, ty, sx = 1, sy = 1;

		/** pose: the matrix of this translation and scale */
		public org.joml.Matrix4f m_252922_() {
			return new org.joml.Matrix4f().translate(tx, ty, 0).scale(sx, sy, 1);
		}

		Pose copy() {
			Pose p = new Pose();
			p.tx = tx;
			p.ty = ty;
			p.sx = sx;
			p.sy = sy;
			return p;
		}
	}

	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new Pose());
	}

	/** last */
	public Pose m_85850_() {
		return poses.peek();
	}

	/** pushPose */
	public void m_85836_() {
		poses.push(poses.peek().copy());
	}

	/** popPose */
	public void m_85849_() {
		if (poses.size() > 1)
			poses.pop();
	}

	/** translate */
	public void m_85837_(double x, double y, double z) {
		Pose p = poses.peek();
		p.tx += x * p.sx;
		p.ty += y * p.sy;
	}

	/** translate(float) */
	public void m_252880_(float x, float y, float z) {
		m_85837_(x, y, z);
	}

	/** mulPose: rotations do not move recorded text */
	public void m_252781_(org.joml.Quaternionf rotation) {
	}

	/** scale */
	public void m_85841_(float x, float y, float z) {
		Pose p = poses.peek();
		p.sx *= x;
		p.sy *= y;
	}
}
