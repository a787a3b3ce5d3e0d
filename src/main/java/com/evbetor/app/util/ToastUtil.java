package com.evbetor.app.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtil {

    private ToastUtil() {
    }

    /** Shows message briefly; a null or empty message shows nothing. */
    public static void show(Context context, CharSequence message) {
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
