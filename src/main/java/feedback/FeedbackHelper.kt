package feedback

import android.content.Context
import com.qiyukf.unicorn.api.Unicorn

/**
 * The customer-service session around sign-in: the previous user's chat session ends, and the
 * login broadcast then sets the new user's profile.
 */
object FeedbackHelper {

    @JvmStatic
    fun reset(context: Context) = Unicorn.logout()

    @JvmStatic
    fun onUserLogin(context: Context) = reset(context)
}
