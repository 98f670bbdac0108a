// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
	private final String data;

	private StringTag(String data) {
		this.data = data;
	}

	/** valueOf */
	public static StringTag m_129297_(String data) {
		return new StringTag(data);
	}

	@Override
	public String m_7916_() {
		return data;
	}

	@Override
	public byte m_7060_() {
		return TAG_STRING;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeUTF(data);
	}

	/** SNBT quoting: double quotes, with backslashes and quotes escaped. */
	public static String quoteAndEscape(String s) {
		// Always double quotes; Minecraft switches to single quotes when the text's first quote is
		// a double one.
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	@Override
	public String toString() {
		return quoteAndEscape(data);
	}
}
