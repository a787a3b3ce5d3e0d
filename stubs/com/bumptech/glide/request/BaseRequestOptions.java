// Stand-in for Glide's BaseRequestOptions: placeholder, error, size and transformations of a load.
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    int placeholderId;
    Drawable placeholderDrawable;
    int errorId;
    Drawable errorDrawable;
    int fallbackId;
    Drawable fallbackDrawable;
    int overrideWidth = -1;
    int overrideHeight = -1;
    boolean animate = true;
    boolean skipMemoryCache;
    DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    List<Transformation<Bitmap>> transformations = new ArrayList<>();
    Map<Option<?>, Object> options = new HashMap<>();

    private T self() {
        return (T) this;
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return self();
    }

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return self();
    }

    public T error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return self();
    }

    public T error(Drawable drawable) {
        errorDrawable = drawable;
        errorId = 0;
        return self();
    }

    public T fallback(int resourceId) {
        fallbackId = resourceId;
        fallbackDrawable = null;
        return self();
    }

    public T fallback(Drawable drawable) {
        fallbackDrawable = drawable;
        fallbackId = 0;
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    public T override(int size) {
        return override(size, size);
    }

    /** Recorded only: the stand-in keeps no memory cache. */
    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return self();
    }

    /** Recorded only: the stand-in keeps no disk cache. */
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return self();
    }

    /**
     * This only sets a flag that SingleRequest never reads; in Glide this option turns off GIF
     * animation instead.
     */
    public T dontAnimate() {
        animate = false;
        return self();
    }

    public T centerCrop() {
        return transform(new CenterCrop());
    }

    public T circleCrop() {
        return transform(new CircleCrop());
    }

    /** Replaces the transformations with the given ones, applied in order. */
    @SafeVarargs
    public final T transform(Transformation<Bitmap>... list) {
        // The list is cleared first, so a call with no arguments removes every transformation,
        // whereas Glide leaves the options unchanged when given none.
        transformations.clear();
        transformations.addAll(Arrays.asList(list));
        return self();
    }

    public <Y> T set(Option<Y> option, Y value) {
        options.put(option, value);
        return self();
    }

    /** Takes every value that the other options set. */
    public T apply(BaseRequestOptions<?> o) {
        if (o.placeholderId != 0 || o.placeholderDrawable != null) {
            placeholderId = o.placeholderId;
            placeholderDrawable = o.placeholderDrawable;
        }
        if (o.errorId != 0 || o.errorDrawable != null) {
            errorId = o.errorId;
            errorDrawable = o.errorDrawable;
        }
        if (o.fallbackId != 0 || o.fallbackDrawable != null) {
            fallbackId = o.fallbackId;
            fallbackDrawable = o.fallbackDrawable;
        }
        // An override is copied only when both values are positive, so
        // override(Target.SIZE_ORIGINAL) in o is dropped here, though Glide would carry it over.
        if (o.overrideWidth > 0 && o.overrideHeight > 0) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        if (!o.animate) {
            animate = false;
        }
        options.putAll(o.options);
        if (!o.transformations.isEmpty()) {
            transformations.clear();
            transformations.addAll(o.transformations);
        }
        return self();
    }

    @Override
    public T clone() {
        try {
            BaseRequestOptions<?> copy = (BaseRequestOptions<?>) super.clone();
            copy.transformations = new ArrayList<>(transformations);
            copy.options = new HashMap<>(options);
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    static Drawable drawable(Context context, Drawable drawable, int id) {
        if (drawable != null) {
            return drawable;
        }
        if (id == 0 || context == null) {
            return null;
        }
        try {
            return context.getDrawable(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Drawable getPlaceholderDrawable(Context context) {
        return drawable(context, placeholderDrawable, placeholderId);
    }

    public Drawable getErrorDrawable(Context context) {
        return drawable(context, errorDrawable, errorId);
    }

    public Drawable getFallbackDrawable(Context context) {
        return drawable(context, fallbackDrawable, fallbackId);
    }
}
