// Stand-in for the Facebook SDK's LoginClient: a login request and its result codes (no login runs here).
package com.facebook.login;

public class LoginClient {
    public static class Request {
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
