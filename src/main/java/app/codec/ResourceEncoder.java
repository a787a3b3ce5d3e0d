/*
 * An Encoder that also picks the EncodeStrategy for the given options.
 */
package app.codec;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder extends Encoder {
    EncodeStrategy getEncodeStrategy(Options options);
}
