// Stand-in for Glide's CircleCrop transformation, drawn by TransformationUtils.circleCrop.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Bare class name; Glide hashes an id from the fully qualified name instead.
        messageDigest.update("CircleCrop".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return "CircleCrop".hashCode();
    }
}
