/*
 * Decodes data of type T into a Glide Resource at a target width and height. handles reports
 * whether the data is accepted.
 */
package app.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T> {
    Resource decode(T data, int width, int height, Options options) throws IOException;

    boolean handles(T data, Options options) throws IOException;
}
