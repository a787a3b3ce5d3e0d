package app.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Something that adds itself to a disk cache key; keys are written in CHARSET. */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
