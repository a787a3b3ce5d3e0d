// Stand-in for androidx.appcompat.app.ActionBar (AndroidX appcompat): the activity's action bar, here always a Toolbar set with setSupportActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    public static final int DISPLAY_HOME_AS_UP = 0x4;
    public static final int DISPLAY_SHOW_TITLE = 0x8;
    public static final int DISPLAY_SHOW_CUSTOM = 0x10;

    private final AppCompatActivity mActivity;
    private final Toolbar mToolbar;
    private int mDisplayOptions = DISPLAY_SHOW_TITLE;
    private CharSequence mTitle;
    /** A title was set on the bar (or its toolbar): the activity's own title no longer replaces it, as in AppCompat. */
    private boolean mTitleSet;
    private View mCustomView;

    ActionBar(AppCompatActivity activity, Toolbar toolbar) {
        mActivity = activity;
        mToolbar = toolbar;
        mTitle = toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
        mTitleSet = toolbar.getTitle() != null;
        toolbar.setTitle(mTitle);
        toolbar.setOnMenuItemClickListener(item -> activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    void populateMenu() {
        Menu menu = mToolbar.getMenu();
        menu.clear();
        if (mActivity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            // The return of onPreparePanel is ignored here; AppCompat's toolbar action bar also
            // clears the menu when it returns false.
            mActivity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        } else {
            menu.clear();
        }
    }

    public void setDisplayOptions(int options) {
        mDisplayOptions = options;
        mToolbar.setTitle((options & DISPLAY_SHOW_TITLE) != 0 ? mTitle : null);
        if ((options & DISPLAY_HOME_AS_UP) != 0) {
            // Only a click listener is set; AppCompat also shows an up arrow while this flag is on
            // and drops the navigation icon when it is cleared, which this stub never does.
            mToolbar.setNavigationOnClickListener(v -> mActivity.onHomeSelected());
        }
        if (mCustomView != null) {
            mCustomView.setVisibility((options & DISPLAY_SHOW_CUSTOM) != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public int getDisplayOptions() {
        return mDisplayOptions;
    }

    private void setFlag(int flag, boolean on) {
        setDisplayOptions(on ? (mDisplayOptions | flag) : (mDisplayOptions & ~flag));
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        setFlag(DISPLAY_HOME_AS_UP, showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        setFlag(DISPLAY_SHOW_TITLE, showTitle);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        setFlag(DISPLAY_SHOW_CUSTOM, showCustom);
    }

    /**
     * Ignored here, so getDisplayOptions never carries a home flag; in AppCompat this sets or
     * clears DISPLAY_SHOW_HOME.
     */
    public void setDisplayShowHomeEnabled(boolean showHome) {
    }

    public void setHomeButtonEnabled(boolean enabled) {
    }

    public void setCustomView(View view) {
        if (mCustomView != null) {
            mToolbar.removeView(mCustomView);
        }
        mCustomView = view;
        if (view != null) {
            mToolbar.addView(view);
            view.setVisibility((mDisplayOptions & DISPLAY_SHOW_CUSTOM) != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public View getCustomView() {
        return mCustomView;
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        mToolbar.setNavigationIcon(indicator);
    }

    public void setHomeAsUpIndicator(int resId) {
        mToolbar.setNavigationIcon(resId);
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        mTitleSet = true;
        if ((mDisplayOptions & DISPLAY_SHOW_TITLE) != 0) {
            mToolbar.setTitle(title);
        }
    }

    /** The activity's title, shown until a title is set on the bar. */
    void setWindowTitle(CharSequence title) {
        if (!mTitleSet) {
            setTitle(title);
            mTitleSet = false;
        }
    }

    public void setTitle(int resId) {
        setTitle(mActivity.getText(resId));
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        mToolbar.setSubtitle(subtitle);
    }

    public void setSubtitle(int resId) {
        mToolbar.setSubtitle(resId);
    }

    public CharSequence getSubtitle() {
        return mToolbar.getSubtitle();
    }

    public void setBackgroundDrawable(Drawable d) {
        mToolbar.setBackground(d);
    }

    public void setElevation(float elevation) {
        mToolbar.setElevation(elevation);
    }

    public float getElevation() {
        return mToolbar.getElevation();
    }

    public void show() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mToolbar.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return mToolbar.getVisibility() == View.VISIBLE;
    }

    public int getHeight() {
        return mToolbar.getHeight();
    }
}
