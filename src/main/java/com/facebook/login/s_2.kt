package com.facebook.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.j_2

/**
 * The Facebook SDK's login manager under its internal name: its preferences (c) and request
 * defaults (behavior a, audience b, auth type d, target app e), and the callback a login reports
 * to. No Facebook app runs here, so a login finishes as LoginManager's stand-in finishes it.
 */
class s_2 private constructor() {
    @JvmField
    val a: Any = "NATIVE_WITH_FALLBACK"

    @JvmField
    val b: Any = "FRIENDS"

    val c: SharedPreferences
        get() = com.facebook.t_2.a().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE)

    @JvmField
    val d: String = "rerequest"

    @JvmField
    val e: Any = "FACEBOOK"

    @Volatile
    private var callback: FacebookCallback<LoginResult>? = null

    /** Sends the login results that reach callbackManager to callback. */
    fun c(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
        (callbackManager as? j_2)?.registerCallback(
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
            CallbackManagerImpl.Callback { resultCode, data -> finish(resultCode, data) }
        )
    }

    /** Reports the finished login to the registered callback; false when none is registered. */
    fun finish(resultCode: Int, data: Intent?): Boolean {
        val callback = this.callback ?: return false
        return LoginManager.finishLogin(callback, resultCode, data)
    }

    /** Hands out the one manager. */
    class Provider {
        fun e(): s_2 = instance
    }

    companion object {
        private val instance = s_2()

        @JvmField
        val f = Provider()

        /** Logs how a login ended; no Facebook analytics runs here, so nothing is sent. */
        @JvmStatic
        fun a(context: Any?, code: LoginClient.Result.Code, loggingExtras: Map<String, String>?,
              exception: Exception?, wasLoginActivityTried: Boolean, request: LoginClient.Request?) {
        }
    }
}
