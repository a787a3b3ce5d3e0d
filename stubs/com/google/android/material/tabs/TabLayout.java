// Stand-in for com.google.android.material.tabs.TabLayout (Material Components): a scrolling row of tabs; one is selected at a time and it can follow a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

/**
 * No selection indicator is drawn here, so a selected tab differs only by its view's selected
 * state.
 */
public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_AUTO = 2;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_START = 1 << 1;

    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final List<BaseOnTabSelectedListener> mListeners = new ArrayList<>();
    private final LinearLayout mStrip;
    private Tab mSelected;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;
    private ViewPager.OnAdapterChangeListener mAdapterListener;
    private int mMode = MODE_FIXED;

    /** Told when a tab is selected, unselected or selected again. */
    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    /** Told when a tab is selected, unselected or selected again. */
    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mStrip, 0, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        tab.position = position;
        mTabs.add(position, tab);
        for (int i = position + 1; i < mTabs.size(); i++) {
            mTabs.get(i).position = i;
        }
        // MODE_AUTO gets the wrap-content width of MODE_SCROLLABLE here, while the library lays
        // tabs out as fixed when they fit.
        LinearLayout.LayoutParams lp = mMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mStrip.addView(tab.view, position, lp);
        if (setSelected) {
            tab.select();
        }
    }

    public void removeTabAt(int position) {
        Tab removed = mTabs.remove(position);
        mStrip.removeViewAt(position);
        for (int i = position; i < mTabs.size(); i++) {
            mTabs.get(i).position = i;
        }
        if (removed == mSelected) {
            mSelected = null;
            if (!mTabs.isEmpty()) {
                selectTab(mTabs.get(Math.max(0, position - 1)));
            }
        }
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        mTabs.clear();
        mSelected = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelected != null ? mSelected.position : -1;
    }

    public void setTabMode(int mode) {
        // Only tabs added after this call pick up the new mode here, while the library lays out
        // the existing tabs again.
        mMode = mode;
    }

    public int getTabMode() {
        return mMode;
    }

    /**
     * This setter and the next two ignore their arguments here, while the library applies the
     * gravity, the indicator color and the text colors.
     */
    public void setTabGravity(int gravity) {
    }

    public void setSelectedTabIndicatorColor(int color) {
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
    }

    public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        addOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    public void removeOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        removeOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    public void clearOnTabSelectedListeners() {
        mListeners.clear();
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    @SuppressWarnings("unchecked")
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab previous = mSelected;
        List<BaseOnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (previous == tab) {
            if (previous != null) {
                for (BaseOnTabSelectedListener listener : listeners) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        mSelected = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            for (BaseOnTabSelectedListener listener : listeners) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            tab.view.setSelected(true);
            for (BaseOnTabSelectedListener listener : listeners) {
                listener.onTabSelected(tab);
            }
            if (mViewPager != null && mViewPager.getCurrentItem() != tab.position) {
                mViewPager.setCurrentItem(tab.position);
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /**
     * Makes a tab for each page, titled by the adapter, and keeps tab and page selection together; the tabs are made
     * again whenever the pager gets another adapter, with or without autoRefresh (which, in the library, also follows
     * changes of the adapter's data).
     */
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterListener);
        }
        mViewPager = viewPager;
        removeAllTabs();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), false);
            }
            if (!mTabs.isEmpty()) {
                selectTab(mTabs.get(Math.min(viewPager.getCurrentItem(), mTabs.size() - 1)));
            }
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelected) {
                    selectTab(tab);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        mAdapterListener = (pager, oldAdapter, newAdapter) -> setupWithViewPager(pager, autoRefresh);
        viewPager.addOnAdapterChangeListener(mAdapterListener);
    }

    /** setupWithViewPager under the name the comment screen calls (the screen sets the pager's adapter after this call). */
    public void k(ViewPager viewPager, boolean autoRefresh, boolean implicitSetup) {
        setupWithViewPager(viewPager, autoRefresh);
    }

    /** addOnTabSelectedListener under the name the comment screen calls. */
    public void a(OnTabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    /** One tab: its text, icon or custom view, and place. */
    public static class Tab {
        TabLayout parent;
        TabView view;
        int position = -1;
        private CharSequence text;
        private Drawable icon;
        private View customView;
        private Object tag;
        private CharSequence contentDesc;

        public Tab setText(CharSequence text) {
            this.text = text;
            updateView();
            return this;
        }

        public Tab setText(int resId) {
            return setText(parent.getResources().getText(resId));
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            updateView();
            return this;
        }

        public Tab setIcon(int resId) {
            return setIcon(parent.getContext().getDrawable(resId));
        }

        public Drawable getIcon() {
            return icon;
        }

        public Tab setCustomView(View view) {
            customView = view;
            updateView();
            return this;
        }

        public Tab setCustomView(int resId) {
            return setCustomView(LayoutInflater.from(view.getContext()).inflate(resId, view, false));
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public Tab setContentDescription(CharSequence contentDesc) {
            this.contentDesc = contentDesc;
            view.setContentDescription(contentDesc);
            return this;
        }

        public CharSequence getContentDescription() {
            return contentDesc;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTabPosition() == position;
        }

        public void select() {
            parent.selectTab(this);
        }

        void updateView() {
            if (view != null) {
                view.update();
            }
        }
    }

    /** The view of a tab: its custom view, or its icon and text. */
    static final class TabView extends LinearLayout {
        private final Tab mTab;
        private final TextView mText;
        private final ImageView mIcon;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setClickable(true);
            mIcon = new ImageView(context);
            mText = new TextView(context);
            mText.setGravity(Gravity.CENTER);
            setOnClickListener(v -> tab.select());
            update();
        }

        void update() {
            removeAllViews();
            if (mTab.customView != null) {
                if (mTab.customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mTab.customView.getParent()).removeView(mTab.customView);
                }
                addView(mTab.customView);
                return;
            }
            if (mTab.icon != null) {
                mIcon.setImageDrawable(mTab.icon);
                addView(mIcon);
            }
            mText.setText(mTab.text);
            addView(mText);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (mTab.customView != null) {
                mTab.customView.setSelected(selected);
            }
        }
    }
}
