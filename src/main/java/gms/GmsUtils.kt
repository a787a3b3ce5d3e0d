package gms

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/** Whether Google Play services can serve the app: 0 when they can, else the services' status code. */
class GmsUtils private constructor() {

    fun checkAvailability(context: Context, minVersion: Int): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minVersion)

    companion object {
        @JvmStatic
        val instance: GmsUtils by lazy { GmsUtils() }
    }
}
