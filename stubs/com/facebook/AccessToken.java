// Stand-in for the Facebook SDK's AccessToken: a signed-in user's token; no token exists unless a test makes one.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String applicationId;
    private final String userId;
    /** When the token expires (the SDK's internal name); tokens here do not expire. */
    public final java.util.Date a_3 = new java.util.Date(Long.MAX_VALUE);

    public AccessToken(String accessToken, String applicationId, String userId) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    private static AccessToken current;

    /** The token of the user signed in with Facebook, or null. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /** Whether a user is signed in with Facebook (tokens here do not expire). */
    public static boolean isCurrentAccessTokenActive() {
        return current != null;
    }
}
