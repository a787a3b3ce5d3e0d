package com.elritix.data.useraction;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.h1_2;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.n_2;
import com.google.firebase.messaging.r_2;

/**
 * listener and request hold different types depending on the constructor. Each method casts them
 * to what its own constructor stored, so a method called on an instance built another way throws
 * ClassCastException. The user-action store (RepositoryProvider) is built with no arguments: listener
 * is its API holder and request its database source.
 */
public final class ImageRequestCallback implements OnApplyWindowInsetsListener, com.google.android.gms.internal.measurement.c0_2 {
    public Object listener;
    public Object request;

    public ImageRequestCallback(Object listener, Object request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final r_2 b(n_2 payload) {
        ((r_2) this.listener).h((String) this.request, payload);
        return (r_2) this.listener;
    }

    public ImageRequestCallback() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = h1_2.i(view, insets);
        // In this case no child is consulted and the rect is left unchanged.
        if (applied.a.m()) {
            return applied;
        }
        Rect rect = (Rect) this.listener;
        rect.left = applied.b();
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        // Each side ends at the smallest value among the parent result and every child's result.
        // For example, a parent left of 24 with children at 24 and 0 gives 0.
        int childCount = ((ViewPager) this.request).getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = h1_2.b(((ViewPager) this.request).getChildAt(i), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }
}
