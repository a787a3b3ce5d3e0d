/*
 * Adapts Glide to the Unicorn image-loading interface: loadImage starts an asynchronous bitmap
 * request whose result reaches the caller's listener through an ImageLoadTarget, while
 * loadImageSync always returns null.
 */
package graphics

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader

class GlideImageLoader(context: Context) : UnicornImageLoader {
    /**
     * The application context is held, so requests are tied to the application rather than to a
     * shorter-lived context passed in.
     */
    private val appContext: Context
    override fun loadImage(
        uri: String?, maxWidth: Int, maxHeight: Int, listener: ImageLoaderListener?
    ) {
        @Suppress("NAME_SHADOWING")
        var maxWidth = maxWidth
        @Suppress("NAME_SHADOWING")
        var maxHeight = maxHeight
        // A zero or negative bound on either side switches both sides to Int.MIN_VALUE, the value
        // of Glide's Target.SIZE_ORIGINAL, which ImageLoadTarget accepts.
        if (maxWidth <= 0 || maxHeight <= 0) {
            // load at the original size
            maxWidth = Int.MIN_VALUE
            maxHeight = Int.MIN_VALUE
        }
        val requestBuilder = Glide.with(appContext)
            .asBitmap()
            .load(uri)
        val glideCustomTarget = ImageLoadTarget(maxWidth, maxHeight, listener)
        requestBuilder.into(glideCustomTarget)
    }

    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return null
    }

    init {
        appContext = context.applicationContext
    }
}
