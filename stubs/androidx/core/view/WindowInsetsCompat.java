// Stand-in for androidx.core.view.WindowInsetsCompat (AndroidX core): the platform WindowInsets behind AndroidX's type.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);
    private final WindowInsets mInsets;

    private WindowInsetsCompat(WindowInsets insets) {
        mInsets = insets;
    }

    /**
     * A null insets is wrapped as it is here, while AndroidX throws NullPointerException for null.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    /**
     * The view is ignored here. AndroidX also records an attached view's root insets and root
     * bounds on the result.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return mInsets;
    }

    public int getSystemWindowInsetLeft() {
        return mInsets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return mInsets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return mInsets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return mInsets.getSystemWindowInsetBottom();
    }

    public boolean hasSystemWindowInsets() {
        return mInsets.hasSystemWindowInsets();
    }

    public boolean isConsumed() {
        return mInsets.isConsumed();
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return new WindowInsetsCompat(mInsets.consumeSystemWindowInsets());
    }

    /** replaceSystemWindowInsets under the short name the app calls. */
    public WindowInsetsCompat f(int left, int top, int right, int bottom) {
        return replaceSystemWindowInsets(left, top, right, bottom);
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(mInsets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && java.util.Objects.equals(mInsets, ((WindowInsetsCompat) o).mInsets);
    }

    @Override
    public int hashCode() {
        return mInsets == null ? 0 : mInsets.hashCode();
    }

    // Short names the app's code uses: a() bottom, b() left, c() right, d() top; a is the insets' own side.
    public final Impl a = new Impl();
    public int a() {
        return getSystemWindowInsetBottom();
    }
    public int b() {
        return getSystemWindowInsetLeft();
    }
    public int c() {
        return getSystemWindowInsetRight();
    }
    public int d() {
        return getSystemWindowInsetTop();
    }
    public final class Impl {
        /** Whether the insets are consumed. */
        public boolean m() {
            return isConsumed();
        }
        /** The insets with the system window insets consumed. */
        public WindowInsetsCompat c() {
            return consumeSystemWindowInsets();
        }
    }
}
