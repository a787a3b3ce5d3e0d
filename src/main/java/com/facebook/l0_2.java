package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The Facebook SDK's user settings that the app reads: whether app events are logged on their own,
 * which the manifest's com.facebook.sdk.AutoLogAppEventsEnabled turns off (on when not given).
 */
public final class l0_2 {

    private l0_2() {
    }

    public static boolean c() {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null) {
            return true;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null || metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
