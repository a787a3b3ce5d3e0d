package updater;

import java.security.MessageDigest;

import app.codec.OptionUpdater;

/** The updater of options that do not take part in cache keys: it adds nothing. */
public final class ReaderLauncher implements OptionUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
