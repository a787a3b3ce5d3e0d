package com.evbetor.app.view.manager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps a FixedWidthDialog above the soft keyboard: while more than a quarter of the screen's
 * bottom is covered, the dialog moves up by half the covered height, and back once it is gone.
 */
final class KeyboardHackOnGlobalListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final FixedWidthDialog dialog;

    KeyboardHackOnGlobalListener(FixedWidthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        Window window = dialog.window;
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decor.getRootView().getHeight();
        int covered = screenHeight - visible.bottom;
        int y = covered > screenHeight / 4 ? -covered / 2 : 0;
        WindowManager.LayoutParams params = window.getAttributes();
        if (params.y != y) {
            params.y = y;
            window.setAttributes(params);
        }
    }
}
