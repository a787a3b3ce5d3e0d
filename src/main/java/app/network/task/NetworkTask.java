/*
 * Base class for network tasks that holds a cancel state, an attempt counter, the last reported
 * progress and the active connection, and counts every instance it constructs. execute performs
 * one synchronous HTTP request: it copies the task's headers, adds a Range header computed from
 * start and end, and returns a ResponseWrapper, or null if anything fails. updateProgress turns
 * byte counts into a percentage and reports it on the main thread only when the percentage grows.
 * State 0 means active and 1 means cancelled.
 */
package app.network.task;

import android.os.Handler;
import android.text.TextUtils;

import app.book.dao.DateFormatUtil;
import app.book.dao.RequestBuilder;
import app.cache.handler.EncodeDecodeHelper;
import app.callback.Dispatcher;
import app.http.client.HttpClient;
import app.http.client.HttpResponse;
import app.http.client.UrlParser;
import app.http.request.Request;
import handler.TaskHandler;
import app.network.task.error.CancelledException;
import app.text.StringHelper;
import app.ui.MainThread;
import com.elritix.data.comment.ResponseWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class NetworkTask implements Runnable {
    public static final AtomicLong instanceCounter = new AtomicLong();
    public final AtomicInteger attemptCount;
    public volatile Connection connection;
    public volatile RequestBody dispatcher;
    public final AtomicLong tasksByKey;
    public volatile String url;
    public final AtomicInteger state = new AtomicInteger(0);
    public int progress = -1;
    public volatile String method;
    public volatile List headers;

    /**
     * The constructor arguments are not used, and each instance bumps the shared instanceCounter.
     */
    public NetworkTask(DateFormatUtil cmd, Dispatcher callback) {
        this.attemptCount = new AtomicInteger();
        this.tasksByKey = new AtomicLong();
        instanceCounter.incrementAndGet();
    }

    public final ResponseWrapper execute(RequestItem req, int start, int end, String method) {
        TaskHandler networkService = new TaskHandler(3);
        ResponseWrapper response;
        EncodeDecodeHelper request = new EncodeDecodeHelper(2);
        HashMap<String, String> headers = new HashMap<>();
        request.first = req.url;
        "HEAD".equalsIgnoreCase(method);
        List headerList = this.headers;
        if (headerList != null && !headerList.isEmpty()) {
            // Headers managed by the connection itself are not forwarded
            for (Header h : (List<Header>) headerList) {
                // A caller-supplied Range header is dropped here too, so only the one computed
                // from start and end below is sent.
                if (!"Range".equalsIgnoreCase(h.key)
                        && !"Connection".equalsIgnoreCase(h.key)
                        && !"Proxy-Connection".equalsIgnoreCase(h.key)
                        && !"Host".equalsIgnoreCase(h.key)) {
                    headers.put(h.key, h.value);
                }
            }
        }
        Handler mainHandler = MainThread.handler;
        String rangeValue = null;
        // Examples: start 0 with end 99 gives bytes=0-99, start 100 with end 0 gives bytes=100-,
        // start -1 with end 500 gives the suffix form bytes=-500, and start 0 with end 0 sends no
        // Range header.
        if (start >= 0 && end > 0) {
            rangeValue = start + "-" + end;
        } else if (start > 0) {
            rangeValue = start + "-";
        } else if (start < 0 && end > 0) {
            rangeValue = StringHelper.concat("-", end);
        }
        String finalRange = (rangeValue != null ? "bytes=" + rangeValue : null);
        if (finalRange != null) headers.put("Range", finalRange);
        boolean shouldLog = ReaderViewModel.debug;
        TaskManager.getInstance();
        TaskImpl.getInstance();
        request.second = headers;
        RequestBuilder playReq = new RequestBuilder(1);
        try {
            final Map<String, String> finalHeaders = (Map<String, String>) request.second;
            if (finalHeaders != null) {
                for (Map.Entry<String, String> entry : finalHeaders.entrySet()) {
                    String key = entry.getKey();
                    // Empty header names are skipped, and null values are sent as empty strings.
                    if (TextUtils.isEmpty(key)) continue;
                    String value = entry.getValue();
                    if (value == null) value = "";
                    playReq.addHeader(key, value);
                }
            }
            playReq.url = UrlParser.parse((String) request.first);
            playReq.get();
            Request httpRequest = new Request(playReq);
            HttpClient volleyImpl = (HttpClient) networkService.target;
            HttpResponse playResp = volleyImpl.newCall(httpRequest).execute();
            com.facebook.appevents.n_2.g("NetworkSoureVolleyImpl", "response code = ", playResp.code());
            response = new ResponseWrapper(playResp, request);
        } catch (Throwable th) {
            th.printStackTrace();
            response = null;
        }
        return response;

    }

    public final void throwIfCancelled() throws CancelledException {
        if (isCancelled()) {
            throw new CancelledException();
        }
    }

    public final void updateProgress(int total, int current) {
        // A non-positive total is rejected before the division, so a zero-length body never
        // reports progress.
        if (total <= 0 || current < 0) {
            return;
        }
        int cfg = ReaderViewModel.progressMode;
        int code = getResponseCode();
        // Progress is reported only when progressMode is 1, or when it is 2 and the connection
        // type is 1.
        boolean useFull = cfg == 1 || (cfg == 2 && code == 1);
        if (!useFull) {
            return;
        }
        // For example, current 250 of total 1000 gives 25, and a current beyond total is clamped
        // to 100.
        int pct = (int) ((float) current / total * 100f);
        if (pct > 100) pct = 100;
        // Only report when the percentage actually advances
        synchronized (this) {
            // Checking and storing under the lock keeps two threads from both reporting the same
            // or an older percentage.
            if (pct <= this.progress) return;
            this.progress = pct;
        }
        Runnable reportTask = new ProgressRunnable(this, 0);
        if (MainThread.isMainThread()) {
            reportTask.run();
        } else {
            MainThread.handler.post(reportTask);
        }
    }

    public void cancel() {
        // compareAndSet moves only an active task to cancelled and leaves any other state
        // unchanged.
        state.compareAndSet(0, 1);
    }

    public final int getResponseCode() {
        // Without a connection the code is 0, which isSuccess treats as not successful.
        return connection != null ? ((ConnectionInfo) connection.info).type : 0;
    }

    public final boolean isCancelled() {
        return state.get() == 1;
    }

    public final boolean isSuccess() {
        return getResponseCode() == 1;
    }
}
