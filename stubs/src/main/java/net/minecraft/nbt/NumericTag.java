// Stand-in for Minecraft's NumericTag: a number tag readable as any number type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	/** getAsDouble */
	public abstract double m_7061_();

	/** getAsByte */
	public byte m_7063_() {
		return (byte) m_7061_();
	}
}
