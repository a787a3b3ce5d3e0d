package com.google.android.gms.measurement.internal;

/** The measurement service's binder: it hands each request to the service core a. */
public final class b1_2 {
    public final d3_2 a;

    public b1_2(d3_2 core) {
        this.a = core;
    }
}
