// Stand-in for Minecraft's Vec3: an immutable position or motion.
package net.minecraft.world.phys;

public class Vec3 {
	/** ZERO */
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	/** x */
	public double m_7096_() {
		return f_82479_;
	}

	/** y */
	public double m_7098_() {
		return f_82480_;
	}

	/** z */
	public double m_7094_() {
		return f_82481_;
	}

	/** atBottomCenterOf */
	public static Vec3 m_82539_(net.minecraft.core.BlockPos pos) {
		return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
	}

	/** add */
	public Vec3 m_82520_(double x, double y, double z) {
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	/** add(Vec3) */
	public Vec3 m_82549_(Vec3 o) {
		return m_82520_(o.f_82479_, o.f_82480_, o.f_82481_);
	}

	/** subtract */
	public Vec3 m_82546_(Vec3 o) {
		return m_82520_(-o.f_82479_, -o.f_82480_, -o.f_82481_);
	}

	/** scale */
	public Vec3 m_82490_(double f) {
		return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f);
	}

	/** multiply */
	public Vec3 m_82542_(double x, double y, double z) {
		return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
	}

	/** length */
	public double m_82553_() {
		return Math.sqrt(m_82556_());
	}

	/** lengthSqr */
	public double m_82556_() {
		return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_;
	}

	/** normalize */
	public Vec3 m_82541_() {
		double length = m_82553_();
		return length < 1.0E-4 ? f_82478_ : m_82490_(1 / length);
	}

	/** distanceToSqr */
	public double m_82557_(Vec3 o) {
		return m_82546_(o).m_82556_();
	}

	/** distanceTo */
	public double m_82554_(Vec3 o) {
		return Math.sqrt(m_82557_(o));
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 equals -0.0 and NaN never equals itself; Minecraft compares
		// with Double.compare, where both turn out the other way.
		return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(f_82479_) * 31 * 31 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
	}

	@Override
	public String toString() {
		return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
	}
}
