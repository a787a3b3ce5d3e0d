/*
 * A Dialog whose content view is assigned before creation and whose window is widened to 70% of
 * the screen width in onCreate. Its show and dismiss catch the exceptions they raise, and show
 * runs only for an Activity that is not finishing.
 */
package com.evbetor.app.view.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 固定大小的Dialog
 *
 */
public final class FixedWidthDialog extends Dialog {

    public Context context;
    /**
     * Must be set before the first show, because onCreate passes it to setContentView and
     * registers a KeyboardHackOnGlobalListener on its view tree; a null view fails at
     * getViewTreeObserver.
     */
    public View view;
    public Window window;
    public int style;
    public boolean cancelable;

    public FixedWidthDialog(Context context, int style) {
        super(context, style);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = this.getContext();

        final View view = this.view;

        this.setContentView(view);

        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardHackOnGlobalListener(this));

        try {
            // For example, a 1080-pixel-wide display gives a window width of 756. The window is
            // resized only when the window field was assigned; any exception here is swallowed and
            // the default width stays.
            final int width = context.getResources().getDisplayMetrics().widthPixels;
            if (this.window != null) {
                WindowManager.LayoutParams layoutParams   = this.window.getAttributes();

                if (width > 0) {
                    layoutParams.width = (int)(width * 0.7);
                }

                this.window.setAttributes(layoutParams);
            }
        } catch (Exception ignore) {

        }

        // When cancelable is true, the current cancel-on-touch-outside setting is left as it is.
        if (!this.cancelable) {
            this.setCanceledOnTouchOutside(false);
        }

    }

    @Override
    public void show() {
        // The dialog appears only when context is an Activity that is not finishing; a null or
        // non-Activity context makes this call do nothing, and an exception from showing is
        // printed.
        if (this.context != null && this.context instanceof Activity) {
            if (!((Activity)this.context).isFinishing()) {
                try {
                    super.show();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {

        }
    }
}
