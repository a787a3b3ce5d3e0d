package search

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Drawable loading and argument checks that the resource and emoji helpers share. */
object DrawableInflater {
    /** The drawable resource resId, inflated against context's theme. */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** Throws IllegalArgumentException with message unless condition holds. */
    @JvmStatic
    fun require(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
