package app.logging

import android.util.Log

/** The app's log: one Logger (instance) and a shortcut that logs a value at debug level. */
object LogHelper {
    @JvmField
    val instance = Logger()

    /** The same log, under the name the receivers use. */
    @JvmStatic
    val logger: Logger get() = instance

    @JvmStatic
    fun log(value: Any?) {
        instance.log(Log.DEBUG, null, value.toString())
    }
}
