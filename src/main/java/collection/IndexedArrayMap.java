/*
 * Stores each key and its value at the same index in two lists and finds them by a linear equals
 * scan, so lookups, puts and removes take time in proportion to the number of entries. A put on a
 * present key replaces the value in place, while a remove shifts later entries down one index.
 * equals and hashCode ignore order, and HashedArrayMap caches this hash between its puts and
 * removes.
 */
package collection;

import java.util.ArrayList;
import java.util.Objects;

/** A map kept as two parallel arrays, so its entries can be read by index in insertion order. */
public class IndexedArrayMap {
    /**
     * Reset to keys.size() after each put of a new key and each remove; the loops below stop at
     * it.
     */
    public int size;
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    /**
     * ArrayList.indexOf compares with equals and matches a null key; it gives -1 when the key is
     * absent.
     */
    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            // A present key keeps its position, and the old value is returned.
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size = keys.size();
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        // Both lists drop the same index, which keeps keys and values aligned.
        keys.remove(index);
        size = keys.size();
        return values.remove(index);
    }

    /** Equal when both hold the same keys with equal values, whatever the order. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedArrayMap)) {
            return false;
        }
        IndexedArrayMap map = (IndexedArrayMap) other;
        if (size != map.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int index = map.indexOfKey(keys.get(i));
            if (index < 0 || !Objects.equals(values.get(i), map.valueAt(index))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Adds key hash XOR value hash for each entry, the form java.util.Map uses, so
            // insertion order does not change the result.
            hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
