// Stand-in for Qiyu's LogUtil: writes its lines to the Android log.
package com.qiyukf.nimlib.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "NIM";

    private LogUtil() {}

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logPacket(String category, byte commandId, String message) {
        Log.i(TAG, category + " cid=" + commandId + " " + message);
    }

    public static void logPacketProperties(String category, byte commandId, String name, Object properties) {
        Log.i(TAG, category + " cid=" + commandId + " " + name + "=" + properties);
    }
}
