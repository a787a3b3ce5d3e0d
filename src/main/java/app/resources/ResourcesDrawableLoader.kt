package app.resources

import android.content.res.Resources
import android.graphics.drawable.Drawable

/** Loads a drawable resource with the given theme. */
object ResourcesDrawableLoader {
    @JvmStatic
    fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? = resources.getDrawable(id, theme)
}
