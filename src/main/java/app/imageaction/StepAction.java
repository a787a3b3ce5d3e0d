/*
 * Runs one stage of the image-loading pipeline, chosen by stage, and schedules the next action on
 * the request. The usual order is key generation (0), duplicate check (3), cache policy (1), then
 * memory (4), raw (6) and disk (2) lookups, falling through to the network (5). A cache hit
 * schedules a RawBytesAction or SuccessAction. A network 200 schedules a RawBytesAction and
 * submits a decode task, and any other outcome becomes an ErrorAction.
 */
package app.imageaction;

import android.text.TextUtils;
import android.widget.ImageView;

import sdk.image.loader.core.model.ResultType;

import java.lang.ref.Reference;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import book.BookDetailNavigator;
import cache.CachePolicy;
import http.HttpRequest;
import http.HttpResponseImpl;
import http.ResponseHeaders;
import net.HttpClient;
import net.HttpResponse;
import reader.ReaderLauncher;
import request.EngineConfig;
import request.ImageRequest;
import request.RequestEngine;
import task.DecodeRunnable;
import util.Hashing;
import app.wire.TypedAdapter;

public final class StepAction extends BaseImageAction {

    /**
     * Any value other than 0 to 5 selects the raw-cache stage, in both getTag and complete.
     */
    public final int stage;

    public StepAction(int type) {
        this.stage = type;
    }

    @Override
    public String getTag() {
        switch (stage) {
            case 0:
                return "generate_key";
            case 1:
                return "cache_policy";
            case 2:
                return "disk_cache";
            case 3:
                return "check_duplicate";
            case 4:
                return "memory_cache";
            case 5:
                return "net_request";
            default:
                return "raw_cache";
        }
    }

