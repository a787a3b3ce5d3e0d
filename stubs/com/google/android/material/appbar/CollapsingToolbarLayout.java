// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (Material Components): a FrameLayout inside an AppBarLayout holding a toolbar and its title.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence mTitle;
    private boolean mTitleEnabled = true;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public CharSequence getTitle() {
        return mTitleEnabled ? mTitle : null;
    }

    public void setTitleEnabled(boolean enabled) {
        mTitleEnabled = enabled;
    }

    public boolean isTitleEnabled() {
        return mTitleEnabled;
    }

    /**
     * Ignored, as is the status bar scrim color below; the library draws these scrims as the bar
     * collapses.
     */
    public void setContentScrimColor(int color) {
    }

    public void setStatusBarScrimColor(int color) {
    }
}
