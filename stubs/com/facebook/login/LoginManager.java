// Stand-in for the Facebook SDK's LoginManager (no Facebook app or server here): the login activity's result reaches the
// registered callback as cancelled, unless a test has set a stand-in token with setAccessTokenForTest.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import java.util.HashSet;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken testToken;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests: the token that the next logins report (null: they report cancelled). */
    public static void setAccessTokenForTest(AccessToken token) {
        testToken = token;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).registerCallback(
                    CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                    (resultCode, data) -> finishLogin(callback));
        }
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        this.callback = null;
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).unregisterCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        }
    }

    static boolean finishLogin(FacebookCallback<LoginResult> callback) {
        AccessToken token = testToken;
        if (token == null) {
            callback.onCancel();
        } else {
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token, new HashSet<String>(), new HashSet<String>()));
        }
        return true;
    }
}
