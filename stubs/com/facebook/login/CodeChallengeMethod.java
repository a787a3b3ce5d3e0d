// Stand-in for the Facebook SDK's PKCE code challenge methods.
package com.facebook.login;

public enum CodeChallengeMethod {
    S256,
    PLAIN
}
