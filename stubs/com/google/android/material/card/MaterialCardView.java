// Stand-in for com.google.android.material.card.MaterialCardView (Material Components): a CardView that can be checked and stroked.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import androidx.cardview.widget.CardView;

public class MaterialCardView extends CardView implements Checkable {
    private boolean mChecked;
    private boolean mCheckable;
    private int mStrokeColor;
    private int mStrokeWidth;

    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The stroke color and width are only stored here and never drawn, while the library draws the
     * stroke around the card.
     */
    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
    }

    public boolean isCheckable() {
        return mCheckable;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        if (mCheckable && isEnabled()) {
            setChecked(!mChecked);
        }
    }
}
