/*
 * Receives a Glide bitmap load and passes its outcome to an optional Unicorn listener. When Glide
 * asks, the fixed size from the constructor is reported to it; a finished bitmap then goes to
 * onLoadComplete and a failure goes to onLoadFailed. With a null listener, the result is dropped.
 */
package graphics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import java.io.IOException

class ImageLoadTarget(
    val width: Int, val height: Int,
    val listener: ImageLoaderListener?
) : BaseTarget<Bitmap>() {
    /**
     * Answers at once: valid sizes, such as 200 x 100 or SIZE_ORIGINAL on both sides, go straight
     * to the request, while 0 or any other negative value on either side throws before loading
     * starts.
     */
    override fun getSize(cb: SizeReadyCallback) {
        val width = width
        val height = height
        if (isValidDimension(width) && isValidDimension(height)) {
            (cb as SingleRequest<*>).onSizeReady(width, height)
        } else {
            throw java.lang.IllegalArgumentException(
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                        + " width: "
                        + width
                        + " and height: "
                        + height
                        + ", either provide dimensions in the constructor"
                        + " or call override()"
            )
        }
    }

    /**
     * The failure is reported as a new IOException with no message, since this method receives
     * only a placeholder drawable.
     */
    override fun onLoadFailed(holderDrawable: Drawable?) {
        listener?.onLoadFailed(IOException())
    }

    /**
     * There is nothing to remove, because getSize never keeps the callback.
     */
    override fun removeCallback(cb: SizeReadyCallback) {}
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener?.onLoadComplete(resource)
    }

    /** A side is valid when it is positive or asks for the original size. */
    private fun isValidDimension(size: Int): Boolean = size > 0 || size == Target.SIZE_ORIGINAL

}
