// Stand-in for Glide's RequestOptions: options kept apart from a load and applied to it later.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions placeholderOf(int resourceId) {
        return new RequestOptions().placeholder(resourceId);
    }

    public static RequestOptions errorOf(int resourceId) {
        return new RequestOptions().error(resourceId);
    }

    public static RequestOptions overrideOf(int width, int height) {
        return new RequestOptions().override(width, height);
    }

    public static RequestOptions centerCropTransform() {
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions circleCropTransform() {
        return new RequestOptions().circleCrop();
    }

    @SuppressWarnings("unchecked")
    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions().transform(transformation);
    }
}
