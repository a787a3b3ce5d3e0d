/*
 * A Glide bitmap transformation that paints the loaded image through CoverDrawable into a pooled
 * bitmap of the requested output size. The canvas is scaled by output size over source size, so
 * drawing done at the source's dimensions fills the output exactly.
 */
package graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import drawable.CoverDrawable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Cover Transformer.
 */

public final class CoverTransformer extends BitmapTransformation {

    public final Resources resources;

    public CoverTransformer(final Context context) {
        this.resources = context.getResources();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest holds only this fixed identifier, so every instance shares the same disk
        // cache entries.
        String id = "com.evbetor.app.graphics.CoverTransformer";
        messageDigest.update(id.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Bitmap transform(final BitmapPool pool, final Bitmap toTransform,
                                  final int outWidth, final int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        float w = (float) outWidth / width;
        float h = (float) outHeight / height;
        Canvas canvas = new Canvas(bitmap);
        // Example: a 200 by 300 source drawn into 100 by 150 scales both axes by 0.5; unequal
        // ratios stretch the image.
        canvas.scale(w, h);

        CoverDrawable placeHolder = new CoverDrawable(this.resources, toTransform);
        placeHolder.draw(canvas);
        return bitmap;
    }


}
