package com.evbetor.app.util;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

/** Sharing plain text through the system share sheet. */
public final class ShareUtil {

    private ShareUtil() {
    }

    /** Offers text to the apps that take shared text, under the chooser title. */
    public static void share(Context context, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** The same as {@link #share}. */
    public static void shareText(Context context, String title, String text) {
        share(context, title, text);
    }

    /** text as plain text (markup removed, ends trimmed); null stays null. */
    public static String formatText(String text) {
        if (text == null) {
            return null;
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
