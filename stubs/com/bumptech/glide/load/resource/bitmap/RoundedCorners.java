// Stand-in for Glide's RoundedCorners transformation: the image drawn with its corners rounded to the given radius.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class RoundedCorners extends BitmapTransformation {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        if (roundingRadius <= 0) {
            throw new IllegalArgumentException("roundingRadius must be greater than 0.");
        }
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());
        new Canvas(result).drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Digests the class name and the radius as text, unlike Glide, which digests its own ID
        // bytes and then the radius as four bytes.
        messageDigest.update(("RoundedCorners" + roundingRadius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners && ((RoundedCorners) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return ("RoundedCorners" + roundingRadius).hashCode();
    }
}
