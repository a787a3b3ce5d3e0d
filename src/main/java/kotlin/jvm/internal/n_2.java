package kotlin.jvm.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.concurrent.atomic.AtomicLong;

/** The app's own small helpers: counters, screen sizes and bounds. */
public final class n_2 {

    private n_2() {
    }

    /** Adds delta to counter. */
    public static long b(AtomicLong counter, long delta) {
        return counter.addAndGet(delta);
    }

    /** value kept within min and max. */
    public static int d(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The display metrics of context. */
    public static DisplayMetrics g(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Height of the navigation bar in pixels, 0 when the platform names none. */
    public static int h(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** True when context is (or wraps) an activity that is finishing or destroyed. */
    public static boolean i(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
