package s8

import android.util.Log

/** The ads SDK's log: a step of its work, written at the informational level. */
object e0_2 {
    @JvmStatic
    fun h(message: String) {
        Log.i("Ads", message)
    }
}
