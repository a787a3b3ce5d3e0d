// Stand-in for com.google.android.material.chip.Chip (Material Components): a checkable compact button.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckable(boolean checkable) {
        // Here an uncheckable chip stops taking clicks at all, while the library's chip stays
        // clickable.
        setClickable(checkable);
    }

    public boolean isCheckable() {
        return isClickable();
    }
}
