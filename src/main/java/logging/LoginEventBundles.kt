package logging

import android.os.Bundle

/**
 * The bundle a login event is logged with: the login attempt's id and time, and empty result,
 * error and extras entries for the caller to fill.
 */
object LoginEventBundles {
    @JvmStatic
    fun forAuthId(authId: String?): Bundle {
        val bundle = Bundle()
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
        bundle.putString("0_auth_logger_id", authId)
        bundle.putString("3_method", "")
        bundle.putString("2_result", "")
        bundle.putString("5_error_message", "")
        bundle.putString("4_error_code", "")
        bundle.putString("6_extras", "")
        return bundle
    }
}
