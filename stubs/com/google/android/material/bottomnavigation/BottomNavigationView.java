// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (Material Components): a row of menu items at the bottom; tapping one selects it and tells the listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Builds a row of views from its menu, rebuilt on each inflate or tint change; tapping one runs
 * the listeners and moves the checked state.
 */
public class BottomNavigationView extends FrameLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final Menu mMenu;
    private final LinearLayout mItems;
    private OnItemSelectedListener mSelectedListener;
    private OnItemReselectedListener mReselectedListener;
    private int mSelectedItemId;
    private ColorStateList mIconTint;

    /** Told when an item is selected; false keeps the old selection. */
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** Told when the selected item is tapped again. */
    public interface OnItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }

    /** The older name of OnItemSelectedListener. */
    @Deprecated
    public interface OnNavigationItemSelectedListener extends OnItemSelectedListener {
    }

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMenu = new PopupMenu(context, this).getMenu();
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.HORIZONTAL);
        addView(mItems, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "menu", 0);
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    public Menu getMenu() {
        return mMenu;
    }

    /**
     * Any number of items is accepted here; the library throws once a menu holds more than five.
     */
    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, mMenu);
        if (mMenu.size() > 0 && mSelectedItemId == 0) {
            mSelectedItemId = mMenu.getItem(0).getItemId();
            mMenu.getItem(0).setChecked(true);
        }
        buildItems();
    }

    private void buildItems() {
        mItems.removeAllViews();
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            LinearLayout view = new LinearLayout(getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setId(item.getItemId());
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            if (mIconTint != null) {
                icon.setImageTintList(mIconTint);
            }
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            view.addView(icon);
            view.addView(title);
            view.setSelected(item.getItemId() == mSelectedItemId);
            view.setOnClickListener(v -> onItemTapped(item));
            mItems.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void onItemTapped(MenuItem item) {
        // With no reselected listener this returns silently; the library then calls the selected
        // listener for the item already selected.
        if (item.getItemId() == mSelectedItemId) {
            if (mReselectedListener != null) {
                mReselectedListener.onNavigationItemReselected(item);
            }
            return;
        }
        if (mSelectedListener == null || mSelectedListener.onNavigationItemSelected(item)) {
            select(item.getItemId());
        }
    }

    private void select(int itemId) {
        mSelectedItemId = itemId;
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            item.setChecked(item.getItemId() == itemId);
        }
        for (int i = 0; i < mItems.getChildCount(); i++) {
            mItems.getChildAt(i).setSelected(mItems.getChildAt(i).getId() == itemId);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mSelectedListener = listener;
    }

    @Deprecated
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        mReselectedListener = listener;
    }

    public int getSelectedItemId() {
        return mSelectedItemId;
    }

    /** Selects an item as a tap would, telling the listener. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = mMenu.findItem(itemId);
        if (item != null && itemId == mSelectedItemId && mReselectedListener != null) {
            mReselectedListener.onNavigationItemReselected(item); // as the library: the item already selected is reselected
        }
        if (item != null && itemId != mSelectedItemId
                && (mSelectedListener == null || mSelectedListener.onNavigationItemSelected(item))) {
            select(itemId);
        }
    }

    public ColorStateList getItemIconTintList() {
        return mIconTint;
    }

    public void setItemIconTintList(ColorStateList tint) {
        mIconTint = tint;
        buildItems();
    }

    /**
     * Ignored here, as is the next setter; the library changes how labels show and whether items
     * shift.
     */
    public void setLabelVisibilityMode(int labelVisibilityMode) {
    }

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
    }
}
