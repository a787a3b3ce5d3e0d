/*
 * A wrapping row layout. onMeasure and onLayout walk the children by the same rule and skip GONE
 * ones, so the rows that are placed match the size that was measured. Touches go to a
 * GestureDetector whose ItemGestureListener finds the tapped child with findChildIndexAt and hands
 * it to flowItemClickListener. Both spacing fields are read on every measure and layout pass.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.billing.ToastUtils;
import app.ui.layout.FlowItemClickListener;
import gesture.ItemGestureListener;

/**
 * Lays its children out left to right, starting a new row when the next child would cross the
 * right padding. A tap on a child tells the item click listener which child and index it was.
 */
public class FlowLayout extends ViewGroup {
    public int horizontalSpacing = ToastUtils.dpToPx(8);
    public int verticalSpacing = ToastUtils.dpToPx(8);
    public FlowItemClickListener flowItemClickListener;
    private final GestureDetector tapDetector;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kind 1 makes the gesture listener read flowItemClickListener rather than a
        // GridFlowLayout's listener.
        tapDetector = new GestureDetector(context, new ItemGestureListener(this, 1));
        // With long press off, a press that is held long still ends in onSingleTapUp and counts as
        // a tap.
        tapDetector.setIsLongpressEnabled(false);
    }

    public void setItemClickListener(FlowItemClickListener itemClickListener) {
        this.flowItemClickListener = itemClickListener;
    }

    /** The index of the shown child under the point, or -1. */
    public int findChildIndexAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only VISIBLE children are hit, but i counts all children, since the listener passes
            // it to getChildAt.
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tapDetector.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width carries no usable size, so nothing wraps and all children share one
        // row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A row's first child never wraps, even when it is wider than the row, so no row is
            // left empty. For example, take widths 100, 100 and 100, spacing 8, no padding and
            // width 250: x+w gives 100, then 208, then 316 > 250, so the third child starts row
            // two and widest stays 208.
            if (!unbounded && x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            widest = Math.max(widest, x + w);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no visible child, this is just the top and bottom padding.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same test as in onMeasure, applied to the width actually given, so
            // children land in the rows that were measured.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
