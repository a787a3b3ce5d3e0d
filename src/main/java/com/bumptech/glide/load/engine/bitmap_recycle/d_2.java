package com.bumptech.glide.load.engine.bitmap_recycle;

/** A pool of bitmaps to reuse, under the name the app's image code gives Glide's BitmapPool. */
public interface d_2 extends BitmapPool {
}
