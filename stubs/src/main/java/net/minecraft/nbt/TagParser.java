// Stand-in for Minecraft's TagParser: reads SNBT text ({key:value,...}, [..], "strings", 1b 2s 3 4L 5.0f 6.0d).
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class TagParser {
	private static final SimpleCommandExceptionType ERROR_TRAILING_DATA = new SimpleCommandExceptionType(new LiteralMessage("Unexpected trailing data"));
	private static final SimpleCommandExceptionType ERROR_EXPECTED_KEY = new SimpleCommandExceptionType(new LiteralMessage("Expected key"));
	private static final SimpleCommandExceptionType ERROR_EXPECTED_VALUE = new SimpleCommandExceptionType(new LiteralMessage("Expected value"));
	private final StringReader reader;

	private TagParser(StringReader reader) {
		this.reader = reader;
	}

	/** parseTag */
	public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
		TagParser parser = new TagParser(new StringReader(text));
		CompoundTag tag = parser.readStruct();
		parser.reader.skipWhitespace();
		if (parser.reader.canRead())
			throw ERROR_TRAILING_DATA.createWithContext(parser.reader);
		return tag;
	}

	private CompoundTag readStruct() throws CommandSyntaxException {
		expect('{');
		CompoundTag tag = new CompoundTag();
		reader.skipWhitespace();
		while (reader.canRead() && reader.peek() != '}') {
			reader.skipWhitespace();
			String key = reader.readString();
			if (key.isEmpty())
				throw ERROR_EXPECTED_KEY.createWithContext(reader);
			expect(':');
			tag.m_128365_(key, readValue());
			if (!separator())
				break;
		}
		expect('}');
		return tag;
	}

	private ListTag readList() throws CommandSyntaxException {
		// Typed arrays such as [I;1,2] fail here, at the semicolon; Minecraft reads them as byte,
		// int or long arrays.
		expect('[');
		ListTag list = new ListTag();
		reader.skipWhitespace();
		while (reader.canRead() && reader.peek() != ']') {
			list.add(readValue());
			if (!separator())
				break;
		}
		expect(']');
		return list;
	}

	private Tag readValue() throws CommandSyntaxException {
		reader.skipWhitespace();
		if (!reader.canRead())
			throw ERROR_EXPECTED_VALUE.createWithContext(reader);
		char c = reader.peek();
		if (c == '{')
			return readStruct();
		if (c == '[')
			return readList();
		if (c == '"' || c == '\'')
			return StringTag.m_129297_(reader.readQuotedString());
		String text = reader.readUnquotedString();
		if (text.isEmpty())
			throw ERROR_EXPECTED_VALUE.createWithContext(reader);
		return type(text);
	}

	private static Tag type(String text) {
		try {
			char suffix = Character.toLowerCase(text.charAt(text.length() - 1));
			String number = text.substring(0, text.length() - 1);
			switch (suffix) {
				case 'b':
					return ByteTag.m_128266_(Byte.parseByte(number));
				case 's':
					return ShortTag.m_129258_(Short.parseShort(number));
				case 'l':
					return LongTag.m_128882_(Long.parseLong(number));
				case 'f':
					return FloatTag.m_128566_(Float.parseFloat(number));
				case 'd':
					return DoubleTag.m_128500_(Double.parseDouble(number));
				default:
					// Leading zeros pass here, so 007 becomes int 7; Minecraft's integer pattern
					// rejects them and keeps such a word a string.
					if (text.matches("[-+]?\\d+"))
						return IntTag.m_128679_(Integer.parseInt(text));
					// An exponent without a dot, as in 1e5, gives a double here; Minecraft needs a
					// dot for an unsuffixed double, so it keeps 1e5 a string.
					if (text.matches("[-+]?(\\d+\\.\\d*|\\.\\d+|\\d+)([eE][-+]?\\d+)?"))
						return DoubleTag.m_128500_(Double.parseDouble(text));
			}
		} catch (NumberFormatException e) {
			// not a number after all: a plain word
		}
		if (text.equals("true") || text.equals("false"))
			return ByteTag.m_128266_((byte) (text.equals("true") ? 1 : 0));
		return StringTag.m_129297_(text);
	}

	private boolean separator() {
		reader.skipWhitespace();
		if (reader.canRead() && reader.peek() == ',') {
			reader.skip();
			reader.skipWhitespace();
			return true;
		}
		return false;
	}

	private void expect(char c) throws CommandSyntaxException {
		reader.skipWhitespace();
		reader.expect(c);
	}
}
