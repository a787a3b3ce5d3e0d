package deviceid

import android.content.Context
import java.util.UUID

/** The app's anonymous id: made once, then kept in the app's preferences. */
object DeviceIds {
    @JvmStatic
    fun getAnonymousId(context: Context): String {
        val prefs = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE)
        prefs.getString("anonymous_id", null)?.let { return it }
        val id = "XZ" + UUID.randomUUID().toString()
        prefs.edit().putString("anonymous_id", id).apply()
        return id
    }
}
