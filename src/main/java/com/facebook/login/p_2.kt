package com.facebook.login

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/** The login manager's callback for login results (internal name): it finishes the login. */
class p_2(@JvmField val loginManager: s_2) : CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean = loginManager.finish(resultCode, data)
}
