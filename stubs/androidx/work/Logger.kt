// Stand-in for androidx.work.Logger (AndroidX work-runtime): WorkManager's log tags and logging through android.util.Log.
package androidx.work

import android.util.Log

abstract class Logger {
    open fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    open fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    open fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    open fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    private class LogcatLogger : Logger()

    companion object {
        private const val MAX_TAG_LENGTH = 23
        private const val MAX_PREFIXED_TAG_LENGTH = MAX_TAG_LENGTH - "WM-".length
        private val logger: Logger = LogcatLogger()

        /** A log tag with WorkManager's prefix, cut to the 23 characters a log tag may have. */
        @JvmStatic
        fun tagWithPrefix(tag: String): String =
            if (tag.length >= MAX_PREFIXED_TAG_LENGTH) "WM-" + tag.substring(0, MAX_PREFIXED_TAG_LENGTH) else "WM-$tag"

        @JvmStatic
        fun get(): Logger = logger
    }
}
