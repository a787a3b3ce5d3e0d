// Stand-in for the Pangle ad SDK (no ad server here): every ad load reports that no ad is available.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static final String SDK_VERSION = "0.0.0.0";
    public static final int ERROR_NO_AD = 20001;

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public String getSDKVersion() {
            return SDK_VERSION;
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return (adSlot, listener) -> listener.onError(ERROR_NO_AD, "No ad available");
        }
    };

    private TTAdSdk() {}

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
