package router

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.authorization.LoginActivity

/** Where the screens send a reader who must sign in first, and their plain confirm prompt. */
object LoginRouter {

    /** Opens the sign-in screen. */
    @JvmStatic
    fun startLogin(activity: Activity) = LoginActivity.start(activity)

    /** Asks message with OK and Cancel; OK hands on to listener, Cancel only closes. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, message: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.confirm, listener)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
