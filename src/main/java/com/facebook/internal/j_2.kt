package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

/**
 * The Facebook SDK's callback manager under its internal name: an activity result goes to the
 * callback registered for its request code here, else to the one registered for the whole app (b).
 */
class j_2 : CallbackManager {
    private val callbacks = HashMap<Int, CallbackManagerImpl.Callback>()

    @Synchronized
    fun registerCallback(requestCode: Int, callback: CallbackManagerImpl.Callback) {
        callbacks[requestCode] = callback
    }

    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean = onActivityResult(requestCode, resultCode, data)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = synchronized(this) { callbacks[requestCode] } ?: b.get(requestCode) ?: return false
        return callback.onActivityResult(resultCode, data)
    }

    /** The callbacks registered for every callback manager of the app, by request code. */
    class StaticCallbacks {
        private val callbacks = HashMap<Int, CallbackManagerImpl.Callback>()

        @Synchronized
        fun q(requestCode: Int, callback: CallbackManagerImpl.Callback) {
            callbacks[requestCode] = callback
        }

        @Synchronized
        fun get(requestCode: Int): CallbackManagerImpl.Callback? = callbacks[requestCode]
    }

    companion object {
        @JvmField
        val b = StaticCallbacks()
    }
}
