// Stand-in for SensorsData's fragment page-view hooks: analytics is not sent, each hook does nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {}

    public static void trackFragmentResume(Object fragment) {}

    public static void trackFragmentPause(Object fragment) {}

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {}

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {}
}
