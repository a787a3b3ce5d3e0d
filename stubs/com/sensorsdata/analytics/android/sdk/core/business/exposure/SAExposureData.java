// Stand-in for SensorsData's exposure record: event name, properties, identifier and config, kept as given.
package com.sensorsdata.analytics.android.sdk.core.business.exposure;

import org.json.JSONObject;

public class SAExposureData {
    private final String event;
    private final JSONObject properties;
    private final String identifier;
    private final SAExposureConfig exposureConfig;
    private SAExposureListener exposureListener;

    public SAExposureData(String event, JSONObject properties, String identifier, SAExposureConfig exposureConfig) {
        this.event = event;
        this.properties = properties;
        this.identifier = identifier;
        this.exposureConfig = exposureConfig;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public String getIdentifier() {
        return identifier;
    }

    public SAExposureConfig getExposureConfig() {
        return exposureConfig;
    }

    public SAExposureListener getExposureListener() {
        return exposureListener;
    }

    public void setExposureListener(SAExposureListener listener) {
        exposureListener = listener;
    }
}
