package loadcallbacks

import android.os.Bundle
import loaders.AsyncLoader

/** A screen's side of a loader: makes it, takes its data and hears when it is reset. */
interface LoadCallbacks {
    fun onCreateLoader(id: Int, args: Bundle?): AsyncLoader

    fun onLoadFinished(loader: AsyncLoader, data: Any?)

    fun onLoaderReset(loader: AsyncLoader)
}
