// Stand-in for Glide's BaseKeyPool (package-private in Glide; public here, as the app takes keys from its
// queue itself): a pool of reusable keys (at most 20 kept); create makes a new key when the pool is empty.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class BaseKeyPool<T extends Poolable> {
    private static final int MAX_SIZE = 20;

    public final Queue<T> keyPool = new ArrayDeque<>(MAX_SIZE);

    public abstract T create();

    public void offer(T key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }
}
