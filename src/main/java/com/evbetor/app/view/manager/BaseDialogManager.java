/*
 * Builds a FixedWidthDialog around a content view and forwards show, dismiss and
 * cancel-on-touch-outside calls to it. The constructor runs initView and then initData, and a
 * subclass is expected to call attachDialog from there. Until attachDialog has run, the dialog
 * field is null and every forwarding call does nothing. Clicks sent through performClick are
 * logged to analytics before they reach the stored click listener.
 */
package com.evbetor.app.view.manager;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalnetec.ts.app.R;

import analytics.AnalyticsHolder;
import app.popup.UserActionPopActionDetail;

public abstract class BaseDialogManager implements DialogController {

    public final Context context;
    public UserActionPopActionDetail data;
    public View.OnClickListener dismissListener;
    public View.OnClickListener clickListener;
    public FixedWidthDialog dialog = null;
    public String logTag;

    /**
     * initView and initData run inside this constructor, before any field initializers of a
     * subclass, so their overrides cannot rely on subclass fields being set yet.
     */
    public BaseDialogManager(Context context) {
        this.context = context;

        this.initView();
        this.initData();

    }

    @Override
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public final void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        if (this.dialog != null) {
            this.dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * The event is logged only when both a click listener and data are present, using logTag and
     * the data id turned into a string. With data null the click still reaches the listener
     * without a log entry, and with no listener nothing happens.
     */
    public final void performClick(View view) {
        if (this.clickListener != null) {
            if (this.data != null) {
                AnalyticsHolder.logEvent(this.logTag, "" + this.data.getId());
            }

            this.clickListener.onClick(view);
        }
    }

    /**
     * Only the first call builds the dialog; later calls keep the existing dialog and its view.
     * The fields are assigned before any show, because FixedWidthDialog.onCreate reads view and
     * window and FixedWidthDialog.show checks context.
     */
    public final void attachDialog(View view) {
        if (this.dialog == null) {
            Context context = this.context;
            FixedWidthDialog dialog = new FixedWidthDialog(context, R.style.DefaultDialog);
            dialog.window = null;
            dialog.cancelable = true;
            dialog.context = null;
            dialog.view = view;
            Window window = dialog.getWindow();
            dialog.window = window;
            dialog.context = context;
            dialog.cancelable = true;
            this.dialog = dialog;
            // Centres the window with zero offsets. Touches outside the dialog start out not
            // cancelling it, and setCanceledOnTouchOutside can change that later.
            WindowManager.LayoutParams lp    = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            this.dialog.setCanceledOnTouchOutside(false);
        }
    }

    public abstract void initData();

    public abstract void initView();

    @Override
    public final void show() {
        // With a finishing Activity the call is skipped. Any other context goes on to
        // FixedWidthDialog.show, which repeats its own Activity check.
        if (this.dialog != null) {
            if (this.context instanceof Activity) {
                if (!((Activity)this.context).isFinishing()) {
                    this.dialog.show();
                }
            } else {
                this.dialog.show();
            }
        }
    }
}
