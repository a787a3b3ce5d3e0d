package compat

import android.app.Notification
import android.content.Context
import android.graphics.drawable.Icon
import androidx.core.graphics.drawable.IconCompat

/** A notification's expanded form with a big picture, as AndroidX's NotificationCompat.BigPictureStyle. */
class BigPictureStyle {
    var title: CharSequence? = null
    var picture: IconCompat? = null

    /** The large icon while expanded; it replaces the builder's only when largeIconSet. */
    var largeIcon: IconCompat? = null
    var largeIconSet = false

    fun toPlatform(context: Context): Notification.BigPictureStyle {
        val style = Notification.BigPictureStyle().setBigContentTitle(title)
        picture?.let { style.bigPicture(it.toIcon(context)) }
        if (largeIconSet) {
            style.bigLargeIcon(largeIcon?.toIcon(context) as Icon?)
        }
        return style
    }
}
