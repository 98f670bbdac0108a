// Stand-in for Minecraft's LongTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
	private final long data;

	private LongTag(long data) {
		this.data = data;
	}

	/** valueOf */
	public static LongTag m_128882_(long data) {
		// Always a new tag here; Minecraft reuses cached tags for -128 through 1024.
		return new LongTag(data);
	}

	@Override
	public byte m_7060_() {
		return TAG_LONG;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public double m_7061_() {
		return data;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeLong(data);
	}

	@Override
	public String toString() {
		return data + "L";
	}
}
