// Stand-in for Firebase Installations' TokenResult: an auth token answer and its response code (none are fetched here).
package com.google.firebase.installations.remote;

public abstract class TokenResult {
    public enum ResponseCode {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }
}
