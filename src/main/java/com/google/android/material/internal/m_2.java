package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.internal.overlay.h_2;

/**
 * Applies window insets to a view, given a copy of the view's initial padding to add them to.
 */
public interface m_2 {
    WindowInsetsCompat e(View view, WindowInsetsCompat insets, h_2 initialPadding);
}
