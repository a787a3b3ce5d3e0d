// Stand-in for androidx.core.text.HtmlCompat (AndroidX core): HTML to styled text by the platform Html.
package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
    public static final int FROM_HTML_MODE_LEGACY = Html.FROM_HTML_MODE_LEGACY;
    public static final int FROM_HTML_MODE_COMPACT = Html.FROM_HTML_MODE_COMPACT;
    public static final int TO_HTML_PARAGRAPH_LINES_CONSECUTIVE = Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE;

    private HtmlCompat() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }

    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }

    public static String toHtml(Spanned text, int options) {
        return Html.toHtml(text, options);
    }
}
