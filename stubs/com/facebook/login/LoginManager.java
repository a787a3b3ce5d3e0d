// Stand-in for the Facebook SDK's LoginManager (no Facebook app or server here): the login activity's result reaches the
// registered callback, as a success with the access token that the result carries, else as cancelled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import java.util.HashSet;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        // A manager of any other type is ignored here, though the callback is still stored; the
        // SDK throws FacebookException for it.
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).registerCallback(
                    CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                    (resultCode, data) -> finishLogin(callback, resultCode, data));
        }
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        this.callback = null;
        // Any other manager type is ignored here, while the SDK throws FacebookException.
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).unregisterCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        }
    }

    static boolean finishLogin(FacebookCallback<LoginResult> callback, int resultCode, Intent data) {
        // A non-OK result or a missing token extra counts as a cancel, and no error is ever
        // reported, unlike the SDK, which parses a full login result.
        String tokenString = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(FacebookActivity.RESULT_KEY) : null;
        if (tokenString == null) {
            callback.onCancel();
        } else {
            AccessToken token = new AccessToken(tokenString, null, tokenString);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token, new HashSet<String>(), new HashSet<String>()));
        }
        return true;
    }
}
