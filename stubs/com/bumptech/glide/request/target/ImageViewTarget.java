// Stand-in for Glide's ImageViewTarget: shows the placeholder, result or error drawable in an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.transition.Transition;

public class ImageViewTarget<Z> extends BaseTarget<Z> {
    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }

    /** Answers the laid-out size of the view, or the resource's own size before layout. */
    @Override
    public void getSize(SizeReadyCallback cb) {
        int width = view.getWidth() > 0 ? view.getWidth() : SIZE_ORIGINAL;
        int height = view.getHeight() > 0 ? view.getHeight() : SIZE_ORIGINAL;
        cb.onSizeReady(width, height);
    }
}
