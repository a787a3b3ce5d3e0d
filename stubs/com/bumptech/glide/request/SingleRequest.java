// Stand-in for Glide's SingleRequest: loads one image (resource, file, content, bitmap or http(s) address) into a
// target once its size is known; an http(s) address is fetched off the main thread and handed back on it.
package com.bumptech.glide.request;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleRequest<R> implements SizeReadyCallback {
    private static final ExecutorService SOURCE = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    // the latest request of each view: a web load that lands after a newer request or a clear of its view is dropped
    private static final Map<View, SingleRequest<?>> LATEST = Collections.synchronizedMap(new WeakHashMap<>());
    private final Context context;
    private final Object model;
    private final Class<R> transcodeClass;
    private final BaseRequestOptions<?> options;
    private final List<RequestListener<R>> listeners;
    private final Target<R> target;
    private boolean started;

    public SingleRequest(Context context, Object model, Class<R> transcodeClass, BaseRequestOptions<?> options,
                         List<RequestListener<R>> listeners, Target<R> target) {
        this.context = context;
        this.model = model;
        this.transcodeClass = transcodeClass;
        this.options = options;
        this.listeners = listeners;
        this.target = target;
    }

    public void begin() {
        if (target instanceof ImageViewTarget) {
            LATEST.put(((ImageViewTarget<?>) target).getView(), this);
        }
        if (model == null) {
            Drawable fallback = options.getFallbackDrawable(context);
            // Only fallback and then error are tried here; Glide also falls back to the
            // placeholder when both are missing, while here a null result blanks the target.
            fail(new GlideException("Received null model"), fallback != null ? fallback : options.getErrorDrawable(context));
            return;
        }
        target.onLoadStarted(options.getPlaceholderDrawable(context));
        if (options.overrideWidth > 0 && options.overrideHeight > 0) {
            onSizeReady(options.overrideWidth, options.overrideHeight);
        } else {
            target.getSize(this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        if (started) {
            return;
        }
        started = true;
        target.removeCallback(this);
        if (isRemote(model)) {
            Handler main = new Handler(Looper.getMainLooper());
            SOURCE.execute(() -> {
                Object loaded;
                try {
                    loaded = decode(width, height);
                } catch (Exception e) {
                    main.post(() -> {
                        if (isCurrent()) fail(new GlideException("Failed to load " + model, e), options.getErrorDrawable(context));
                    });
                    return;
                }
                main.post(() -> {
                    if (isCurrent()) deliver(loaded, DataSource.REMOTE);
                });
            });
            return;
        }
        // Only http(s) models leave the calling thread; every other model is decoded and delivered
        // synchronously inside begin or getSize, whereas Glide always decodes on background
        // threads.
        Object loaded;
        try {
            loaded = decode(width, height);
        } catch (Exception e) {
            fail(new GlideException("Failed to load " + model, e), options.getErrorDrawable(context));
            return;
        }
        deliver(loaded, DataSource.LOCAL);
    }

    private boolean isCurrent() {
        return !(target instanceof ImageViewTarget) || LATEST.get(((ImageViewTarget<?>) target).getView()) == this;
    }

    /** Forgets the view's request, so a load still running for it is dropped. */
    public static void clear(View view) {
        LATEST.remove(view);
    }

    private void deliver(Object loaded, DataSource dataSource) {
        if (loaded == null) {
            fail(new GlideException("Failed to load " + model), options.getErrorDrawable(context));
            return;
        }
        R resource = transcodeClass.cast(loaded);
        // Here and in fail, the loop stops at the first listener that answers true, so later
        // listeners are never told; Glide calls every listener and skips the target if any of them
        // answered true.
        for (RequestListener<R> listener : listeners) {
            if (listener.onResourceReady(resource, model, target, dataSource)) {
                return;
            }
        }
        // The transition is null, so no cross-fade runs; Glide passes a Transition object here
        // even when no animation is set.
        target.onResourceReady(resource, null);
    }

    private void fail(GlideException e, Drawable errorDrawable) {
        for (RequestListener<R> listener : listeners) {
            if (listener.onLoadFailed(e, target)) {
                return;
            }
        }
        target.onLoadFailed(errorDrawable);
    }

    private static boolean isRemote(Object model) {
        String text = model instanceof Uri || model instanceof String ? model.toString() : "";
        return text.startsWith("http://") || text.startsWith("https://");
    }

    /** Decodes the model, applies the transformations and answers a Bitmap or Drawable as asked. */
    private Object decode(int width, int height) throws Exception {
        // Sources are decoded at their full size and resized only by transformations; Glide
        // downsamples them toward the requested width and height.
        Bitmap bitmap = null;
        Drawable drawable = null;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Drawable) {
            drawable = (Drawable) model;
        } else if (model instanceof Integer) {
            drawable = context.getDrawable((Integer) model);
        } else if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (model instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) model).getAbsolutePath());
        } else if (model instanceof Uri) {
            bitmap = decodeUri((Uri) model);
        } else if (model instanceof String) {
            String text = (String) model;
            if (text.startsWith("/")) {
                bitmap = BitmapFactory.decodeFile(text);
            } else if (text.contains("://")) {
                bitmap = decodeUri(Uri.parse(text));
            }
        }
        if (bitmap == null && drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        List<Transformation<Bitmap>> transformations = options.transformations;
        boolean wantBitmap = transcodeClass == Bitmap.class;
        if (bitmap == null && drawable != null && (wantBitmap || !transformations.isEmpty())) {
            bitmap = draw(drawable, width, height);
        }
        if (bitmap != null) {
            int[] size = {width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight()};
            for (Transformation<Bitmap> transformation : transformations) {
                if (transformation instanceof BitmapTransformation) {
                    bitmap = ((BitmapTransformation) transformation).transform(new BitmapPoolAdapter(), bitmap, size);
                }
            }
            return wantBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        }
        return wantBitmap ? null : drawable;
    }

    private Bitmap decodeUri(Uri uri) throws Exception {
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new HttpException(connection.getResponseMessage(), connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                connection.disconnect();
            }
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        return null;
    }

    private static Bitmap draw(Drawable drawable, int width, int height) {
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
