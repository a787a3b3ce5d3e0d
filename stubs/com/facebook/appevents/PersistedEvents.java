// Stand-in for the Facebook SDK's PersistedEvents: app events saved for a later flush (none are sent here).
package com.facebook.appevents;

import java.io.Serializable;

public final class PersistedEvents implements Serializable {

    private final java.util.HashMap<AccessTokenAppIdPair, java.util.List<Object>> events = new java.util.HashMap<>();

    /** The saved events of each token and app id. */
    public java.util.Set<java.util.Map.Entry<AccessTokenAppIdPair, java.util.List<Object>>> entrySet() {
        return events.entrySet();
    }
}
