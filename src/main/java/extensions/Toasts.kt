package extensions

import android.content.Context
import app.billing.ToastUtils

/** Shows a short toast with the message; nothing while there is no context. */
fun Context?.toast(message: CharSequence?) = ToastUtils.show(this, message)
