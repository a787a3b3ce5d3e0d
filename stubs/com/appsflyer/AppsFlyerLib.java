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

    // The listeners are kept, but no conversion data or deep link ever arrives here.
    private AppsFlyerConversionListener conversionListener;
    private com.appsflyer.deeplink.DeepLinkListener deepLinkListener;

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    public void subscribeForDeepLink(com.appsflyer.deeplink.DeepLinkListener listener) {
        deepLinkListener = listener;
    }
}
