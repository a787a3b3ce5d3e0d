package source;

import java.io.IOException;

/**
 * Takes length bytes from a source.
 */
public interface ByteSourceHandler {
    void handle(ByteSource byteSource, int length) throws IOException;
}
