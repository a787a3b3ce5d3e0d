// Stand-in for the Facebook SDK's on-device ModelManager: names its model tasks; no model is loaded here.
package com.facebook.appevents.ml;

public final class ModelManager {
    public enum Task {
        ADDRESS_DETECTION,
        APP_EVENT_PREDICTION,
        MTML_INTEGRITY_DETECT,
        MTML_APP_EVENT_PREDICTION
    }

    private ModelManager() {}
}
