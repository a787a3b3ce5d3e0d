// Stand-in for androidx.constraintlayout.widget.Guideline (AndroidX constraintlayout): an invisible marker view of a ConstraintLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setVisibility(View.GONE);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * These three do nothing here, whereas the library's Guideline updates its layout params so
     * that views constrained to it move.
     */
    public void setGuidelineBegin(int margin) {
    }

    public void setGuidelineEnd(int margin) {
    }

    public void setGuidelinePercent(float ratio) {
    }
}
