package com.google.android.gms.internal.ads;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Small helpers: which permissions ask for publishing rights, and whether the caller runs on the
 * main thread. An instance carries the kind it was built with.
 */
public final class id1 {
    /** Publishing permissions whose names carry neither prefix. */
    private static final Set<String> OTHER_PUBLISH_PERMISSIONS =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("ads_management", "create_event", "rsvp_event")));

    public final int kind;

    public id1(int kind) {
        this.kind = kind;
    }

    /** True for a permission that asks to publish or manage rather than to read. */
    public static boolean h(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || OTHER_PUBLISH_PERMISSIONS.contains(permission));
    }

    /** True when called on the main thread. */
    public static boolean k() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
