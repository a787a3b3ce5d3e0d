package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/** Window inset passing for views, handing on to the platform View calls. */
public final class h1_2 {

    /** Property animators kept per view; null until something keeps one. */
    public static WeakHashMap<View, Object> a;

    private h1_2() {
    }

    /** Lets view apply insets itself; the insets it leaves. */
    public static WindowInsetsCompat i(View view, WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        WindowInsets result = view.onApplyWindowInsets(platform);
        return result.equals(platform) ? insets : WindowInsetsCompat.toWindowInsetsCompat(result, view);
    }

    /** Hands insets to view and its children; the insets left over. */
    public static WindowInsetsCompat b(View view, WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        WindowInsets result = view.dispatchApplyWindowInsets(platform);
        return result.equals(platform) ? insets : WindowInsetsCompat.toWindowInsetsCompat(result, view);
    }
}
