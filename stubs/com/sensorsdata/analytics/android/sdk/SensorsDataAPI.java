// Stand-in for the SensorsData analytics SDK: keeps the ids it is given and sends no event anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.view.View;
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Unlike the SensorsData SDK, which sends events to its configured server, this stub only stores
 * the ids, options and callbacks given; every tracking and profile call does nothing.
 */
public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final String anonymousId = UUID.randomUUID().toString();
    private String distinctId;
    private String loginId;
    private SAConfigOptions options;
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private SensorsDataTrackEventCallBack trackEventCallBack;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void trackFragmentAppViewScreen() {}

    public void registerSuperProperties(JSONObject properties) {}

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        dynamicSuperProperties = properties;
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void profileSet(JSONObject properties) {}

    public void profileSetOnce(JSONObject properties) {}

    public void trackAppInstall() {}

    public void track(String eventName, JSONObject properties) {}

    public void addExposureView(View view, SAExposureData data) {}
}
