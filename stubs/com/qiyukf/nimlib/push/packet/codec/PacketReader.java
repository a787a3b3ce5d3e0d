// Stand-in for Qiyu's PacketReader: reads little-endian values from a received packet body.
package com.qiyukf.nimlib.push.packet.codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class PacketReader {
    private final ByteBuffer buffer;

    public PacketReader(byte[] data) {
        this(ByteBuffer.wrap(data));
    }

    public PacketReader(ByteBuffer buffer) {
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte readByte() {
        return buffer.get();
    }

    public boolean readBoolean() {
        return buffer.get() != 0;
    }

    public short readShort() {
        return buffer.getShort();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public long readLong() {
        return buffer.getLong();
    }

    public byte[] readBytes() {
        byte[] bytes = new byte[PacketDecoder.readSize(this)];
        buffer.get(bytes);
        return bytes;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public int remaining() {
        return buffer.remaining();
    }
}
