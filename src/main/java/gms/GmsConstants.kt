package gms

import com.google.android.gms.common.GoogleApiAvailabilityLight

/** The Play services version the app needs (GmsUtils.checkAvailability). */
object GmsConstants {
    const val MIN_VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
