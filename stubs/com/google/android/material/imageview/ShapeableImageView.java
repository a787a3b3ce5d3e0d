// Stand-in for com.google.android.material.imageview.ShapeableImageView (Material Components): an ImageView, here clipped to its outline.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class ShapeableImageView extends AppCompatImageView {
    public ShapeableImageView(Context context) {
        super(context);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor clips to the outline here. Views made through the other two
        // constructors, including XML inflation, stay unclipped.
        setClipToOutline(true);
    }
}
