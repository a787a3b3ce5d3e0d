// Stand-in for Google Sign-In's account: the signed-in user's ids and tokens, carried in the hub activity's result.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    /** The hub's result extra that holds the account. */
    public static final String EXTRA = "googleSignInAccount";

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

    /** The account the hub activity hands back for a user who signs in. */
    public static GoogleSignInAccount create(String id, String email, String displayName, String idToken,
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(displayName);
        dest.writeString(idToken);
        dest.writeString(serverAuthCode);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
