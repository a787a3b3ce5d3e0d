package adrequest

import android.os.Bundle

/** An ad request's parameters: the test devices and the extras of each mediation network. */
class RequestParams {
    @JvmField val testDevices = HashSet<String>()
    @JvmField val networkExtras = Bundle()
}
