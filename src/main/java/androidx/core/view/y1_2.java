/*
 * Runs one ad info query on whichever thread executes it. It builds the ads SDK's lm from the
 * context, the ad format and the request held in adRequest, then passes the callback to M, which
 * receives the result.
 */
package androidx.core.view;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.lm;

import adsconfig.AdRequestHolder;

/**
 * Makes the query-info request for an ad request off the calling thread.
 */
public final class y1_2 implements Runnable {
    private final Context context;
    private final AdFormat adFormat;
    private final AdRequestHolder adRequest;
    private final Object callback;

    public y1_2(Context context, AdFormat adFormat, AdRequestHolder adRequest, Object callback) {
        this.context = context;
        this.adFormat = adFormat;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        new lm(context, adFormat, adRequest.request, null, 0).M(callback);
    }
}
