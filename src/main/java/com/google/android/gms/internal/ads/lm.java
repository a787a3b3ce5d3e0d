package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

/**
 * Stand-in for the ads SDK's query-info request: no ads service runs here, so M starts no request
 * and the callback is never called.
 */
public final class lm {
    public final Context context;
    public final AdFormat adFormat;
    public final Object request;

    public lm(Context context, AdFormat adFormat, Object request, Object extras, int kind) {
        this.context = context;
        this.adFormat = adFormat;
        this.request = request;
    }

    public void M(Object callback) {
    }
}
