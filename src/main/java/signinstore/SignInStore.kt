package signinstore

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * The Google account signed in last, kept for the whole process; callers lock on the store while
 * they read it.
 */
class SignInStore private constructor() {
    @JvmField
    var signInAccount: GoogleSignInAccount? = null

    companion object {
        private val instance = SignInStore()

        @JvmStatic
        fun getInstance(context: Context): SignInStore = instance
    }
}
