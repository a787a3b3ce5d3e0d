package googlesignin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import tasks.CompletionListener
import tasks.TaskOutcome

/**
 * The Google sign-in client of the sign-in screens: the intent that starts a sign-in with the
 * options it was made with, and signing the last account out first.
 */
class SignInClientFacade(context: Context, options: GoogleSignInOptions) {
    private val client: GoogleSignInClient = GoogleSignIn.getClient(context, options)

    fun signInIntent(): Intent = client.signInIntent

    fun signOut(): TaskOutcome = SignOutOutcome(client.signOut())

    /** The sign-out as a task that completion listeners can wait on. */
    private class SignOutOutcome(private val task: com.google.android.gms.tasks.Task<Void>) : TaskOutcome {
        override fun isComplete(): Boolean = task.isComplete

        override fun isSuccessful(): Boolean = task.isSuccessful

        override fun isCanceled(): Boolean = task.isCanceled

        override fun getResult(): Any? = task.result

        override fun getException(): Exception? = task.exception

        override fun addOnCompleteListener(listener: CompletionListener): TaskOutcome {
            task.addOnCompleteListener { listener.onComplete(this) }
            return this
        }
    }
}
