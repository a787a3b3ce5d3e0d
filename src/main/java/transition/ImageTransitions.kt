package transition

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The transition that loaded images appear with: a cross-fade.
 */
object ImageTransitions {
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
