// Stand-in for Google Sign-In's account: the signed-in user's ids and tokens.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;
    private final String serverAuthCode;
    /** The server auth code under the SDK's internal name. */
    public final String g;

    private GoogleSignInAccount(String id, String email, String displayName, String idToken, String serverAuthCode) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
        this.g = serverAuthCode;
    }

    /** For tests: an account that the stand-in sign-in flow then reports as signed in. */
    public static GoogleSignInAccount createForTest(String id, String email, String displayName, String idToken,
                                                    String serverAuthCode) {
        return new GoogleSignInAccount(id, email, displayName, idToken, serverAuthCode);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
