package toast

import android.content.Context
import android.widget.Toast

/** Short toasts; nothing is shown without a context or a message. */
object Toasts {
    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
