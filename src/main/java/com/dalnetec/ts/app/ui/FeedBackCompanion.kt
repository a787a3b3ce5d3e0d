package com.dalnetec.ts.app.ui

import android.content.Context
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.facebook.AccessToken

/** The signed-in Facebook user's token, as the sign-in helper asks for it; opens the about screen's pages. */
object FeedBackCompanion {

    @JvmStatic
    fun currentAccessToken(): AccessToken? = AccessToken.getCurrentAccessToken()

    @JvmStatic
    fun isCurrentAccessTokenActive(): Boolean = AccessToken.isCurrentAccessTokenActive()

    @JvmStatic
    fun openUrl(context: Context, url: String) = AccountBindNavigator.openWebPage(context, url, "")
}
