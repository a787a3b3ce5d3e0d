// Stand-in for com.google.android.material.snackbar.Snackbar (Material Components): a short message with an optional action, shown at the bottom of the screen for a while.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ViewGroup mTargetParent;
    private final SnackbarLayout mView;
    private final SnackbarContentLayout mContent;
    private int mDuration;
    private boolean mShown;
    private final List<BaseCallback<Snackbar>> mCallbacks = new ArrayList<>();
    private final Runnable mTimeout = () -> dispatchDismiss(BaseCallback.DISMISS_EVENT_TIMEOUT);

    /** Told when a snackbar is shown or dismissed, and why. */
    public abstract static class BaseCallback<B> {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(B transientBottomBar, int event) {
        }

        public void onShown(B transientBottomBar) {
        }
    }

    /** A callback of a Snackbar. */
    public static class Callback extends BaseCallback<Snackbar> {
        public static final int DISMISS_EVENT_SWIPE = BaseCallback.DISMISS_EVENT_SWIPE;
        public static final int DISMISS_EVENT_ACTION = BaseCallback.DISMISS_EVENT_ACTION;
        public static final int DISMISS_EVENT_TIMEOUT = BaseCallback.DISMISS_EVENT_TIMEOUT;
        public static final int DISMISS_EVENT_MANUAL = BaseCallback.DISMISS_EVENT_MANUAL;
        public static final int DISMISS_EVENT_CONSECUTIVE = BaseCallback.DISMISS_EVENT_CONSECUTIVE;
    }

    /** The snackbar's own view, holding its content. */
    public static final class SnackbarLayout extends FrameLayout {
        public SnackbarLayout(Context context) {
            super(context);
        }
    }

    private Snackbar(ViewGroup parent) {
        mTargetParent = parent;
        Context context = parent.getContext();
        mView = new SnackbarLayout(context);
        mContent = new SnackbarContentLayout(context);
        mView.addView(mContent);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = new Snackbar(parent);
        snackbar.setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The nearest CoordinatorLayout above the view, else the window's content frame, else the top frame. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }

    public Snackbar setText(CharSequence message) {
        mContent.getMessageView().setText(message);
        return this;
    }

    public Snackbar setText(int resId) {
        return setText(mView.getResources().getText(resId));
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text) || listener == null) {
            mContent.getActionView().setVisibility(View.GONE);
            mContent.getActionView().setOnClickListener(null);
        } else {
            mContent.getActionView().setVisibility(View.VISIBLE);
            mContent.getActionView().setText(text);
            mContent.getActionView().setOnClickListener(view -> {
                listener.onClick(view);
                dispatchDismiss(BaseCallback.DISMISS_EVENT_ACTION);
            });
        }
        return this;
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        return setAction(mView.getResources().getText(resId), listener);
    }

    public Snackbar setActionTextColor(int color) {
        mContent.getActionView().setTextColor(color);
        return this;
    }

    public Snackbar setTextColor(int color) {
        mContent.getMessageView().setTextColor(color);
        return this;
    }

    public Snackbar setBackgroundTint(int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    public Snackbar setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public int getDuration() {
        return mDuration;
    }

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mView.getContext();
    }

    @SuppressWarnings("unchecked")
    public Snackbar addCallback(BaseCallback<Snackbar> callback) {
        if (callback != null) {
            mCallbacks.add(callback);
        }
        return this;
    }

    public Snackbar removeCallback(BaseCallback<Snackbar> callback) {
        mCallbacks.remove(callback);
        return this;
    }

    public boolean isShown() {
        return mShown;
    }

    /**
     * No queue links snackbars here, so showing one leaves any other on screen, and
     * DISMISS_EVENT_CONSECUTIVE is never sent. The view appears at once and onShown runs during
     * this call, unlike the library, which runs it after the enter animation.
     */
    public void show() {
        if (!mShown) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            if (mTargetParent instanceof FrameLayout) {
                mTargetParent.addView(mView, lp);
            } else {
                // A CoordinatorLayout parent gets default layout params here, so the bar is not
                // pinned to the bottom as it is in the library.
                mTargetParent.addView(mView);
            }
            mShown = true;
            for (BaseCallback<Snackbar> callback : new ArrayList<>(mCallbacks)) {
                callback.onShown(this);
            }
        }
        HANDLER.removeCallbacks(mTimeout);
        if (mDuration != LENGTH_INDEFINITE) {
            long millis = mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration;
            HANDLER.postDelayed(mTimeout, millis);
        }
    }

    public void dismiss() {
        dispatchDismiss(BaseCallback.DISMISS_EVENT_MANUAL);
    }

    private void dispatchDismiss(int event) {
        HANDLER.removeCallbacks(mTimeout);
        if (!mShown) {
            return;
        }
        mShown = false;
        // The view is removed at once and onDismissed runs during this call, where the library
        // waits for the exit animation. Swipes are not handled, so DISMISS_EVENT_SWIPE never
        // arrives.
        mTargetParent.removeView(mView);
        for (BaseCallback<Snackbar> callback : new ArrayList<>(mCallbacks)) {
            callback.onDismissed(this, event);
        }
    }
}
