/*
 * Auto-scrolling banner built from a horizontal RecyclerView that snaps one page at a time, with a
 * row of dot indicators laid over its bottom edge. setData loads items, rebuilds the dots and
 * parks the list near Integer.MAX_VALUE / 2 on a multiple of the item count, and updateIndicators
 * maps any position back onto a dot by modulo. A Handler posts autoScrollTask after
 * autoScrollInterval, and state records whether the timer was started or stopped. Touches ask the
 * nearest ViewPager ancestor not to steal the gesture, and onMeasure derives the height from the
 * width and aspectRatio.
 */
package com.dalnetec.ts.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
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

import banner.ActOperationAdapter;
import banner.ActOperationItemClickListener;
import banner.ActOperationScrollListener;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.accountcenter.ActOperationHolder;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.widget.NoConflictRecyclerView;

public class ActOperationBannerView extends FrameLayout {

    public final NoConflictRecyclerView recyclerView;
    public final LinearLayout indicatorContainer;
    public final ActOperationAdapter adapter;
    /** The drawables the pages show while loading and on failure (the adapter's). */
    public final banner.ImageOptions imageOptions;
    public final GradientDrawable normalIndicator;
    public final GradientDrawable selectedIndicator;
    /**
     * 0 before the first start, 1 after startAutoScroll, 2 after detaching or hiding stops it;
     * only startAutoScroll sets 1.
     */
    public int state;
    /**
     * Width-to-height ratio from attributes, default 1.0; onMeasure divides by it, so it must not
     * be 0.
     */
    public float aspectRatio = 1.0f;
    public long autoScrollInterval = 5000;
    public int currentPosition;

    public final Handler handler = new Handler();
    public final DispatchRunnable autoScrollTask = new DispatchRunnable(this, 21);

    public ActOperationBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults: dot size dp(8), dot bottom margin dp(16), a semi-transparent white for normal
        // dots and solid white for the selected one.
        int spaceDst = ToastUtils.dp(8);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActOperationBannerView);
        int indicatorSize = ta.getDimensionPixelSize(3, spaceDst);
        int indicatorBottomMargin = ta.getDimensionPixelSize(0, ToastUtils.dp(16));
        int indicatorColor = ta.getColor(1, 0x7BFFFFFF);
        int indicatorSelectedColor = ta.getColor(2, 0xffffffff);
        aspectRatio = ta.getFloat(4, 1.0f);
        ta.recycle();

        adapter = new ActOperationAdapter();
        // Both positions start at -1 and the item list is created here, since setData clears and
        // refills this same list.
        adapter.selectedPosition = -1;
        adapter.lastPosition = -1;
        adapter.items = new ArrayList<>();
        adapter.setHasStableIds(true);
        imageOptions = adapter.imageOptions;
        this.recyclerView = new NoConflictRecyclerView(context);
        indicatorContainer = new LinearLayout(context);
        addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper stops each fling on a whole page, giving the banner its paging
        // behaviour.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.addOnScrollListener(new ActOperationScrollListener(this));
        // The dot size doubles as padding, except a fixed dp(16) on the right, and END gravity
        // pushes the dots to the trailing side.
        indicatorContainer.setPadding(indicatorSize, indicatorSize, ToastUtils.dp(16), indicatorSize);
        indicatorContainer.setGravity(Gravity.END);
        final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = indicatorBottomMargin;
        addView(indicatorContainer, lp);

        normalIndicator = new GradientDrawable();
        normalIndicator.setSize(indicatorSize, indicatorSize);
        normalIndicator.setColor(indicatorColor);
        // A corner radius equal to the size rounds each square into a circle.
        normalIndicator.setCornerRadius(indicatorSize);
        selectedIndicator = new GradientDrawable();
        selectedIndicator.setSize(indicatorSize, indicatorSize);
        selectedIndicator.setColor(indicatorSelectedColor);
        selectedIndicator.setCornerRadius(indicatorSize);
    }

    public static void updateIndicators(ActOperationBannerView ablvIndicator, int position) {
        final int count = ablvIndicator.indicatorContainer.getChildCount();
        if (count == 0) return;
        // List positions are far larger than the dot count: with 4 dots, position 1073741821 gives
        // 1073741821 % 4 = 1, lighting the second dot.
        position %= count;
        for (int i = 0; i < count; i++) {
            final ImageView imageView = (ImageView) ablvIndicator.indicatorContainer.getChildAt(i);
            imageView.setImageDrawable(i == position ? ablvIndicator.selectedIndicator : ablvIndicator.normalIndicator
            );
        }
    }

    public final void startAutoScroll(long autoScrollInterval) {
        // The new interval is stored even when already running; a post already queued keeps its
        // old delay.
        this.autoScrollInterval = autoScrollInterval;
        if (this.state != 1) {
            state = 1;
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        // Walks up to the first ViewPager ancestor and blocks it from intercepting, so horizontal
        // drags stay with the banner; the event itself is passed on unchanged.
        while (parent != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll(autoScrollInterval);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeCallbacksAndMessages(null) clears every pending post on this handler, not only
        // autoScrollTask.
        if (state == 1) {
            state = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        // Height ignores the measured height and subtracts dp(14) twice from the width: if dp(14)
        // is 42 px, a width of 1080 with ratio 2.0 gives (1080 - 84) / 2 = 498. Children are then
        // re-measured at exactly that height.
        final int height = (int) ((width - ToastUtils.dp(14) * 2) / aspectRatio);
        final int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measureChildren(widthMeasureSpec, heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any non-visible state stops the timer the same way detaching does.
        if (visibility == View.VISIBLE) {
            startAutoScroll(autoScrollInterval);
        } else if (state == 1) {
            state = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setData(List<? extends ActOperationHolder> data) {
        // Clearing before the empty check means an empty list blanks the banner, while the dots
        // from the previous data stay.
        adapter.items.clear();
        final ArrayList<ActOperationHolder> actData = new ArrayList<>(data);
        if (actData.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Cancelling and re-posting restarts a running timer, so its next run comes a full
        // interval after the new data.
        handler.removeCallbacksAndMessages(null);
        if (state == 1) {
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
        final int count = actData.size();
        if (count > 0) {
            // A single item gets no dots. Otherwise currentPosition is first brought into range so
            // the previously lit dot stays lit.
            if (count == 1) {
                indicatorContainer.removeAllViews();
            } else {
                final int indicatorSpace = ToastUtils.dp(8);
                indicatorContainer.removeAllViews();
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
        }
        adapter.items.addAll(actData);
        adapter.notifyDataSetChanged();
        // The start is near Integer.MAX_VALUE / 2, trimmed to a multiple of the size: with 4 items
        // 1073741823 becomes 1073741820, so position % 4 is 0 and the first dot matches.
        currentPosition = Integer.MAX_VALUE / 2;
        currentPosition -= currentPosition % actData.size();
        recyclerView.scrollToPosition(currentPosition);
    }

    public void setOnItemClickListener(ActOperationItemClickListener clickListener) {
        // Stored on the adapter, so it survives setData, which only replaces the items.
        adapter.itemClickListener = clickListener;
    }
}
