/*
 * Glide transformation that center-crops an image to the requested size, shrinks it to half that
 * size with the longer side capped at 100px, and blurs it with RenderScript's intrinsic blur. The
 * returned bitmap is therefore smaller than outWidth by outHeight. All instances compare equal and
 * share one hash and one disk cache key, so Glide treats any two as the same transformation. The
 * public context field must be set before transform runs, because it is dereferenced to create the
 * RenderScript instance.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class BlurTransformation extends CenterCrop {
    private static final String ID = "com.evbetor.app.widget.BlurTransformation";
    public Context context;

    @Override
    public boolean equals(Object o) {
        // Any BlurTransformation is equal to any other, whatever its context, which matches the
        // constant hashCode and cache key.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        super.updateDiskCacheKey(messageDigest);
        // Appending ID after the parent's key bytes keeps cached blurred results apart from plain
        // center-crop results.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Example: a 400x300 request gives 200x150; width is longer and over 100, so ratio 0.5
        // makes it 100x75.
        int width = (int) (outWidth * 0.5);
        int height = (int) (outHeight * 0.5);
        // Downscale so that the longer side is at most 100px before blurring
        if (width > height) {
            if (width > 100) {
                float ratio = 100.0F / (float) width;
                height = (int) (ratio * (float) height);
                width = 100;
            }
        } else if (height > 100) {
            float ratio = 100.0F / (float) height;
            width = (int) (ratio * (float) width);
            height = 100;
        }
        Bitmap blurred;
        Context applicationContext = context.getApplicationContext();
        RenderScript rs = RenderScript.create(applicationContext);
        // Filtering is off, so the downscale uses nearest-neighbour sampling; the blur then
        // smooths the result.
        Bitmap small = Bitmap.createScaledBitmap(cropped, width, height, false);
        // A separate output bitmap of the same size and config keeps the blur's input and output
        // allocations distinct.
        blurred = Bitmap.createBitmap(small);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, small);
        Allocation output = Allocation.createFromBitmap(rs, blurred);
        // ScriptIntrinsicBlur accepts radii only in the range above 0 up to 25.
        blur.setRadius(12);
        blur.setInput(input);
        blur.forEach(output);
        // The kernel writes into the allocation, so the pixels must be copied back into the
        // bitmap.
        output.copyTo(blurred);
        // A failure while destroying the context is swallowed, so the blurred bitmap is still
        // returned.
        try {
            rs.destroy();
        } catch (Exception e) {

        }
        return blurred;
    }

}
