package com.google.android.gms.measurement.internal;

/** The measurement service's consent settings: the storage types a user can grant or deny. */
public final class zzin {

    private zzin() {
    }

    /** A storage type that consent covers, in the order a consent string lists them. */
    public enum zza {
        AD_STORAGE,
        ANALYTICS_STORAGE
    }
}
