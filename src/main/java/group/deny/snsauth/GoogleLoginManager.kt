/*
 * Lifecycle observer that prepares Google sign-in when its owner is created. On ON_CREATE it
 * builds options from the default sign-in profile, asking for the email scope, the user's email
 * and a server auth code for serverClientId, then gets a sign-in client from them.
 */
package group.deny.snsauth

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class GoogleLoginManager(
    private val context: Context,
    val serverClientId: String?
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        getServerAuthCode()
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    private fun getServerAuthCode() {
        val builder = GoogleSignInOptions.Builder(
            com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN
        )
        builder.requestScopes(Scope("email"))
        // A null client id is passed on as an empty string instead of skipping the request.
        builder.requestServerAuthCode(serverClientId ?: "")
        builder.requestEmail()
        val options = builder.build()
        val signInClient = GoogleSignIn.getClient(context, options)
    }

}
