/*
 * Holds option values keyed by Option and feeds them into a disk cache key. updateDiskCacheKey
 * walks the map by index. For each entry it hands the option's encoded key bytes, its value and
 * the digest to that option's own updater. getValue falls back to the option's default, and
 * equality and hash delegate to the map.
 */
package app.codec;

import java.security.MessageDigest;

import cache.HashedArrayMap;
import collection.IndexedArrayMap;

public final class Options implements Key {
    public final HashedArrayMap values = new HashedArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            IndexedArrayMap map = this.values;
            // Entries are fed in the map's index order, so the digest depends on that order as
            // well as on the contents.
            if (i < map.size) {
                Option option = (Option) map.keyAt(i);
                Object value = this.values.valueAt(i);
                OptionUpdater optionUpdater = option.updater;
                byte[] cachedBytes = option.keyBytes;
                byte[] array = cachedBytes;
                // Encodes the key with Key.CHARSET only on first use and stores the bytes on the
                // Option for later digests.
                if (cachedBytes == null) {
                    array = option.key.getBytes(Key.CHARSET);
                    option.keyBytes = array;
                }
                optionUpdater.update(array, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getValue(Option option) {
        IndexedArrayMap map = this.values;
        // containsKey is checked first, so a key stored with a null value returns null rather than
        // the option's default.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
