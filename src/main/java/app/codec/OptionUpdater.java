package app.codec;

import java.security.MessageDigest;

/** Adds an option's key and value to a cache key digest. */
public interface OptionUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
