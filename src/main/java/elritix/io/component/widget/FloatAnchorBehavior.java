/*
 * Places the child view so its vertical center lies on the bottom edge of the dependency view,
 * recomputed from the dependency's position and height each time.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import d0.b_2;

public class FloatAnchorBehavior extends b_2 {

    public FloatAnchorBehavior() {
    }

    @Override
    public final boolean i(CoordinatorLayout parent, View child, View dependency) {
        // Example: a dependency at y 100 with height 200 and no translation, and a 40-high child,
        // give top = 100 + 200 - 20 = 280.
        int top = (int) (dependency.getY() + dependency.getMeasuredHeight() - (child.getMeasuredHeight() / 2) + dependency.getTranslationY());
        child.offsetTopAndBottom(top - child.getTop());
        // Always returns true after moving the child by the difference from its current top.
        return true;
    }

    public FloatAnchorBehavior(Context context, AttributeSet attrs) {
    }
}
