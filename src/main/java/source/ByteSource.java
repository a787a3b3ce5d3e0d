package source;

import java.io.Closeable;
import java.io.IOException;

/**
 * Bytes read in order into a given array.
 */
public interface ByteSource extends Closeable {
    void read(byte[] bytes, int offset, int length) throws IOException;
}
