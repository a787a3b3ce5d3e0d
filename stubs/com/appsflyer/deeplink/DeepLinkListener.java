// Stand-in for AppsFlyer's deep-link callback (no deep link arrives here).
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
