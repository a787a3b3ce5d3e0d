// Stand-in for SensorsData's push auto-track hooks: analytics is not sent, each hook does nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {}

    public static void onNotify(NotificationManager manager, int id, Notification notification) {}

    public static void hookIntentGetActivityBundle(Context context, int requestCode, Intent intent, int flags, Bundle options) {}

    public static void hookPendingIntentGetActivityBundle(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags, Bundle options) {}
}
