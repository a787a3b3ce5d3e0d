package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evbetor.app.view.manager.DataHolder;
import com.evbetor.app.view.manager.UserActionClickListener;

/**
 * An image with two tap regions drawn into it, a close button and a confirm button. The regions
 * are given as fractions of the view's width and height (left, top, right, bottom); a tap inside
 * the cancel region closes the dialog that mClickHandler holds, one inside the confirm region
 * clicks it, and taps elsewhere do nothing.
 */
public class AreaClickView extends ImageView {

    public DataHolder mClickHandler;
    public RectF mCancleRectF;
    public RectF mConfirmRectF;

    public AreaClickView(Context context) {
        super(context);
    }

    public AreaClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AreaClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean inside(RectF area, float x, float y) {
        if (area == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        return area.contains(x / getWidth(), y / getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickHandler == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (inside(mCancleRectF, x, y)) {
                new UserActionClickListener(mClickHandler.data, 0).onClick(this);
            } else if (inside(mConfirmRectF, x, y)) {
                new UserActionClickListener(mClickHandler.data, 1).onClick(this);
            }
        }
        return true;
    }
}
