// Stand-in for AppsFlyer's DeepLink: the values of a deep link, read from its JSON.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values;
    }

    public String getStringValue(String key) {
        return values.has(key) ? values.optString(key) : null;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getMediaSource() {
        return getStringValue("media_source");
    }

    public Boolean isDeferred() {
        return values.has("is_deferred") ? values.optBoolean("is_deferred") : null;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
