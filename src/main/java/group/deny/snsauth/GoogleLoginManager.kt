package group.deny.snsauth

import android.content.Context
import androidx.lifecycle.d0_2
import androidx.lifecycle.h_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class GoogleLoginManager(
    private val context: Context,
    val serverClientId: String?
) : h_2 {

    /**
     * Rebuilds the sign-in options each time this callback runs.
     */
    override fun b(owner: d0_2) {
        getServerAuthCode()
    }

    override fun onDestroy(owner: d0_2) {

    }

    private fun getServerAuthCode() {
        val builder = GoogleSignInOptions.Builder(
            com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN
        )
        builder.requestScopes(Scope("email"))
        // A null serverClientId is passed as an empty string, never as null.
        builder.requestServerAuthCode(serverClientId ?: "")
        builder.requestEmail()
        val options = builder.build()
        val signInClient = GoogleSignIn.getClient(context, options)
    }

}
