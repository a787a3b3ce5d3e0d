// Stand-in for the Facebook SDK's LoginClient: a login request and its result codes (no login runs here).
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginClient {
    public static class Request implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {}

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel source) {
                return new Request();
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    public static class Result {
        public enum Code {
            SUCCESS("success"),
            CANCEL("cancel"),
            ERROR("error");

            private final String loggingValue;

            Code(String loggingValue) {
                this.loggingValue = loggingValue;
            }

            public String getLoggingValue() {
                return loggingValue;
            }
        }
    }
}
