// Stand-in for LINE SDK's LineCredential: the access token and scopes of a login.
package com.linecorp.linesdk;

import java.util.ArrayList;
import java.util.List;

public class LineCredential {
    private final LineAccessToken accessToken;
    private final List<?> scopes;
    /** The SDK's internal name of the access token. */
    public final LineAccessToken a;

    public LineCredential(LineAccessToken accessToken, List<?> scopes) {
        this.accessToken = accessToken;
        this.a = accessToken;
        this.scopes = scopes != null ? new ArrayList<>(scopes) : new ArrayList<>();
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }

    public List<?> getScopes() {
        return scopes;
    }
}
