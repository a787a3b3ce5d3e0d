// Stand-in for Glide's AttributeStrategy, with only its KeyPool and Key (package-private in Glide; public
// here, as the app's own strategy fills the keys): the key of a pooled bitmap is its width, height and config.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public final class AttributeStrategy {
    private AttributeStrategy() {
    }

    public static class KeyPool extends BaseKeyPool<Key> {
        @Override
        public Key create() {
            return new Key(this);
        }
    }

    public static class Key implements Poolable {
        private final KeyPool pool;

        public int width;

        public int height;

        public Bitmap.Config config;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (width * 31 + height) * 31 + (config != null ? config.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "[" + width + "x" + height + "], " + config;
        }

        @Override
        public void offer() {
            pool.offer(this);
        }
    }
}
