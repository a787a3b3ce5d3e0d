/*
 * Ends a request with a result: it builds an ImageResult from the result object and request fields
 * and passes it to the callback of every request waiting on the same key. When no in-flight list
 * exists, only this request is served.
 */
package app.imageaction;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.elritix.data.useraction.ImageRequestCallback;

import http.HttpResponseImpl;
import net.HttpResponse;
import request.ImageRequest;
import request.ImageResult;

public final class SuccessAction extends BaseImageAction {
    public final Object result;
    public final HttpResponse response;

    public SuccessAction(Object result, HttpResponse httpResponse, boolean flag) {
        this.result = result;
        this.response = httpResponse;
    }

    @Override
    public String getTag() {
        return "success";
    }

    /**
     * Does nothing for a request that has no callback.
     */
    public final void deliver(ImageRequest request) {
        ImageRequestCallback callback = request.callback;
        if (callback != null) {
            ImageResult imageResult = new ImageResult();
            // extra is taken from the HTTP response and is null for results served from a cache.
            imageResult.extra = this.response != null ? ((HttpResponseImpl) this.response).extra : null;
            imageResult.data = this.result;
            imageResult.url = request.url;
            imageResult.cached = request.cached;
            imageResult.id = request.id;
            callback.onResourceReady(imageResult);
        }
    }

    @Override
    public void complete(ImageRequest request) {
        String key = request.getKey();
        ConcurrentHashMap concurrentHashMap = request.engine.inFlight;
        List list = (List) concurrentHashMap.get(key);
        // Without an in-flight entry there are no grouped duplicates, so only the given request is
        // served.
        if (list == null) {
            deliver(request);
            return;
        }
        // Every waiting request gets its own ImageResult under the list lock; the list is then
        // cleared and the key removed, so the next request for the key starts again.
        synchronized (list) {
            for (ImageRequest request2 : (List<ImageRequest>) list) {
                deliver(request2);
            }
            list.clear();
            concurrentHashMap.remove(key);
        }
    }
}
