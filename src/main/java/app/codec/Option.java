/*
 * Names one option by its key, with a default value and an updater that writes the option into a
 * cache-key digest. Equality and hash use only the key, so two options with the same key but
 * different defaults count as one map entry. keyBytes holds the key's encoded bytes once Options
 * has computed them.
 */
package app.codec;

import android.text.TextUtils;

import app.core.Helpers;

import updater.ReaderLauncher;

public final class Option {
    public static final ReaderLauncher DEFAULT_UPDATER = new ReaderLauncher();
    public final String key;
    public final Object defaultValue;
    public final OptionUpdater updater;

    public Option(String key, Object defaultValue, OptionUpdater updater) {
        // TextUtils.isEmpty is true for both null and an empty key, so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /**
     * The arguments come value first, then key, and the option gets the shared DEFAULT_UPDATER.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Option) {
            Option other = (Option) object;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return Helpers.appendTwo(new StringBuilder("Option{key='"), this.key, "'}");
    }

    /**
     * Volatile so that bytes cached by one thread are seen by others. If two threads race, each
     * simply encodes the same key.
     */
    public volatile byte[] keyBytes;
}
