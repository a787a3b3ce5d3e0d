package cache;

import collection.IndexedArrayMap;

/** An IndexedArrayMap that keeps its hash code until it next changes. */
public final class HashedArrayMap extends IndexedArrayMap {
    private int hash;

    @Override
    public Object put(Object key, Object value) {
        hash = 0;
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        hash = 0;
        return super.remove(key);
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            hash = super.hashCode();
        }
        return hash;
    }
}
