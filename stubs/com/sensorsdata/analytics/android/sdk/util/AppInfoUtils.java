// Stand-in for SensorsData's app-info helper: reads the app's label from the package manager.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;

public class AppInfoUtils {
    public static CharSequence getAppName(Context context) {
        try {
            return context.getApplicationInfo().loadLabel(context.getPackageManager());
        } catch (Exception e) {
            return "";
        }
    }
}
