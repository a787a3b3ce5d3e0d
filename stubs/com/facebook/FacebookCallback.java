// Stand-in for the Facebook SDK's FacebookCallback: told how a login or share flow ended.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
