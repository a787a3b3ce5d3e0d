/*
 * Adapts ad lifecycle events onto an AdCallback. Clicked, closed, loaded, opened, requested and
 * the zze failure are forwarded, while the int failure, impression and swipe-click events are
 * dropped. A null callback is allowed, because each forwarding method re-reads the field and skips
 * the call when it is null.
 */
package app.ads.client;

import ads.AdCallback;

import com.google.android.gms.ads.internal.client.zze;

public final class AdListenerWrapper extends PageChapter {
    /**
     * May be null; it is set once in the constructor and never changed afterwards.
     */
    public final AdCallback listener;

    public AdListenerWrapper(AdCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void onAdFailedToLoad(int i) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
        AdCallback callback = this.listener;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        AdCallback callback = this.listener;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        AdCallback callback = this.listener;
        if (callback != null) {
            // Only the value of error.b0() reaches the callback, not the zze itself. A null error
            // throws NullPointerException here whenever a callback exists.
            callback.onAdFailedToLoad(error.b0());
        }
    }

    @Override
    public final void onAdLoaded() {
        AdCallback callback = this.listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        AdCallback callback = this.listener;
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    @Override
    public final void onAdRequested() {
        AdCallback callback = this.listener;
        if (callback != null) {
            callback.onAdRequested();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
    }
}
