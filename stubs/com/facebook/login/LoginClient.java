// Stand-in for the Facebook SDK's LoginClient: a login request and its result codes (no login runs here).
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginClient {
    public static class Request implements Parcelable {
        /** The request's parts under the SDK's internal names. */
        public Object a;
        public java.util.Set<String> b;
        public Object c;
        public String d;
        public String e;
        public boolean f;
        public String g;
        public String h;
        public String i;
        public String j;
        public boolean k;
        public Object l;
        public boolean m;
        public boolean n;
        public String o;
        public String p;
        public CodeChallengeMethod q;

        public Request() {
        }

        /** A login request: behavior, permissions, audience, auth type, app id, auth id, target app, nonce, code verifier and challenge. */
        public Request(Object loginBehavior, java.util.Set<String> permissions, Object defaultAudience, String authType,
                       String applicationId, String authId, Object targetApp, String nonce, String codeVerifier,
                       String codeChallenge, CodeChallengeMethod codeChallengeMethod) {
            this.a = loginBehavior;
            this.b = permissions;
            this.c = defaultAudience;
            this.d = authType;
            this.h = applicationId;
            this.e = authId;
            this.l = targetApp;
            this.i = nonce;
            this.o = codeVerifier;
            this.p = codeChallenge;
            this.q = codeChallengeMethod;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {}

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel source) {
                // Returns an empty Request with every field unset, so nothing survives a trip
                // through a Parcel; the SDK's class reads back the fields it wrote.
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
