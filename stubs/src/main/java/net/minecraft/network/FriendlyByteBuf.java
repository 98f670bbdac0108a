// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer that packets are written to and read back from.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public class FriendlyByteBuf {
	private byte[] data = new byte[64];
	private int readerIndex;
	private int writerIndex;

	private ByteBuffer forWrite(int bytes) {
		if (writerIndex + bytes > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + bytes));
		ByteBuffer buffer = ByteBuffer.wrap(data, writerIndex, bytes);
		writerIndex += bytes;
		return buffer;
	}

	private ByteBuffer forRead(int bytes) {
		if (readerIndex + bytes > writerIndex)
			throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + bytes + ") exceeds writerIndex(" + writerIndex + ")");
		ByteBuffer buffer = ByteBuffer.wrap(data, readerIndex, bytes);
		readerIndex += bytes;
		return buffer;
	}

	public int readableBytes() {
		return writerIndex - readerIndex;
	}

	public FriendlyByteBuf writeByte(int value) {
		forWrite(1).put((byte) value);
		return this;
	}

	public byte readByte() {
		return forRead(1).get();
	}

	public FriendlyByteBuf writeBytes(byte[] bytes) {
		forWrite(bytes.length).put(bytes);
		return this;
	}

	public FriendlyByteBuf writeInt(int value) {
		forWrite(4).putInt(value);
		return this;
	}

	public int readInt() {
		return forRead(4).getInt();
	}

	/** writeNbt */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		if (tag == null)
			return writeByte(0);
		writeByte(1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			NbtIo.write(tag, new DataOutputStream(out));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return writeBytes(out.toByteArray());
	}

	/** readNbt */
	public CompoundTag m_130260_() {
		if (readByte() == 0)
			return null;
		ByteArrayInputStream in = new ByteArrayInputStream(data, readerIndex, writerIndex - readerIndex);
		try {
			CompoundTag tag = NbtIo.read(new DataInputStream(in));
			readerIndex = writerIndex - in.available();
			return tag;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
