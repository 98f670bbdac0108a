// Stand-in for Minecraft's ByteTag; booleans are stored as bytes.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
	private final byte data;

	private ByteTag(byte data) {
		this.data = data;
	}

	/** valueOf */
	public static ByteTag m_128266_(byte data) {
		// This makes a new tag on each call, while the game hands out cached ByteTags.
		return new ByteTag(data);
	}

	@Override
	public byte m_7060_() {
		return TAG_BYTE;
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
		out.writeByte(data);
	}

	@Override
	public String toString() {
		return data + "b";
	}
}
