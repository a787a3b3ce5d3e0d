/*
 * Reading consumes the buffer: each read or skip moves its position, which mark saves and reset
 * restores.
 */
package bytes;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads a byte buffer from its position to its limit as a stream.
 */
public class BufferInputStream extends InputStream {
    private final ByteBuffer buffer;
    private int markPosition = -1;

    public BufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        // Masking with 0xFF returns bytes as 0 to 255, so a byte holding -1 isn't taken for the
        // end of the stream.
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Returns fewer bytes than asked when fewer remain: with 10 left and 64 asked, it returns
        // 10.
        int count = Math.min(length, buffer.remaining());
        buffer.get(bytes, offset, count);
        return count;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public long skip(long count) {
        int skipped = (int) Math.min(count, buffer.remaining());
        buffer.position(buffer.position() + skipped);
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        // readLimit is ignored because the whole buffer stays readable; reset before any mark
        // leaves the position as it is.
        markPosition = buffer.position();
    }

    @Override
    public synchronized void reset() {
        if (markPosition != -1) {
            buffer.position(markPosition);
        }
    }
}
