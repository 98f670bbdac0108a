// Stand-in for Minecraft's NbtIo: the binary form of a compound, as packets carry it.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		// Payload only; Minecraft first writes the root's type byte and an empty name.
		tag.write(out);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		return (CompoundTag) readTag(in, Tag.TAG_COMPOUND);
	}

	private static Tag readTag(DataInput in, byte id) throws IOException {
		switch (id) {
			case Tag.TAG_BYTE:
				return ByteTag.m_128266_(in.readByte());
			case Tag.TAG_SHORT:
				return ShortTag.m_129258_(in.readShort());
			case Tag.TAG_INT:
				return IntTag.m_128679_(in.readInt());
			case Tag.TAG_LONG:
				return LongTag.m_128882_(in.readLong());
			case Tag.TAG_FLOAT:
				return FloatTag.m_128566_(in.readFloat());
			case Tag.TAG_DOUBLE:
				return DoubleTag.m_128500_(in.readDouble());
			case Tag.TAG_LIST:
				ListTag list = new ListTag();
				byte elementType = in.readByte();
				for (int i = in.readInt(); i > 0; i--)
					list.add(readTag(in, elementType));
				return list;
			case Tag.TAG_STRING:
				return StringTag.m_129297_(in.readUTF());
			case Tag.TAG_COMPOUND:
				CompoundTag compound = new CompoundTag();
				for (byte type = in.readByte(); type != 0; type = in.readByte()) {
					String key = in.readUTF();
					compound.m_128365_(key, readTag(in, type));
				}
				return compound;
			default:
				// Byte, int and long arrays (7, 11, 12) throw here; Minecraft reads them.
				throw new IOException("unknown tag type " + id);
		}
	}
}
