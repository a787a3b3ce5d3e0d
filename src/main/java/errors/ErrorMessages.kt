package errors

import android.content.Context
import android.widget.Toast
import com.dalnetec.ts.app.R
import com.elritix.common.exception.ResolvedErrorException

/**
 * The text a screen shows for a failure: the server's description where it gave one, else a
 * network or a general error hint. Callers hand the description and code in either order.
 */
object ErrorMessages {
    @JvmStatic
    fun getErrorMessage(context: Context, desc: String?, code: Int): String = when {
        !desc.isNullOrBlank() -> desc
        code == ResolvedErrorException.ERROR_NETWORK -> context.getString(R.string.error_hint_text_network)
        else -> context.getString(R.string.error_hint_text_common)
    }

    @JvmStatic
    fun getMessage(context: Context, desc: String?, code: Int): String = getErrorMessage(context, desc, code)

    @JvmStatic
    fun getMessage(context: Context, code: Int, desc: String?): String = getErrorMessage(context, desc, code)

    @JvmStatic
    fun format(context: Context, desc: String?, code: Int): String = getErrorMessage(context, desc, code)

    @JvmStatic
    fun getErrorMsg(context: Context, desc: String?, code: Int): String = getErrorMessage(context, desc, code)

    @JvmStatic
    fun resolveMessage(context: Context, desc: String?, code: Int): String = getErrorMessage(context, desc, code)

    @JvmStatic
    fun errorMessage(context: Context, desc: String?, code: Int): String = getErrorMessage(context, desc, code)

    @JvmStatic
    fun resolve(context: Context, desc: String?, code: Int): String = getErrorMessage(context, desc, code)

    @JvmStatic
    fun resolve(context: Context, code: Int, desc: String?): String = getErrorMessage(context, desc, code)

    /** Shows the failure's text as a short toast. */
    @JvmStatic
    fun show(context: Context, code: Int, desc: String?) {
        Toast.makeText(context, getErrorMessage(context, desc, code), Toast.LENGTH_SHORT).show()
    }
}
