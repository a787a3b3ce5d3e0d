package app.network.task;

import java.util.List;

/**
 * Mutable holder of request settings. RetryTask's constructor reads every field and takes timeout
 * as its maxRetries.
 */
public final class RequestConfig {
    public String url;
    public String method;
    public List headers;
    public TaskListener listener;
    public Object tag;
    public int timeout;
    public RequestBody body;
    public Connection connection;

    public final RetryTask build() {
        throw new IllegalArgumentException();
    }
}
