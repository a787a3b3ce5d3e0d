/*
 * Callable that yields 0 for type 0 and, for any other type, the cache directory of FacebookSdk's
 * application context.
 */
package com.dalnetec.ts.app.ui.setting

import com.facebook.FacebookSdk
import java.util.concurrent.Callable

class CacheDirCallable(private val type: Int) : Callable<Any> {
    override fun call(): Any {
        return when (type) {
            0 -> 0
            else -> FacebookSdk.getApplicationContext().cacheDir
        }
    }
}
