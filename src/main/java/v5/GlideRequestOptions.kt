package v5

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The transitions that the action dialogs and lists give their image loads: each image fades in.
 */
object GlideRequestOptions {
    @JvmStatic
    fun crossFade(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun transitionOptions(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
