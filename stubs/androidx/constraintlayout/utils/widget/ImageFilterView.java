// Stand-in for androidx.constraintlayout.utils.widget.ImageFilterView (AndroidX constraintlayout): an ImageView with rounded corners.
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Only corner rounding, whereas the library's ImageFilterView also offers saturation, contrast,
 * warmth and crossfade.
 */
public class ImageFilterView extends ImageView {
    private float mRound = Float.NaN;

    public ImageFilterView(Context context) {
        super(context);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRound(float round) {
        mRound = round;
        if (Float.isNaN(round) || round <= 0) {
            setClipToOutline(false);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRound);
            }
        });
        setClipToOutline(true);
    }

    public float getRound() {
        return mRound;
    }
}
