// Stand-in for the Facebook SDK's AccessTokenAppIdPair: the token and app id that app events are kept under.
package com.facebook.appevents;

import java.io.Serializable;
import java.util.Objects;

public final class AccessTokenAppIdPair implements Serializable {
    private final String accessTokenString;
    private final String applicationId;

    public AccessTokenAppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    public String getAccessTokenString() {
        return accessTokenString;
    }

    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessTokenAppIdPair)) {
            return false;
        }
        AccessTokenAppIdPair that = (AccessTokenAppIdPair) o;
        return Objects.equals(accessTokenString, that.accessTokenString) && Objects.equals(applicationId, that.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accessTokenString) ^ Objects.hashCode(applicationId);
    }
}
