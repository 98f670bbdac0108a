// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	public final double f_82288_;
	public final double f_82289_;
	public final double f_82290_;
	public final double f_82291_;
	public final double f_82292_;
	public final double f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.f_82288_ = Math.min(x1, x2);
		this.f_82289_ = Math.min(y1, y2);
		this.f_82290_ = Math.min(z1, z2);
		this.f_82291_ = Math.max(x1, x2);
		this.f_82292_ = Math.max(y1, y2);
		this.f_82293_ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
	}

	/** inflate */
	public AABB m_82400_(double amount) {
		return m_82377_(amount, amount, amount);
	}

	public AABB inflate(double amount) {
		return m_82400_(amount);
	}

	/** inflate(x, y, z) */
	public AABB m_82377_(double x, double y, double z) {
		return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
	}

	/** intersects */
	public boolean m_82381_(AABB o) {
		return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
	}

	/** contains */
	public boolean m_82390_(Vec3 v) {
		return v.f_82479_ >= f_82288_ && v.f_82479_ < f_82291_ && v.f_82480_ >= f_82289_ && v.f_82480_ < f_82292_ && v.f_82481_ >= f_82290_ && v.f_82481_ < f_82293_;
	}

	/** getCenter */
	public Vec3 m_82399_() {
		return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2);
	}

	/** clip: where the segment from a to b first enters the box */
	public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) {
		// When a already lies inside the box, tMin stays 0 and a itself comes back; Minecraft's
		// clip finds no entering face there and gives empty.
		double tMin = 0, tMax = 1;
		double[] from = { a.f_82479_, a.f_82480_, a.f_82481_ };
		double[] to = { b.f_82479_, b.f_82480_, b.f_82481_ };
		double[] min = { f_82288_, f_82289_, f_82290_ };
		double[] max = { f_82291_, f_82292_, f_82293_ };
		for (int i = 0; i < 3; i++) {
			double d = to[i] - from[i];
			if (Math.abs(d) < 1e-9) {
				if (from[i] < min[i] || from[i] > max[i])
					return Optional.empty();
				continue;
			}
			double t1 = (min[i] - from[i]) / d, t2 = (max[i] - from[i]) / d;
			tMin = Math.max(tMin, Math.min(t1, t2));
			tMax = Math.min(tMax, Math.max(t1, t2));
			if (tMin > tMax)
				return Optional.empty();
		}
		return Optional.of(new Vec3(from[0] + (to[0] - from[0]) * tMin, from[1] + (to[1] - from[1]) * tMin, from[2] + (to[2] - from[2]) * tMin));
	}

	/** contains(x, y, z) */
	public boolean m_82393_(double x, double y, double z) {
		return m_82390_(new Vec3(x, y, z));
	}
}
