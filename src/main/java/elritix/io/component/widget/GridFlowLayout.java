/*
 * Lays children out as a grid. Each visible child is measured at an exact column width, so that
 * spanCount columns separated by horizontalSpacing fill the width. Rows wrap when the next child
 * would cross the right padding, and the height grows row by row by the tallest child plus
 * verticalSpacing. Touches go only to a GestureDetector built over an ItemGestureListener, with
 * long press turned off.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import gesture.ItemGestureListener;

import app.ui.layout.FlowItemClickListener;
import res.StyleableAttrs;

public class GridFlowLayout extends FlowLayout {
    public final GestureDetector gestureDetector;
    /**
     * Columns per row; it must stay above zero because it divides the usable width.
     */
    public int spanCount = 1;
    public FlowItemClickListener itemClickListener;

    public GridFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.GridFlowLayout);
        this.spanCount = a.getInt(StyleableAttrs.GridFlowLayout_span_count, 4);
        a.recycle();
        gestureDetector = new GestureDetector(context, new ItemGestureListener(this, 2));
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int childCount = getChildCount();

        // Example: width 400, padding 10 on each side, horizontalSpacing 8 and spanCount 4 give
        // (400 - 20 - 24) / 4 = 89, with any remainder dropped by integer division.
        int childWidth = (width - paddingLeft - paddingRight - (horizontalSpacing * (spanCount - 1))) / spanCount;
        childWidth = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);

        int positionX = paddingLeft;
        int positionY = paddingTop;
        int maxChildHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Width is exact, while height uses the parent's own spec, so children in a row can
            // differ in height.
            child.measure(childWidth, heightMeasureSpec);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();

            // A child that would cross the right padding starts a new row. The row moves down by
            // the tallest height of the previous row plus verticalSpacing.
            if (positionX + childW + paddingRight > width) {
                // With the example numbers, the fifth child finds positionX at 10 + 4 * 97 = 398,
                // and 398 + 89 + 10 exceeds 400, so it opens the second row.
                positionX = paddingLeft + childW;
                positionY += maxChildHeight + verticalSpacing;
                maxChildHeight = childH;
            } else {
                maxChildHeight = Math.max(childH, maxChildHeight);
                positionX += (childW + horizontalSpacing);
            }
        }
        // Adds the last row's height and the bottom padding; with no visible children the height
        // is just the vertical padding.
        positionY += maxChildHeight + paddingBottom;
        setMeasuredDimension(width, resolveSize(positionY, heightMeasureSpec));
    }


    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // Only remeasures; the column width is recomputed from spanCount on the next pass.
        requestLayout();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void setItemClickListener(FlowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
