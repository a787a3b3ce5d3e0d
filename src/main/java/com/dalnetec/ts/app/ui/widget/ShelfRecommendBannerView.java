/*
 * Auto-scrolling strip of recommended books on a horizontal RecyclerView that snaps by page, with
 * centred dot indicators over its bottom edge. setData builds one dot per book, parks the list on
 * a multiple of the book count near Integer.MAX_VALUE / 2 and starts the timer, and
 * updateIndicators maps any position onto a dot by modulo. autoScrollTask is posted on this view
 * after a fixed 5000 ms, with state 1 while started and 2 once stopped. Touches pause the timer
 * and block a parent ViewPager, while attaching, detaching and visibility changes start or stop
 * it.
 */
package com.dalnetec.ts.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import app.billing.ToastUtils;
import app.dispatch2.DispatchRunnable;

import com.dalnetec.ts.app.R;

import java.util.ArrayList;
import java.util.List;

import app.model.RecommendBook;

import banner.ShelfRecommendAdapter;
import banner.ShelfRecommendItemClickListener;
import banner.ShelfRecommendScrollListener;

import elritix.io.component.widget.NoConflictRecyclerView;

public class ShelfRecommendBannerView extends FrameLayout {

    public final NoConflictRecyclerView recyclerView;
    public final LinearLayout indicatorContainer;
    public final ShelfRecommendAdapter adapter;
    public final GradientDrawable normalIndicator;
    public final GradientDrawable selectedIndicator;
    public final long autoScrollInterval = 5000;
    /**
     * 0 before the first start, 1 after startAutoScroll, 2 after stopAutoScroll; each acts only on
     * a change, so repeated calls do nothing extra.
     */
    public int state;
    public int currentPosition;

    /**
     * Posted with View.postDelayed, so removeCallbacks cancels just this runnable and leaves other
     * posts alone.
     */
    public final DispatchRunnable autoScrollTask = new DispatchRunnable(this);

    public ShelfRecommendBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        int spaceDst = ToastUtils.dp(8);
        // Dot size defaults to dp(8), the bottom margin to 0, and the colours to a
        // semi-transparent and a solid white, read from the ActOperationBannerView styleable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActOperationBannerView);
        int indicatorSize = ta.getDimensionPixelSize(4, spaceDst);
        int indicatorBottomMargin = ta.getDimensionPixelSize(0, 0);
        int indicatorColor = ta.getColor(1, 0x7BFFFFFF);
        int indicatorSelectedColor = ta.getColor(2, 0xffffffff);
        ta.getFloat(5, 1.0f);
        ta.recycle();

        adapter = new ShelfRecommendAdapter();
        adapter.items = new ArrayList<>();
        adapter.setHasStableIds(true);
        this.recyclerView = new NoConflictRecyclerView(context);
        indicatorContainer = new LinearLayout(context);
        // The list wraps its content height here, and onMeasure leaves sizing to FrameLayout.
        addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.addOnScrollListener(new ShelfRecommendScrollListener(this));
        indicatorContainer.setPadding(indicatorSize, indicatorSize, ToastUtils.dp(16), indicatorSize);
        indicatorContainer.setGravity(Gravity.CENTER);
        final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = indicatorBottomMargin;
        addView(indicatorContainer, lp);

        normalIndicator = new GradientDrawable();
        normalIndicator.setSize(indicatorSize, indicatorSize);
        normalIndicator.setColor(indicatorColor);
        normalIndicator.setCornerRadius(indicatorSize);
        selectedIndicator = new GradientDrawable();
        selectedIndicator.setSize(indicatorSize, indicatorSize);
        selectedIndicator.setColor(indicatorSelectedColor);
        selectedIndicator.setCornerRadius(indicatorSize);
    }

    /**
     * The smooth scroll and the dot update start together, so the dot is lit before the scroll
     * ends.
     */
    public static void selectItem(ShelfRecommendBannerView banner, int position) {
        banner.setCurrentItem(position);
    }

    /**
     * Number of books held by the adapter, 0 when none are set.
     */
    public static int countItems(ShelfRecommendBannerView banner) {
        return banner.getItemCount();
    }

    private int getItemCount() {
        if (adapter == null) return 0;
        return adapter.items.isEmpty() ? 0 : adapter.items.size();
    }

    private void setCurrentItem(int item) {
        recyclerView.smoothScrollToPosition(item);
        updateIndicators(item);
    }

    public final void updateIndicators(int position) {
        final int count = indicatorContainer.getChildCount();
        if (count == 0) return;
        // With 5 dots, position 1073741825 maps to dot 0, since it is a multiple of 5.
        position %= count;
        for (int i = 0; i < count; i++) {
            final ImageView imageView = (ImageView) indicatorContainer.getChildAt(i);
            imageView.setImageDrawable(i == position ? selectedIndicator : normalIndicator);
        }
    }

    public final void startAutoScroll() {
        if (this.state != 1) {
            state = 1;
            // Uses the view's own message queue; a second call while state is 1 posts nothing
            // more.
            postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            parent = parent.getParent();
        }
        // A press or drag stops the timer and a release, cancel or outside touch restarts it, so
        // the timer is held while a finger is down.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public final void stopAutoScroll() {
        if (state == 1) {
            state = 2;
            removeCallbacks(autoScrollTask);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    public void setData(List<RecommendBook> data) {
        final ArrayList<RecommendBook> actData = new ArrayList<>(data);
        // An empty list returns early, keeping the previous books and dots.
        if (actData.isEmpty()) return;
        final int count = actData.size();
        // A single book still gets one dot here.
        if (count > 0) {
            final int indicatorSpace = ToastUtils.dp(8);
            indicatorContainer.removeAllViews();
            // Keeping the old index modulo the new count keeps the lit dot in range: index 6 with
            // 4 books lights dot 2.
            currentPosition %= count;
            for (int i = 0; i < count; i++) {
                final ImageView view = new ImageView(getContext());
                view.setImageDrawable(i == currentPosition ? selectedIndicator : normalIndicator);
                view.setPadding(indicatorSpace / 3, 0, indicatorSpace / 3, 0);
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                indicatorContainer.addView(view, lp);
            }
        }
        adapter.items.clear();
        adapter.items.addAll(actData);
        adapter.notifyDataSetChanged();
        // Trimming the start to a multiple of the size makes position % size 0: with 3 books
        // 1073741823 is already a multiple and stays as is.
        currentPosition = Integer.MAX_VALUE / 2;
        currentPosition -= currentPosition % actData.size();
        recyclerView.scrollToPosition(currentPosition);
        // Starts the timer only if it is not already running; a running timer keeps its queued
        // post.
        startAutoScroll();
    }

    public void setOnItemClickListener(ShelfRecommendItemClickListener clickListener) {
        adapter.itemClickListener = clickListener;
    }
}
