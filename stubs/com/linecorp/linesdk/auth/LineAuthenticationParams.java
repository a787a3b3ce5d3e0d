// Stand-in for LINE SDK's LineAuthenticationParams: the scopes a LINE login asks for.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class LineAuthenticationParams implements Parcelable {
    private final List<String> scopes;

    /** Params from the SDK's internal builder: its scopes' codes. */
    public LineAuthenticationParams(a builder) {
        this(new ArrayList<String>());
        for (Object scope : builder.a) {
            scopes.add(String.valueOf(scope));
        }
    }

    private LineAuthenticationParams(List<String> scopes) {
        this.scopes = scopes;
    }

    /**
     * Returns strings, where the SDK's getScopes gives Scope objects.
     */
    public List<String> getScopes() {
        return scopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the scopes; the SDK's params also carry a nonce, a bot prompt and a UI
        // locale.
        dest.writeStringList(scopes);
    }

    public static final Creator<LineAuthenticationParams> CREATOR = new Creator<LineAuthenticationParams>() {
        @Override
        public LineAuthenticationParams createFromParcel(Parcel in) {
            List<String> scopes = new ArrayList<>();
            in.readStringList(scopes);
            return new LineAuthenticationParams(scopes);
        }

        @Override
        public LineAuthenticationParams[] newArray(int size) {
            return new LineAuthenticationParams[size];
        }
    };

    public static final class Builder {
        private List<String> scopes = new ArrayList<>();

        public Builder scopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
