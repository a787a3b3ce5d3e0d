// Stand-in for Glide's BitmapTransformation: a change drawn onto a loaded bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    /** Applies this transformation; a size of zero or less means the bitmap's own size. */
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int[] size) {
        int width = size[0] > 0 ? size[0] : toTransform.getWidth();
        int height = size[1] > 0 ? size[1] : toTransform.getHeight();
        return transform(pool, toTransform, width, height);
    }
}
