/*
 * Turns Facebook login outcomes into one of two sign-in flows, chosen by kind. With kind 0,
 * results go to the AuthView that the SocialAuthManager target holds as its listener. Any other
 * kind posts an AuthCancel, AuthError or AuthSuccess tagged AUTH_TYPE_FACEBOOK to the target
 * AuthFragment's viewModel.authLiveData. The access token string is the only data passed on.
 */
package com.dalnetec.ts.app.ui.authorization

import app.book.dao.SocialAuthManager
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import group.deny.snsauth.AuthCancel
import group.deny.snsauth.AuthError
import group.deny.snsauth.AuthFragment
import group.deny.snsauth.AuthSuccess
import group.deny.snsauth.AuthType

/**
 * With kind 0 the target must be a SocialAuthManager whose listener is an AuthView. Any other kind needs
 * an AuthFragment. A mismatched pair throws ClassCastException.
 */
class FacebookLoginCallback(val target: Any, val kind: Int) :
    FacebookCallback<LoginResult> {
    override fun onCancel() {
        when(kind){
            0->{
                ((target as SocialAuthManager)
                    .listener as AuthView).run {
                    // In SignInFragment, showLoading dismisses the loading dialog, so a cancel
                    // here closes any open spinner.
                    showLoading()
                }
            }
            else->{
                (target as AuthFragment).run {
                    viewModel.authLiveData.setValue(
                        AuthCancel(
                        3001,
                        AuthType.AUTH_TYPE_FACEBOOK
                    ))
                }
            }
        }

    }

    override fun onError(exception: FacebookException?) {
        when(kind){
            0->{
                ((target as SocialAuthManager).listener
                        as AuthView).apply {
                    showMessage("授权失败")
                }
            }
            else->{
                (target as AuthFragment).run {
                    // The cancel and error paths post codes 3001 and 3002, which observers of
                    // authLiveData can use to tell the two apart.
                    viewModel.authLiveData.setValue(
                        AuthError(
                        3002,
                        AuthType.AUTH_TYPE_FACEBOOK
                    ))
                }
                exception!!.printStackTrace()
            }
        }

    }

    override fun onSuccess(loginResult: LoginResult) {
        val token = loginResult.accessToken
        when(kind){
            0->{
                // The map is labelled so the inner run block can pass the map itself and not the
                // AuthView. For example, token "abc" becomes {"token": "abc"}, and submitForm with
                // authType 8 calls viewModel.loginWithFacebook("abc").
                HashMap<String, String>().run map@{
                    this["token"] = token.token
                    ((target as SocialAuthManager)
                        .listener
                            as AuthView).run {
                        submitForm(
                            this@map as HashMap<String, Any>,
                            8
                        )
                    }
                }
            }
            else->{
                (target as AuthFragment).run {
                    // setValue posts synchronously, so this assumes the Facebook SDK calls back on
                    // the main thread.
                    viewModel.authLiveData.setValue(
                        AuthSuccess(mapOf<String,String>(
                        "token" to token.token),AuthType.AUTH_TYPE_FACEBOOK)
                    )
                }

            }
        }

    }
}
