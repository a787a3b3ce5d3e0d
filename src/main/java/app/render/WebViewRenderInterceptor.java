/*
 * Renders an ad in a WebView under a time limit and makes sure a failure is reported once. load
 * schedules a timeout task and then asks the WebView to render. fail, also used for a negative
 * timeout, cancels the timer and tells the resource loader. It then passes the error to the
 * holder's bind path or to its owner view. The released flag is the shared guard against a second
 * report, and release destroys the WebView and cancels any pending timer.
 */
package app.render;

import android.content.Context;

import com.google.android.gms.internal.measurement.q4_2;

import app.book.dao.PurchaseDao;

import executor.ExecutorProvider;

import ipc.TimeoutTask;

import webview.WebViewRender;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewRenderInterceptor implements RenderLifecycle {
    public final Context context;
    public final AdModel adModel;
    public final AtomicBoolean released;
    public ScheduledFuture timeoutFuture;
    public final WebViewRender webView;

    public WebViewRenderInterceptor(Context context, AdModel adModel, com.bytedance.sdk.openadsdk.core.nativeexpress.p_2 webViewRender, Task renderFuture) {
        this.context = context;
        this.adModel = adModel;
        released = new AtomicBoolean(false);
        this.webView = webViewRender;
        // The render future is handed to the WebView render here, before any load.
        webViewRender.a(renderFuture);
    }

    @Override
    public final void load(PatternHolder consumer) {
        int timeout = this.adModel.timeout;
        // A negative timeout fails at once with code 107, and nothing is scheduled or rendered. A
        // timeout of zero still schedules a timer that fires immediately.
        if (timeout < 0) {
            fail(consumer, 107);
        } else {
            // The timer is scheduled before rendering starts, so it runs even if render never
            // calls back. fail and release cancel it.
            this.timeoutFuture = ExecutorProvider
                    .getScheduledExecutor()
                    .schedule(
                            new TimeoutTask(
                                    this,
                                    1,
                                    consumer, 7),
                            timeout,
                            TimeUnit.MILLISECONDS);
            q4_2 renderTask = new q4_2(this, consumer, 2);
            WebViewRender webViewRender = this.webView;
            webViewRender.render(renderTask);
        }
    }

    public final void fail(PatternHolder consumer, int errorCode) {
        ExpressWebView expressWebView;
        PurchaseDao purchaseDao = (PurchaseDao) consumer;
        // Does nothing when the holder already marks itself done, so a late failure after a
        // finished render is dropped.
        if (((AtomicBoolean) purchaseDao.done).get()) {
            return;
        }
        AtomicBoolean cellIsInstalled = this.released;
        // compareAndSet lets only the first of several racing callers through. Later callers
        // return without reporting.
        if (!cellIsInstalled.compareAndSet(false, true)) {
            return;
        }
        // Stops the timer first so it does not fire after this failure has been handled.
        cancelTimeout();
        this.adModel.resourceLoader.onRenderFailure(errorCode);
        // If the holder is bound to this renderer, it is handled through bind. Otherwise the owner
        // view is given the error code.
        if (purchaseDao.isBound(this)) {
            purchaseDao.bind(this);
        } else {
            expressWebView = (ExpressWebView) purchaseDao.owner;
            if (expressWebView == null) {
                // With no owner this clears released and returns, so a later call can report
                // again.
                cellIsInstalled.set(false);
                return;
            }
            expressWebView.onRenderFail(errorCode);
        }
        // Already claimed by the check above; stays set after the error has been delivered.
        cellIsInstalled.getAndSet(true);
    }

    /**
     * The null check and the field clearing are done only when a cancel actually happens. Any
     * exception is caught and printed, so fail and release carry on.
     */
    public final void cancelTimeout() {
        try {
            Future future = this.timeoutFuture;
            if (future != null) {
                ScheduledFuture scheduledFuture = (ScheduledFuture) future;
                if (!scheduledFuture.isCancelled()) {
                    // Passing false lets a timeout task that is already running finish instead of
                    // interrupting it.
                    scheduledFuture.cancel(false);
                    this.timeoutFuture = null;
                }
            }
            // This line is logged even when there was no timer to cancel.
            com.bytedance.sdk.component.utils.m_2.a("RenderInterceptor", "WebView Render cancel timeout timer");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void release() {
        // The WebView is destroyed before the timer is cancelled. No failure is reported to the
        // loader on this path.
        this.webView.destroy();
        cancelTimeout();
    }

    @Override
    public final void onStart() {
        // Start and stop only forward to the WebView and keep no state here.
        this.webView.start();
    }

    @Override
    public final void onStop() {
        this.webView.stop();
    }
}
