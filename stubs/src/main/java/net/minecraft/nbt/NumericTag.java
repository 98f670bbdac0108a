// Stand-in for Minecraft's NumericTag: a number tag readable as any number type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	/** getAsDouble */
	public abstract double m_7061_();

	/** getAsInt */
	public int m_7047_() {
		return (int) m_7061_();
	}

	/** getAsLong */
	public long m_7046_() {
		return (long) m_7061_();
	}

	/** getAsFloat */
	public float m_7057_() {
		return (float) m_7061_();
	}

	@Override
	public String m_7916_() {
		return String.valueOf(m_7061_());
	}

	/** getAsByte */
	public byte m_7063_() {
		return (byte) m_7061_();
	}
}
