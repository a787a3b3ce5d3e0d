/*
 * A Glide bitmap transformation that center-crops the image to the output size and repaints it
 * into a second bitmap through a BitmapShader. It draws first a rounded rectangle and then a plain
 * rectangle from y 100 to the bottom.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.billing.ToastUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounded Transformer.
 */

public final class RoundedTransformer extends BitmapTransformation {

    /**
     * The radius of the last instance built; each instance draws with its own radius.
     */
    public static float radius;

    /**
     * Corner radius in pixels, converted from the dp value given to the constructor.
     */
    private final float mRadius;

    public RoundedTransformer(final int radius) {
        mRadius = ToastUtils.dpToPx(radius);
        RoundedTransformer.radius = mRadius;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public final Bitmap transform(final BitmapPool pool, final Bitmap toTransform,
                                  final int outWidth, final int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap mShaderBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), config);
        // Falls back to a fresh bitmap of the cropped size when the pool returns null.
        if (mShaderBitmap == null) {
            mShaderBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        }

        Canvas canvas = new Canvas(mShaderBitmap);

        Paint paint = new Paint();
        // CLAMP matters only at the edges, since the shader bitmap and the drawn shapes share the
        // same size and origin.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        RectF rect2 = new RectF(0f, 100f, bitmap.getWidth(), bitmap.getHeight());
        // Pixels from y 100 down are painted square, so the bottom corners lose their rounding
        // whenever the cropped bitmap is taller than 100 plus the radius, while the top corners
        // keep theirs.
        canvas.drawRect(rect2, paint);

        return mShaderBitmap;
    }


}
