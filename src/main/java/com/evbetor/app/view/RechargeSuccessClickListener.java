/*
 * Handles the recharge-success dialog's buttons by the type fixed at construction. Type 1 opens
 * the coupon screen and dismisses. Type 0 and any other value dismiss and then notify the dialog's
 * negativeListener, if set, with which = 1.
 */
package com.evbetor.app.view;

import android.content.DialogInterface;
import android.view.View;

import com.dalnetec.ts.app.ui.coupon.CouponActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RechargeSuccessClickListener implements View.OnClickListener {
   public final int type;
   
   public final RechargeSuccessDialog dialog;
   
   public RechargeSuccessClickListener(RechargeSuccessDialog dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }
   
   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            // The dialog is dismissed before the callback, so the listener receives a dialog that
            // is already dismissed.
            dialog.dismiss();
            DialogInterface.OnClickListener onClickListener = dialog.negativeListener;
            if (onClickListener != null) {
               onClickListener.onClick(dialog, 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }
         case 1:
            // This path never calls negativeListener, so its owner is not notified when the user
            // goes to coupons.
            CouponActivity.Companion.start(dialog.getContext());
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         default: {
            dialog.dismiss();
            DialogInterface.OnClickListener onClickListener = dialog.negativeListener;
            if (onClickListener != null) {
               onClickListener.onClick(dialog, 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         }
      }
   }
}