    @Override
    public void complete(ImageRequest request) {
        RequestEngine engine;
        String key;
        switch (stage) {
            case 0:
                // Keys are only computed when no cacheKey is set; a preset cacheKey leaves diskKey
                // as it was.
                if (TextUtils.isEmpty(request.cacheKey)) {
                    engine = request.engine;
                    // The key cache is created lazily from the engine config, or as a new
                    // TypedAdapter(6, 0) when none is configured.
                    if (engine.keyCache == null) {
                        TypedAdapter configuredCache = engine.config.keyCache;
                        engine.keyCache = configuredCache == null ? new TypedAdapter(6, 0) : configuredCache;
                    }
                    TypedAdapter keyCache = engine.keyCache;
                    String url = request.url;
                    // For url "u", width 100, height 50 and CENTER_CROP this gives
                    // "u#width=100#height=50#scaletype=CENTER_CROP"; a null scale type is appended
                    // as "null".
                    String fullKey = new StringBuilder(url).append("#width=").append(request.width).append("#height=").append(request.height).append("#scaletype=").append(request.scaleType).toString();
                    // The lookup and insert share one lock on the WeakHashMap, which is not
                    // thread-safe, so each string is hashed once and then reused.
                    synchronized (keyCache.delegate) {
                        key = (String) ((WeakHashMap) keyCache.delegate).get(fullKey);
                        if (key == null) {
                            key = Hashing.hash(fullKey);
                            ((WeakHashMap) keyCache.delegate).put(fullKey, key);
                        }
                    }
                    // The target view is tagged with the key only while the weak reference still
                    // holds it.
                    Reference target = request.target;
                    if (target != null && target.get() != null) {
                        ((ImageView) target.get()).setTag(1094453505, key);
                    }
                    request.cacheKey = key;
                    // The disk key hashes the url alone, so all sizes and scale types of one image
                    // share the same stored bytes, while the memory key differs for each size.
                    synchronized (keyCache.delegate) {
                        key = (String) ((WeakHashMap) keyCache.delegate).get(url);
                        if (key == null) {
                            key = Hashing.hash(url);
                            ((WeakHashMap) keyCache.delegate).put(url, key);
                        }
                    }
                    request.diskKey = key;
                }
                request.schedule(new StepAction(3));
                return;
            case 1:
                // With no policy, both caches are skipped and the request goes straight to the
                // network. Otherwise memory is tried before disk.
                if (request.policy == null) {
                    request.schedule(new StepAction(5));
                    return;
                } else if (request.policy.memory) {
                    request.schedule(new StepAction(4));
                    return;
                } else if (request.policy.disk) {
                    request.schedule(new StepAction(2));
                    return;
                } else {
                    request.schedule(new StepAction(5));
                    return;
                }
            case 2: {
                // The disk lookup uses diskKey. A hit is passed on with a null response, which
                // marks the bytes as cached, and is also copied into the raw cache.
                key = request.diskKey;
                engine = request.engine;
                CachePolicy policy = request.policy;
                byte[] bytes = (byte[]) engine.byteCache(policy).get(key);
                if (bytes != null) {
                    request.schedule(new RawBytesAction(bytes, null));
                    engine.rawCache(policy).put(key, bytes);
                    return;
                }
                request.schedule(new StepAction(5));
                return;
            }
            case 3: {
                // The list is fetched or created while holding the map's lock, so two requests for
                // one key cannot create separate lists.
                List list;
                key = request.getKey();
                ConcurrentHashMap concurrentHashMap = request.engine.inFlight;
                synchronized (concurrentHashMap) {
                    list = (List) concurrentHashMap.get(key);
                    if (list == null) {
                        list = new LinkedList();
                        concurrentHashMap.put(key, list);
                    }
                }
                synchronized (list) {
                    list.add(request);
                    concurrentHashMap.put(key, list);
                    // Only the first request for a key moves on to the cache policy stage. Later
                    // duplicates just wait in the list until a SuccessAction or ErrorAction
                    // notifies them all.
                    if (list.size() > 1) {
                        return;
                    }
                    request.schedule(new StepAction(1));
                    return;
                }
            }
            case 4: {
                Object cached = null;
                // The memory cache holds bitmaps, so it is read only for BITMAP or AUTO requests;
                // other types always miss and go on to the raw cache stage.
                if (request.type == ResultType.BITMAP || request.type == ResultType.AUTO) {
                    cached = request.engine.bitmapCache(request.policy).get(request.cacheKey);
                }
                if (cached == null) {
                    request.schedule(new StepAction(6));
                    return;
                } else {
                    request.schedule(new SuccessAction(cached, null, false));
                    return;
                }
            }
            case 5: {
                engine = request.engine;
                EngineConfig engineConfig = engine.config;
                // The HTTP client is created lazily from the config, or as a new
                // BookDetailNavigator(20) when none is configured.
                if (engine.httpClient == null) {
                    HttpClient configuredClient = engineConfig.httpClient;
                    engine.httpClient = configuredClient == null ? new BookDetailNavigator(20) : configuredClient;
                }
                HttpClient httpClient = engine.httpClient;
                // cached is set to false here because the result will come from the network;
                // SuccessAction passes this flag on in the ImageResult.
                request.cached = false;
                try {
                    String url = request.url;
                    boolean cacheable = request.cacheable;
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.url = url;
                    httpRequest.skipCache = false;
                    httpRequest.cacheable = cacheable;
                    HttpResponse httpResponse = httpClient.execute(httpRequest);
                    int i = ((HttpResponseImpl) httpResponse).status;
                    ResponseHeaders responseHeaders = ((HttpResponseImpl) httpResponse).headers;
                    // On status 200, the body bytes are scheduled as raw bytes along with the
                    // response, and a DecodeRunnable for the same bytes is submitted to the
                    // engine's executor.
                    if (((HttpResponseImpl) httpResponse).status == 200) {
                        byte[] bArr = (byte[]) ((HttpResponseImpl) httpResponse).body;
                        request.schedule(new RawBytesAction(bArr, httpResponse));
                        engine.executor().submit(new DecodeRunnable(request, engine, bArr));
                        return;
                    }
                    if (engine.readerLauncher == null) {
                        ReaderLauncher readerLauncher = engineConfig.readerLauncher;
                        engine.readerLauncher = readerLauncher == null ? new ReaderLauncher() : readerLauncher;
                    }
                    String.valueOf(httpResponse);
                    Object body = ((HttpResponseImpl) httpResponse).body;
                    // The body is passed as the cause only when it is a Throwable. The HTTP status
                    // becomes the error code, so a 404 produces ErrorAction(404, message, cause).
                    Throwable cause = body instanceof Throwable ? (Throwable) body : null;
                    request.schedule(new ErrorAction(i, ((HttpResponseImpl) httpResponse).message, cause));
                    return;
                } catch (Throwable localThrowable) {
                    request.schedule(new ErrorAction(1004, "net request failed!", localThrowable));
                    return;
                }
            }
            default: {
                // The raw cache is read by diskKey. A hit is passed on with a null response, and a
                // miss falls through to the disk stage.
                byte[] bytes = (byte[]) request.engine.rawCache(request.policy).get(request.diskKey);
                if (bytes == null) {
                    request.schedule(new StepAction(2));
                    return;
                } else {
                    request.schedule(new RawBytesAction(bytes, null));
                    return;
                }
            }
        }
    }
}
