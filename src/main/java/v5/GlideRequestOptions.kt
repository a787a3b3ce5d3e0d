package v5

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * The transitions and options that the action dialogs and lists give their image loads: each image
 * fades in.
 */
object GlideRequestOptions {
    @JvmStatic
    fun crossFade(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun transitionOptions(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun withCrossFade(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    /** Fresh request options with nothing set, for loads that add their own placeholder and error. */
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions()

    @JvmStatic
    fun create(): RequestOptions = RequestOptions()
}
