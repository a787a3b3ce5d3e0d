package app.render

import android.view.View

/** Told when an ad view has been rendered, or with the error code when rendering failed. */
interface RenderCallback {
    fun onRendered(view: View, properties: RenderResult)

    fun onFailed(i: Int)
}
