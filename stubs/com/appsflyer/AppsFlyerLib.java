// Stand-in for the AppsFlyer SDK: takes in-app events and sends nothing.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {}
}
