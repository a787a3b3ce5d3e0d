package pa

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The user's ad tracking setting, read from the advertising id service (a blocking call, so run it
 * off the main thread). isAllowed is true when the user limits ad tracking; the analytics report
 * the opposite as is_allow_track.
 */
class PermissionChecker private constructor(private val info: AdvertisingIdClient.Info) {

    fun isAllowed(): Boolean = info.isLimitAdTrackingEnabled

    companion object {
        @JvmStatic
        fun from(context: Context): PermissionChecker =
            PermissionChecker(AdvertisingIdClient.getAdvertisingIdInfo(context))
    }
}
