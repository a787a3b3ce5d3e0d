package com.google.android.gms.measurement.internal;

/** What the app tells the measurement service about itself with a request: its app id and consent string. */
public final class zzn {
    public final String a;
    public final String v;

    public zzn(String appId, String consent) {
        this.a = appId;
        this.v = consent;
    }
}
