// Stand-in for Glide's ArrayPool: reusable byte/int arrays.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
    <T> void put(T array);

    <T> T get(int size, Class<T> arrayClass);

    void clearMemory();
}
