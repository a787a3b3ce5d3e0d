package com.facebook.internal

import android.content.Context
import com.facebook.FacebookSdk

/** The Facebook SDK's argument checks under their internal name. */
object u0_2 {
    /** Sets the SDK up with the app's context when nothing has yet. */
    @JvmStatic
    fun d(context: Context) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context.applicationContext)
        }
    }
}
