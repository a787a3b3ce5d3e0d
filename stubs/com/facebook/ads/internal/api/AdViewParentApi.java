// Stand-in for Audience Network's AdViewParentApi: the banner view's hook for configuration changes.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
