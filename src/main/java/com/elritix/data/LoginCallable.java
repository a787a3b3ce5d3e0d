/*
 * Defers handing an AuthModel to one of six static unwrapModel helpers until call runs, and picks
 * the helper by the index fixed at construction.
 */
package com.elritix.data;

import com.elritix.data.network.model.AuthModel;

import java.util.concurrent.Callable;

/**
 * Runs the login result handling selected by the type index.
 */
public final class LoginCallable implements Callable {

    public final int type;
    public final AuthModel model;

    /**
     * Takes the model before the index, the reverse of the field order and of the mapper
     * constructors.
     */
    public LoginCallable(AuthModel model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                return AuthDataRepository$emailCodeLogin$1.unwrapModel(model);
            case 1:
                return AuthDataRepository$loginWithFacebook$1.unwrapModel(model);
            case 2:
                return AuthDataRepository$loginWithGoogle$1.unwrapModel(model);
            case 3:
                return AuthDataRepository$loginWithLine$1.unwrapModel(model);
            case 4:
                return AuthDataRepository$loginWithUUID$1.unwrapModel(model);
            // Any index other than 0 to 4, negatives included, uses the loginWithWechat helper.
            default:
                return AuthDataRepository$loginWithWechat$1.unwrapModel(model);
        }
    }
}
