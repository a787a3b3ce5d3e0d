package imageoption

import com.bumptech.glide.load.Option

/** The app's own Glide load options. */
object GlideOptionKeys {
    /** Set on the feedback screens' loads (avatars and attached images); off unless a load sets it. */
    @JvmField
    val FLAG: Option<Boolean> = Option.memory("com.dalnetec.ts.app.feedback_image", false)

    /** The same option, under the name the feedback thread reads. */
    @JvmField
    val booleanOption: Option<Boolean> = FLAG
}
