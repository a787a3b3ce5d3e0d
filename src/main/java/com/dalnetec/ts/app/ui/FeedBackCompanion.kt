package com.dalnetec.ts.app.ui

import com.facebook.AccessToken

/** The signed-in Facebook user's token, as the sign-in helper asks for it. */
object FeedBackCompanion {

    @JvmStatic
    fun currentAccessToken(): AccessToken? = AccessToken.getCurrentAccessToken()

    @JvmStatic
    fun isCurrentAccessTokenActive(): Boolean = AccessToken.isCurrentAccessTokenActive()
}
