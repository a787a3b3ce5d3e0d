/*
 * Reads the Google advertising id on the IO dispatcher, because the client call blocks. A null id
 * becomes an empty string, and any Exception gives an empty id with limitedTracking false.
 */
package group.deny.platform_google

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import group.deny.platform_api.AdvertisingIdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun getAdvertisingIdInfo(context: Context): AdvertisingIdInfo = withContext(Dispatchers.IO) {
    try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        AdvertisingIdInfo(id = info.id ?: "", limitedTracking = info.isLimitAdTrackingEnabled)
    } catch (e: Exception) {
        e.message
        AdvertisingIdInfo(id = "", limitedTracking = false)
    }
}
