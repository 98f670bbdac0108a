// Stand-in for Minecraft's NBT Tag: a typed value that writes itself in binary and prints itself as SNBT.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte TAG_BYTE = 1;
	byte TAG_SHORT = 2;
	byte TAG_INT = 3;
	byte TAG_LONG = 4;
	byte TAG_FLOAT = 5;
	byte TAG_DOUBLE = 6;
	byte TAG_STRING = 8;
	byte TAG_LIST = 9;
	byte TAG_COMPOUND = 10;

	/** getAsString */
	default String m_7916_() {
		return toString();
	}

	/** getId */
	byte m_7060_();

	/** copy */
	Tag m_6426_();

	void write(DataOutput out) throws IOException;
}
