package loaders

import android.content.Context

/** Loads data off the main thread for a screen. */
abstract class AsyncLoader(@JvmField val context: Context) {
    abstract fun loadInBackground(): Any?
}
