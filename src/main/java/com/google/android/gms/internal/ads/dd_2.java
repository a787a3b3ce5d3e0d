package com.google.android.gms.internal.ads;

/** One switch of the ads stand-in: a key and the value it has when nothing sets it. */
public final class dd_2 {
    public final String key;
    public final Object defaultValue;

    public dd_2(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
