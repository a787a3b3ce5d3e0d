// Stand-in for the Facebook SDK's FacebookServiceException: a FacebookException carrying the request's error.
package com.facebook;

public class FacebookServiceException extends FacebookException {
    private final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError error, String errorMessage) {
        super(errorMessage);
        this.requestError = error;
    }

    public final FacebookRequestError getRequestError() {
        return requestError;
    }
}
