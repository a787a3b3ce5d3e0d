package payload

import android.os.Bundle

/**
 * A push message's notification keys, as Firebase sends them in the message bundle: "gcm.n.title",
 * "gcm.n.body", ..., or the same names under the older prefix "gcm.notification.".
 */
class NotificationPayload(private val bundle: Bundle) {

    fun getString(key: String): String? = bundle.getString(key) ?: bundle.getString(oldKey(key))

    companion object {
        private fun oldKey(key: String) = key.replaceFirst("gcm.n.", "gcm.notification.")

        /** A message carries a notification when its sender set "gcm.n.e" to "1". */
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean =
            "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(oldKey("gcm.n.e"))
    }
}
