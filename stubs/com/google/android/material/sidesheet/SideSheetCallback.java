// Stand-in for com.google.android.material.sidesheet.SideSheetCallback (Material Components): told when a side sheet changes state or slides.
package com.google.android.material.sidesheet;

import android.view.View;

public abstract class SideSheetCallback {
    public abstract void onStateChanged(View sheet, int newState);

    public abstract void onSlide(View sheet, float slideOffset);
}
