/*
 * Bundles several unrelated helpers whose two untyped fields, first and second, are filled by the
 * chosen constructor and cast by each method to the types it expects, so calling a method on an
 * instance built for another use can throw ClassCastException. Uses include bitmap encoding, a
 * lazily created IO handler, building a RolloutVariant, EditText emoji support, reading image
 * orientation and relaying network results to a RequestListener.
 */
package app.cache.handler;

import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.HandlerThread;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import call.HttpCall;

import callback.RequestListener;

import client.Client;

import com.bumptech.glide.load.ImageHeaderParser;
import app.codec.Options;
import app.codec.ResourceEncoder;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.gms.internal.ads.fj_2;

import emoji.EmojiHelper;

import app.holder.MultiHolder;

import http.UrlConnectionResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

import network.Headers;
import network.NetworkCallback;
import network.NetworkResponse;

import reader.ReaderLauncher;

import resources.Styleable;

import response.HttpResponse;

import rollout.RolloutVariant;

import service.ServiceHolder;

public final class EncodeDecodeHelper implements NetworkCallback, ResourceEncoder {
    public Object first;
    public Object second;

    /**
     * Only types other than 2, 6 and 11 put a MultiHolder(0) in first for getIoHandler to read;
     * those three leave both fields null.
     */
    public EncodeDecodeHelper(int type) {
        if (type != 2) {
            if (type != 6) {
                if (type != 11) {
                    this.first = new MultiHolder(0);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * The first argument lands in second and the second in first, the reverse of the
     * three-argument constructor; encode reads the pool from first.
     */
    public EncodeDecodeHelper(Object cache, Object byteBufferEncoder) {
        this.second = cache;
        this.first = byteBufferEncoder;
    }

    /**
     * The int is ignored; it only selects this overload.
     */
    public EncodeDecodeHelper(Object decoder, Object encoder, int unusedNumber) {
        this.first = decoder;
        this.second = encoder;
    }

    public EncodeDecodeHelper(EditText view) {
        this.first = view;
        this.second = new EmojiHelper(view);
    }

    public EncodeDecodeHelper() {
    }

    public static EncodeDecodeHelper create() {
        return new EncodeDecodeHelper(new fj_2(),
                new fj_2());
    }

    @Override
    public final boolean encode(Object value, File file, Options options) {
        // value must be a Resource holding a BitmapDrawable; its Bitmap is rewrapped with the pool
        // from first, and the encoder in second returns the result.
        Resource valueResource = (Resource) value;
        com.bumptech.glide.load.resource.bitmap.BitmapResource bitmapResource = new com.bumptech.glide.load.resource.bitmap.BitmapResource(((BitmapDrawable) valueResource.get()).getBitmap(),
                (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.first);
        return ((ResourceEncoder) this.second).encode(bitmapResource, file, options);
    }

    /**
     * Caches the handler in second; the unlocked check skips locking once it is set, and the check
     * inside the class-wide lock keeps two racing callers from both creating one.
     */
    public final CleanupHandler getIoHandler() {
        if (((CleanupHandler) this.second) == null) {
            synchronized (EncodeDecodeHelper.class) {
                if (((CleanupHandler) this.second) == null) {
                    MultiHolder holder = (MultiHolder) this.first;
                    // poll does not block and gives null on an empty queue, which leads to a fresh
                    // thread.
                    CleanupHandler handler = (CleanupHandler) (BatchLogLoadedEvent) ((BlockingQueue) holder.target).poll();

                    if (handler != null) {
                        // A reused handler gets a new reference to null, so its later messages
                        // pass null to m0_2.u, not an earlier referent.
                        handler.pending = new WeakReference<>(null);
                        Thread thread = handler.thread;
                        if (thread != null) {
                            thread.setName("ssdk_io_handler");
                        }
                    } else {
                        // Started before the handler is built because the constructor reads the
                        // thread's looper, which a HandlerThread supplies only once running.
                        HandlerThread thread = new HandlerThread("ssdk_io_handler");
                        thread.start();
                        handler = new CleanupHandler(thread);
                    }

                    this.second = handler;
                }
            }
        }

        return (CleanupHandler) this.second;
    }

    public final RolloutVariant build() {
        // Null fields are named in order; with both null the message is "Missing required
        // properties: rolloutId variantId".
        String missingProperties = "";
        if (((String) this.first) == null) {
            missingProperties = missingProperties.concat(" rolloutId");
        }
        if (((String) this.second) == null) {
            missingProperties = missingProperties.concat(" variantId");
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        }
        return new RolloutVariant((String) this.first, (String) this.second);
    }

    public final KeyListener keyListenerFor(KeyListener KeyListener) {
        // NumberKeyListener instances pass through unchanged; every other listener, null included,
        // is wrapped by the impl.
        if ((KeyListener instanceof NumberKeyListener) == false) {
            return ((ReaderLauncher) ((EmojiHelper) this.second).impl).wrapKeyListener(KeyListener);
        }
        return KeyListener;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.second).getEncodeStrategy(options);
    }

    /**
     * The finally reset runs even when getOrientation throws, returning the stream in first to its
     * mark for the next reader.
     */
    public final int decode(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation((InputStream) this.first, (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.second);
        } finally {
            ((InputStream) this.first).reset();
        }
    }

    public final void applyEmojiAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean emojiCompatEnabled;
        TypedArray attributes = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, Styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            int attrIndex = Styleable.AppCompatTextView_emojiCompatEnabled;
            emojiCompatEnabled = attributes.hasValue(attrIndex) ? attributes.getBoolean(attrIndex, true) : true;
        } finally {
            // Recycled even if reading fails; only the plain boolean outlives it for setEnabled.
            attributes.recycle();
        }

        ((ReaderLauncher) ((EmojiHelper) this.second).impl).setEnabled(emojiCompatEnabled);
    }

    public final InputConnection onCreateInputConnection(InputConnection connection,
                                                         EditorInfo info) {
        EmojiHelper emojiHelper = (EmojiHelper) this.second;
        InputConnection wrapped;
        // A null connection yields null without calling the impl.
        if (connection == null) {
            emojiHelper.getClass();
            wrapped = null;
        } else {
            wrapped = ((ReaderLauncher) emojiHelper.impl).wrapInputConnection(connection, info);
        }
        return wrapped;
    }

    @Override
    public final void onLoadFailed(IOException exception) {
        // Dropped when no listener is set; second is reported as the failed call.
        RequestListener callback = (RequestListener) this.first;
        if (callback != null) {
            callback.onFailure((HttpCall) this.second, exception);
        }
    }

    @Override
    public final void onResponse(NetworkResponse response) {
        RequestListener callback = (RequestListener) this.first;
        if (callback != null) {
            HttpResponse httpResponse = null;
            IOException ioException = null;
            try {
                // Copied by index, so a repeated header name keeps only its last value.
                HashMap responseHeaders = new HashMap<>();
                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    responseHeaders.put(headers.name(i), headers.value(i));
                }
                httpResponse = new HttpResponse(response.code(),
                        response.message(),
                        ((UrlConnectionResponse) response).connection.getResponseMessage(),
                        responseHeaders,
                        response.body().bytes(),
                        0L,
                        0L);
            } catch (Throwable throwable) {
                // Anything thrown while building, such as the cast to UrlConnectionResponse or
                // reading the body, becomes an IOException and is reported as a failure.
                ioException = new IOException(throwable);
            }
            if (httpResponse == null) {
                callback.onFailure((HttpCall) this.second, ioException == null ? new IOException("Unexpected exception") : ioException);
            } else {
                callback.onResponse((HttpCall) this.second, httpResponse);
            }
        }
    }

    public final void fail() {
        ((Client) ((ServiceHolder) this.second).client).getClass();
        throw null;
    }
}
