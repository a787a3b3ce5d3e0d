// Stand-in for SensorsData's click/dialog/menu auto-track hooks: analytics is not sent, each hook does nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {}

    public static void trackMenuItem(MenuItem item) {}

    public static void trackMenuItem(Object host, MenuItem item) {}

    public static void trackDialog(DialogInterface dialog, int which) {}

    public static void trackListView(AdapterView<?> parent, View view, int position) {}

    public static void trackTabLayoutSelected(Object listener, Object tab) {}
}
