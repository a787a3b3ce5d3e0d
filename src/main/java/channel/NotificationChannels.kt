package channel

import android.app.NotificationChannel
import android.app.NotificationManager

/** The push notifications' channel. */
object NotificationChannels {
    /** High importance, as the notifications it takes are posted with high priority. */
    @JvmStatic
    fun create(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
}
