// Stand-in for androidx.work.impl.foreground.SystemForegroundService (AndroidX work-runtime): the service that shows a foreground worker's notification.
package androidx.work.impl.foreground

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

open class SystemForegroundService : Service() {
    lateinit var notificationManager: NotificationManager
        private set

    /**
     * Only fetches the notification manager; AndroidX's service also sets up its foreground
     * dispatcher here.
     */
    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onBind(intent: Intent?): IBinder? = null

    fun notify(notificationId: Int, notification: Notification) {
        notificationManager.notify(notificationId, notification)
    }
}
