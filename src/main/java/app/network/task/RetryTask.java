/*
 * Network task that runs the request items from its RequestBody in turn through performRequest and
 * stops at the first item that succeeds. A retryable or I/O failure moves on to the next item and
 * records the URL in a shared list. A NetworkError or ParseError is stored on the task and ends
 * the loop.
 */
package app.network.task;

import app.network.task.error.CancelledException;
import app.network.task.error.ParseError;
import app.network.task.error.RetryableException;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class RetryTask extends NetworkTask {
    public final int maxRetries;
    public final RetryTask self;
    public final TaskListener listener;
    public final Object tag;
    public volatile NetworkError networkError;
    public volatile ParseError parseError;

    public RetryTask(RequestConfig config) {
        super(null, null);
        this.maxRetries = config.timeout;
        this.listener = config.listener;
        this.self = this;
        this.url = config.url;
        this.method = config.method;
        this.headers = config.headers;
        this.dispatcher = config.body;
        this.connection = config.connection;
        this.tag = config.tag;
    }

    public final void performRequest(RequestItem item)
            throws IOException, RetryableException, NetworkError, ParseError {
        throw null;
    }

    // Works through the queued request items until one completes or a terminal error occurs
    public final void executeWithRetry() throws CancelledException {
        while (true) {
            RequestBody body = this.dispatcher;
            // The loop ends quietly once the body's index reaches its size, and that is also how
            // it ends when no item succeeded.
            if (body.index >= body.size) {
                return;
            }
            // Checked before each item; a cancellation throws CancelledException out of this
            // method.
            this.throwIfCancelled();
            RequestItem item = this.dispatcher.next();

            try {
                this.performRequest(item);
            } catch (RetryableException e) {
                RequestBody.failedUrls.add(item.url);
                this.isSuccess();
                continue;
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    RequestBody.timedOutUrls.add(item.url);
                }
                // After a cancel the loop goes on, so the next pass's throwIfCancelled ends it
                // with CancelledException unless no items remain.
                if (this.isCancelled()) {
                    continue;
                }
                this.isSuccess();
                continue;
            } catch (NetworkError e) {
                this.networkError = e;
                this.isSuccess();
                return;
            } catch (ParseError e) {
                this.parseError = e;
                return;
            } catch (RuntimeException | Error e) {
                // any other failure ends the attempts
                throw e;
            } catch (Throwable e) {
                // Other checked throwables are wrapped in a RuntimeException, since this method
                // declares only CancelledException.
                throw new RuntimeException(e);
            }
            // Reached after a successful performRequest.
            return;
        }
    }

    @Override
    public final void run() {
        throw null;
    }

}
