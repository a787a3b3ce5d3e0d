/*
 * Keeps the state and thresholds for detecting taps, double taps, long presses and flings on a
 * book page, and reports them to a BookPageGestureListener. The constructor reads per-device slop
 * and fling values from ViewConfiguration. The three timeouts are shared statics, read once when
 * the class loads. The event fields, such as the down and up events and the velocity tracker,
 * start out null.
 */
package group.deny.app.reader;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class ReaderGestureDetector implements GestureHost {

    public static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

    public final androidx.appcompat.app.i_2 gestureHandler = new androidx.appcompat.app.i_2(this, 7);

    public final BookPageGestureListener listener;

    public boolean longpressEnabled;

    public boolean isDoubleTapping;

    public boolean alwaysInTapRegion;

    public boolean alwaysInBiggerTapRegion;

    public boolean stillDown;

    public final int touchSlopSquare;

    public final int doubleTapSlopSquare;

    public final int maximumFlingVelocity;

    public MotionEvent currentDownEvent;

    public MotionEvent previousUpEvent;

    public float lastFocusX;

    public float lastFocusY;

    public float downFocusX;

    public float downFocusY;

    public GestureDetector.OnDoubleTapListener doubleTapListener;

    public VelocityTracker velocityTracker;

    public boolean inLongPress;

    public boolean deferConfirmSingleTap;

    public ReaderGestureDetector(Context context, BookPageGestureListener listener) {
        this.listener = listener;
        // A listener that also implements OnDoubleTapListener receives double-tap callbacks;
        // otherwise doubleTapListener stays null.
        if (listener instanceof GestureDetector.OnDoubleTapListener) {
            this.doubleTapListener = (GestureDetector.OnDoubleTapListener) listener;
        }
        // A null context throws before any threshold is set.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        } else {
            this.longpressEnabled = true;
            ViewConfiguration configuration = ViewConfiguration.get(context);
            int scaledTouchSlop = configuration.getScaledTouchSlop();
            int scaledDoubleTapSlop = configuration.getScaledDoubleTapSlop();
            configuration.getScaledMinimumFlingVelocity();
            this.maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
            // The slops are kept squared so a move can be compared by squared distance without a
            // square root; a touch slop of 8 px gives 64.
            this.touchSlopSquare = scaledTouchSlop * scaledTouchSlop;
            this.doubleTapSlopSquare = scaledDoubleTapSlop * scaledDoubleTapSlop;
        }
    }
}
