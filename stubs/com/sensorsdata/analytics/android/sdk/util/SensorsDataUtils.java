// Stand-in for SensorsData's device-id helpers: reads the Android id from the system settings.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.provider.Settings;

public class SensorsDataUtils {
    public static String getIdentifier(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isValidAndroidId(String androidId) {
        return androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId)
                && !androidId.replace("0", "").isEmpty();
    }
}
