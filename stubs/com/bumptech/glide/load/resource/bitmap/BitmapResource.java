// Stand-in for Glide's BitmapResource: a bitmap as a resource; recycling it hands the bitmap back to its pool.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    /**
     * This stub lacks Glide's obtain, which gives null for a null bitmap instead of throwing.
     */
    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (pool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        }
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        pool.put(bitmap);
    }
}
