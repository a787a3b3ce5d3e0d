/*
 * Ends a request with a failure: it records an ImageError on the request and sends the code,
 * message and cause to the callback of every request waiting on the same key. When no in-flight
 * list exists for the key, only this request's callback is told.
 */
package app.imageaction;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.elritix.data.useraction.ImageRequestCallback;

import request.ImageRequest;
import resources.ImageError;

public final class ErrorAction extends BaseImageAction {

    public final int code;
    public final String message;
    public final Throwable cause;

    public ErrorAction(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.cause = throwable;
    }

    @Override
    public String getTag() {
        return "failed";
    }

    @Override
    public void complete(ImageRequest request) {
        int code = this.code;
        String message = this.message;
        Throwable cause = this.cause;
        ImageError error = new ImageError();
        error.code = code;
        error.message = message;
        error.cause = cause;
        request.error = error;

        // The in-flight map is keyed by the same getKey value that the duplicate-check stage uses
        // to group requests.
        String key = request.getKey();
        ConcurrentHashMap concurrentHashMap = request.engine.inFlight;
        List list = (List) concurrentHashMap.get(key);
        if (list == null) {
            ImageRequestCallback callback = request.callback;
            if (callback != null) {
                callback.onLogMessage(code, message, cause);
            }
            return;
        }
        // All duplicates are notified under the list lock, then the list is cleared and the key
        // removed, so a later request for the key starts a new fetch.
        synchronized (list) {
            for (ImageRequest request2 : (List<ImageRequest>) list) {
                ImageRequestCallback callback = request2.callback;
                if (callback != null) {
                    callback.onLogMessage(code, message, cause);
                }
            }
            list.clear();
            concurrentHashMap.remove(key);
        }
    }
}
