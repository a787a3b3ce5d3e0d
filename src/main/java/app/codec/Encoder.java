/*
 * Writes one piece of data to a file using the given options and returns a boolean result.
 */
package app.codec;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
