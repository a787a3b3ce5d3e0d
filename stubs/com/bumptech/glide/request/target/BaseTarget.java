// Stand-in for Glide's BaseTarget: a Target whose callbacks do nothing until overridden.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget<Z> implements Target<Z> {
    @Override
    public void onLoadStarted(Drawable placeholder) {}

    @Override
    public void onLoadFailed(Drawable errorDrawable) {}

    @Override
    public void onLoadCleared(Drawable placeholder) {}

    @Override
    public void removeCallback(SizeReadyCallback cb) {}
}
