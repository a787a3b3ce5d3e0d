// Stand-in for LINE SDK's LineLoginResult: how a LINE login ended, with the credential on success.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public class LineLoginResult implements Parcelable {
    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;
    private final LineApiError errorData;
    /** The SDK's internal names of the response code and the credential. */
    public final LineApiResponseCode a;
    public final LineCredential f;

    private LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.errorData = errorData;
        this.a = responseCode;
        this.f = lineCredential;
    }

    public static LineLoginResult success(LineCredential credential) {
        return new LineLoginResult(LineApiResponseCode.SUCCESS, credential, LineApiError.DEFAULT);
    }

    /** The SDK's internal name of internalError. */
    public static LineLoginResult c(String message) {
        return internalError(message);
    }

    public static LineLoginResult internalError(String message) {
        return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, new LineApiError(message));
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }

    public LineApiError getErrorData() {
        return errorData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseCode.name());
        // Parcels only the code, the token and the error; the SDK's result also keeps the profile,
        // the ID token and the friendship status.
        LineAccessToken token = lineCredential == null ? null : lineCredential.getAccessToken();
        dest.writeInt(token == null ? 0 : 1);
        if (token != null) {
            dest.writeString(token.getTokenString());
            dest.writeLong(token.getExpiresInMillis());
            dest.writeLong(token.getIssuedClientTimeMillis());
        }
        dest.writeInt(errorData.getHttpResponseCode());
        dest.writeString(errorData.getMessage());
    }

    public static final Creator<LineLoginResult> CREATOR = new Creator<LineLoginResult>() {
        @Override
        public LineLoginResult createFromParcel(Parcel in) {
            LineApiResponseCode code = LineApiResponseCode.valueOf(in.readString());
            LineCredential credential = null;
            if (in.readInt() == 1) {
                // Unlike the SDK, scopes are not parceled, so a credential read back has an empty
                // scope list.
                credential = new LineCredential(new LineAccessToken(in.readString(), in.readLong(), in.readLong()), null);
            }
            LineApiError error = new LineApiError(in.readInt(), in.readString());
            return new LineLoginResult(code, credential, error);
        }

        @Override
        public LineLoginResult[] newArray(int size) {
            return new LineLoginResult[size];
        }
    };
}
