package bytes;

import java.nio.ByteBuffer;

/**
 * Helpers for the byte buffers images are read from.
 */
public final class BufferUtil {
    private BufferUtil() {
    }

    /** Moves the buffer back to its start; null stays null. */
    public static ByteBuffer rewind(ByteBuffer buffer) {
        if (buffer != null) {
            buffer.position(0);
        }
        return buffer;
    }
}
