/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification.
 * onMessageReceived first makes sure the message carries a p_2, building one from message.a when
 * that payload qualifies. It then either posts at once or starts a Glide image load whose
 * ResourceListener gets the service, the p_2 and the message. showNotification creates the channel
 * on Android O and later if it is missing, builds a tap intent limited to this app, wraps it in a
 * PendingIntent and posts through the lazily obtained NotificationManager. onNewToken stores each
 * refreshed token in AppPreferences.
 */
package group.deny.google

import android.app.ActivityOptions
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.drawable.IconCompat
import androidx.core.net.toUri
import androidx.work.impl.model.f_2
import channel.NotificationChannels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dalnetec.ts.app.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.p_2
import com.evbetor.app.util.AppPreferences
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import compat.BigPictureStyle
import compat.NotificationBuilder
import app.photo.album.ResourceListener
import payload.NotificationPayload

class FCMService : FirebaseMessagingService() {

    /**
     * Looked up on first access and then shared by channel creation and posting for the life of
     * the service.
     */
    private val _mNotificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Builds and posts one notification: a and b of notification become the title and text, and a
     * non-null drawable adds a large icon and an expanded picture.
     */
    fun showNotification(
        notification: p_2,
        drawable: Drawable?,
        message: RemoteMessage,
    ) {
        val context = applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.notification_channel_id)
            val channelName = context.getString(R.string.notification_channel_name)
            val channel = _mNotificationManager.getNotificationChannel(channelId)
            // The channel is created only when missing, so a channel already registered under this
            // id is left as it is.
            if (channel == null) {
                val notificationChannel: NotificationChannel = NotificationChannels.create(channelId, channelName)
                notificationChannel.description = channelName
                _mNotificationManager.createNotificationChannel(notificationChannel)
            }
        }
        // The builder uses the same channel id, so on O and later the notification goes to the
        // channel ensured above.
        val builder = NotificationBuilder(
            context,
            context.getString(R.string.notification_channel_id),
        )
        builder.setFlag(8, true)
        builder.notification.icon = R.mipmap.ic_launcher
        // The extras from message.a travel with the tap intent, so the opened activity can read
        // the push data.
        val intent = Intent().apply {
            putExtras(message.a)
            val clickAction = notification.d
            // The click action is used only if an activity of this app resolves it with the
            // DEFAULT category. Otherwise the intent opens the launcher entry. When d is null, no
            // action is set.
            if (clickAction != null) {
                // A separate probe intent is used for the lookup, so the real intent changes only
                // after the outcome is known.
                val topActivityIntent = Intent(clickAction).setPackage(context.packageName)
                topActivityIntent.addCategory(Intent.CATEGORY_DEFAULT)
                val resolves =
                    application.packageManager.queryIntentActivities(topActivityIntent, PackageManager.GET_RESOLVED_FILTER)
                if (resolves.size > 0) {
                    action = clickAction
                } else {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
            }
            // Set on every path, so the tap intent only ever targets this app's own activities.
            setPackage(context.packageName)
            addCategory(Intent.CATEGORY_DEFAULT)
        }

        // The millisecond clock is cut to its low 32 bits, so the value can be negative:
        // 1_700_000_000_123 becomes -807_049_093. This usually gives each post its own
        // PendingIntent slot.
        val requestCode = System.currentTimeMillis().toInt()

        // Android 12 (S) and later require an explicit mutability flag. FLAG_CANCEL_CURRENT drops
        // any matching earlier PendingIntent before creating the new one.
        val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
        // On Android 14 and later the PendingIntent's creator explicitly allows the activity start
        // from the background.
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions.makeBasic().apply {
                setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
            }.toBundle()
        } else {
            null
        }

        // The analytics hooks get exactly the same arguments as the real getActivity call, once
        // before it and once with its result.
        PushAutoTrackHelper.hookIntentGetActivityBundle(context, requestCode, intent, flag, options)
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            flag,
            options,
        )
        PushAutoTrackHelper.hookPendingIntentGetActivityBundle(pendingIntent, context, requestCode, intent, flag, options)
        builder.contentIntent = pendingIntent
        // Title and text pass through limitLength; the expanded style below reuses the same
        // limited title.
        builder.contentTitle = NotificationBuilder.limitLength(notification.a)
        builder.contentText = NotificationBuilder.limitLength(notification.b)
        builder.setFlag(16, true)
        builder.priority = 1

        if (drawable != null) {
            // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
            val bitmapDrawable = drawable as BitmapDrawable
            builder.setLargeIcon(bitmapDrawable.bitmap)
            val style = BigPictureStyle()
            style.title = NotificationBuilder.limitLength(notification.a)
            val bitmap: Bitmap? = bitmapDrawable.bitmap
            // A null bitmap leaves the expanded style without a picture.
            style.picture = if (bitmap == null) null else IconCompat.createWithBitmap(bitmap)
            style.largeIcon = null
            style.largeIconSet = true
            builder.setStyle(style)
        }

        // Derived from the clock like requestCode, so later posts usually get new ids instead of
        // replacing earlier notifications.
        val notificationId = System.currentTimeMillis().toInt()
        val built: Notification = builder.build()
        _mNotificationManager.notify(notificationId, built)
        PushAutoTrackHelper.onNotify(_mNotificationManager, notificationId, built)
    }

    /**
     * Shows the notification immediately when there is no image URI; otherwise showing is left to
     * the image listener.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without b gets one built from its a, but only if NotificationPayload accepts
        // a; the new value is stored back on the message.
        if (remoteMessage.b == null && NotificationPayload.isNotification(remoteMessage.a)) {
            val payload = NotificationPayload(remoteMessage.a)
            remoteMessage.b = p_2(payload)
        }
        // Messages that still have no notification produce nothing.
        val notification = remoteMessage.b ?: return
        val uri = notification.c?.toUri()
        var target: Target<Drawable>? = null
        if (uri != null) {
            val builder = Glide
                .with(applicationContext)
                .asDrawable()
            val loaded = builder.load(uri)
            // The listener holds the service, notification and message, so it can post the
            // notification once loading ends.
            val request = loaded.listener(ResourceListener(this, notification, remoteMessage))

            // The picture is loaded at its original size into a target that shows nothing; the
            // listener posts the notification.
            target = request.preload()
        }
        // No image to load, so the notification is shown right away
        if (target == null) {
            // With a null drawable, no large icon or big picture style is applied.
            showNotification(notification, null, remoteMessage)
        }
    }

    /**
     * The token is written with apply, so the preference update is asynchronous and the next call
     * runs without waiting for it.
     */
    override fun onNewToken(p0: String) {
        AppPreferences.mPreferences.edit().putString("fcm_token", p0).apply()
        f_2.r()
    }

    companion object {

        @JvmField
        val defaultId: Int = 0
    }
}
