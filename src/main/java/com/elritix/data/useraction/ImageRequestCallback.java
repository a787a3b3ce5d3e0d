package com.elritix.data.useraction;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.j0_2;
import androidx.appcompat.widget.j_2;
import androidx.core.util.c_2;
import androidx.core.view.c0_2;
import androidx.core.view.h1_2;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import codec.BatchLogEvent;
import app.codec.ImageHeaderParser;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.google.android.gms.internal.ads.id1;
import com.google.android.gms.internal.measurement.n_2;
import com.google.firebase.messaging.r_2;

import app.book.dao.BookDaoImpl;

import hashing.DigestHolder;

import imageconfig.ResultType;
import imageconfig.ThreadMode;

import imageloader.ImageResult;
import imageloader.LoadCallback;

import imagerequest.DefaultImageResult;
import imagerequest.ImageRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import pool.ObjectPools;

import util.HexUtil;
import util.MemoryCache;

/**
 * listener and request hold different types depending on the constructor. Each method casts them
 * to what its own constructor stored, so a method called on an instance built another way throws
 * ClassCastException.
 */
public final class ImageRequestCallback implements c0_2, LoadCallback, com.google.android.gms.internal.measurement.c0_2 {
    public Object listener;
    public Object request;

    public ImageRequestCallback(Object listener, Object request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void onLogMessage(int code, String message, Throwable throwable) {
        Object obj = this.request;
        // With ThreadMode.MAIN the message is posted to the request's handler. Otherwise it is
        // delivered on the calling thread, and a null listener drops it.
        if (((ImageRequest) obj).threadMode == ThreadMode.MAIN) {
            ((ImageRequest) obj).handler.post(new j0_2(this, code, message, throwable));
        } else {
            LoadCallback callback = (LoadCallback) this.listener;
            if (callback != null) {
                callback.onLogMessage(code, message, throwable);
            }
        }
    }

    public ImageRequestCallback(Object request, LoadCallback listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final r_2 b(n_2 payload) {
        ((r_2) this.listener).h((String) this.request, payload);
        return (r_2) this.listener;
    }

    public final com.google.android.gms.common.api.d_2 buildApiClient() {
        // Missing parts get defaults: a new id1 built with 17, and the main looper.
        if (((id1) this.listener) == null) {
            this.listener = new id1(17);
        }
        if (((Looper) this.request) == null) {
            this.request = Looper.getMainLooper();
        }
        return new com.google.android.gms.common.api.d_2((id1) this.listener, (Looper) this.request);
    }

    /**
     * The lookup and the insert lock the cache separately. Two threads can then both compute the
     * same digest; the work repeats but the result is the same.
     */
    public final String computeDigest(BatchLogEvent batchLogEvent) {
        String str;
        synchronized (((MemoryCache) this.listener)) {
            str = (String) ((MemoryCache) this.listener).get(batchLogEvent);
        }
        if (str == null) {
            Object obj = ((c_2) this.request).g();
            kotlinx.coroutines.c0_2.k(obj);
            DigestHolder digestHolder = (DigestHolder) obj;
            try {
                batchLogEvent.updateDigest(digestHolder.messageDigest);
                byte[] digest = digestHolder.messageDigest.digest();
                char[] hexChars = HexUtil.DIGEST_CHARS;
                // hex-encode the digest into the shared buffer
                synchronized (hexChars) {
                    for (int i = 0; i < digest.length; i++) {
                        byte value = digest[i];
                        int index = i * 2;
                        char[] hexDigits = HexUtil.HEX_DIGITS;
                        // The & 255 stops negative bytes from sign-extending before the shift. For
                        // example, byte 0xA7 takes HEX_DIGITS[10] and then HEX_DIGITS[7].
                        hexChars[index] = hexDigits[(value & 255) >>> 4];
                        hexChars[index + 1] = hexDigits[value & 15];
                    }
                    str = new String(hexChars);
                }
            } finally {
                ((c_2) this.request).b(digestHolder);
            }
        }
        // A cache hit is stored again too.
        synchronized (((MemoryCache) this.listener)) {
            ((MemoryCache) this.listener).put(batchLogEvent, str);
        }
        return str;
    }

    public final ImageHeaderParser$ImageType decodeImageType(ImageHeaderParser imageHeaderParser) throws IOException {
        x_2 stream = null;
        ImageHeaderParser$ImageType type;
        try {
            stream = new x_2(new FileInputStream(((com.bumptech.glide.load.data.n_2) this.listener).a().getFileDescriptor()), (ArrayPool) this.request);
            type = imageHeaderParser.getType(stream);
        } catch (Throwable th) {
            // The stream is null if its construction threw, so b() runs only on a stream that was
            // built.
            if (stream != null) {
                stream.b();
            }
            ((com.bumptech.glide.load.data.n_2) this.listener).a();
            throw th;
        }
        stream.b();
        ((com.bumptech.glide.load.data.n_2) this.listener).a();
        return type;
    }

    public ImageRequestCallback() {
    }

    public ImageRequestCallback(int mode) {
        super();
        // Mode 6 sets up a map and a counter starting at 0. Every other mode sets up a MemoryCache
        // built with 1000 and a pool created with 10.
        if (mode != 6) {
            this.listener = new MemoryCache(1000L);
            this.request = ObjectPools.create(10, new BookDaoImpl(this, 11));
            return;
        }
        this.listener = new ConcurrentHashMap<>();
        this.request = new AtomicInteger(0);
    }

    @Override
    public final void onResourceReady(ImageResult result) {
        Bitmap processed;
        ImageView imageView = (ImageView) ((ImageRequest) this.request).imageViewRef.get();
        // RAW results are never put into the view, and a collected view is skipped.
        if (imageView != null && ((ImageRequest) this.request).resultType != ResultType.RAW) {
            // only show the bitmap if the view is still tagged with this request
            Object tag = imageView.getTag(1094453505);
            // A null tag or a tag for another request leaves the view as it is.
            if (tag != null && tag.equals(((ImageRequest) this.request).tagKey)) {
                Object obj = ((DefaultImageResult) result).data;
                if (obj instanceof Bitmap) {
                    ((ImageRequest) this.request).handler.post(new j_2(imageView, (Bitmap) obj));
                }
            }
        }
        try {
            // Processing runs after the display post is queued, so the view gets the unprocessed
            // bitmap. If the processor throws or returns null, data is left unchanged. Otherwise
            // original keeps the old value.
            if (((ImageRequest) this.request).bitmapProcessor != null && (((DefaultImageResult) result).data instanceof Bitmap) && (processed = ((ImageRequest) this.request).bitmapProcessor.process((Bitmap) ((DefaultImageResult) result).data)) != null) {
                ((DefaultImageResult) result).original = ((DefaultImageResult) result).data;
                ((DefaultImageResult) result).data = processed;
            }
        } catch (Throwable ignored) {
        }
        Object obj2 = this.request;
        if (((ImageRequest) obj2).threadMode == ThreadMode.MAIN) {
            ((ImageRequest) obj2).handler.postAtFrontOfQueue(new j_2(this, 24, result));
            return;
        }
        LoadCallback callback = (LoadCallback) this.listener;
        if (callback != null) {
            callback.onResourceReady(result);
        }
    }

    @Override
    public final WindowInsetsCompat h(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = h1_2.i(view, insets);
        // In this case no child is consulted and the rect is left unchanged.
        if (applied.a.m()) {
            return applied;
        }
        Rect rect = (Rect) this.listener;
        rect.left = applied.b();
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        // Each side ends at the smallest value among the parent result and every child's result.
        // For example, a parent left of 24 with children at 24 and 0 gives 0.
        int childCount = ((ViewPager) this.request).getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = h1_2.b(((ViewPager) this.request).getChildAt(i), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }
}
