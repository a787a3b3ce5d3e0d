package app.overlay

import android.util.Log

/** The state of an ad's overlay: its session key, its payload and whether it is showing. */
class OverlayState {
    @JvmField
    var sessionKey: String? = null

    @JvmField
    var payload: Any? = null

    @JvmField
    var active = false

    /** Reports an overlay event with its parameters under the current session key. */
    fun report(event: String, params: Map<String, String>) {
        Log.d("OverlayState", "$event $params session=$sessionKey")
    }
}
