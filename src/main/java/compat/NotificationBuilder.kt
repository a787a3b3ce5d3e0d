package compat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

/**
 * Builds a notification in the way of AndroidX's NotificationCompat.Builder: the fields are set one
 * by one, and build() hands them to the platform's builder.
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {

    /** Holds the small icon and the flags until build(). */
    @JvmField
    val notification = Notification()

    var contentIntent: PendingIntent? = null
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var priority = Notification.PRIORITY_DEFAULT
    private var largeIcon: Bitmap? = null
    private var style: BigPictureStyle? = null

    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setLargeIcon(icon: Bitmap?) {
        largeIcon = icon
    }

    fun setStyle(style: BigPictureStyle) {
        this.style = style
    }

    fun build(): Notification {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channelId)
        } else {
            Notification.Builder(context)
        }
        builder.setSmallIcon(notification.icon)
            .setContentIntent(contentIntent)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setPriority(priority)
            .setLargeIcon(largeIcon)
        style?.let { builder.setStyle(it.toPlatform(context)) }
        return builder.build().also { it.flags = it.flags or notification.flags }
    }

    companion object {
        /** A text past 5120 characters is cut there, as NotificationCompat does. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
