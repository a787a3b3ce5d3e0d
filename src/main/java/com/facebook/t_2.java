package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The Facebook SDK settings the app reads, handing on to {@link FacebookSdk}. */
public final class t_2 {

    /** Feature switches the app's crash and instrument handlers turn on. */
    public static volatile boolean l;
    public static volatile boolean m;
    public static volatile boolean n;

    private static volatile Executor executor;

    private t_2() {
    }

    /** The application context given to the SDK. */
    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    /** The Facebook application id from the manifest's com.facebook.sdk.ApplicationId, or null. */
    public static String b() {
        Context context = a();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object id = info.metaData == null ? null : info.metaData.get("com.facebook.sdk.ApplicationId");
            return id == null ? null : id.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The executor for the SDK's background work. */
    public static Executor c() {
        Executor current = executor;
        if (current == null) {
            synchronized (t_2.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
                current = executor;
            }
        }
        return current;
    }
}
