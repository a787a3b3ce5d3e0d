/*
 * Lets Glide's default image header parser read from a ByteBuffer. Every read moves the buffer's
 * own position, so this reader shares that position with whoever passed the buffer in. The byte
 * and 16-bit reads throw EndOfFileException when they run out of data. Bulk read returns -1
 * instead, and skip stops at the end.
 */
package app.codec;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader implements DefaultImageHeaderParser$Reader {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        // This also changes the byte order of the caller's buffer. The reads below go one byte at
        // a time, so they do not depend on it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override // com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader
    public final int getUInt16() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // Builds the value high byte first, so bytes 0x12 then 0x34 give 0x1234. Java evaluates
        // the left read first. With only one byte left, that byte is consumed before the second
        // read throws.
        return (getUInt8() << 8) | getUInt8();
    }

    @Override // com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader
    public final short getUInt8() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        // Masking with 255 turns the signed byte into 0..255, so a stored -1 reads as 255.
        return (short) (byteBuffer.get() & 255);
    }

    @Override // com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader
    public final int read(byte[] bArr, int i) {
        ByteBuffer byteBuffer = this.buffer;
        // Copies at most i bytes into the start of bArr. For example, asking for 10 with 4 left
        // reads 4.
        int min = Math.min(i, byteBuffer.remaining());
        // Returns -1 both when the buffer is empty and when i is 0.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override // com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader
    public final long skip(long j) {
        ByteBuffer byteBuffer = this.buffer;
        // Clamped to what remains, so skipping 100 with 30 left moves 30 and returns 30. After the
        // clamp the int cast cannot overflow.
        int min = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }
}
