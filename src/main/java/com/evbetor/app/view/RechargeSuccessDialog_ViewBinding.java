/*
 * Looks up RechargeSuccessDialog's nine view fields by id inside a given root view and nulls them
 * on unbind. The one-argument constructor uses the dialog window's decor view as that root, so the
 * dialog's content must already be in place when binding. Unlike CommonHintDialog's binder, a
 * second unbind throws IllegalStateException instead of returning.
 */
package com.evbetor.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import viewbinder.ViewFinder;

public class RechargeSuccessDialog_ViewBinding implements Unbinder {
  private RechargeSuccessDialog target;

  public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog target) {
      // getWindow() is called on the dialog at construction, so its window and decor view must
      // already exist.
      this(target, target.getWindow().getDecorView());
    }

    public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog target,
            View source) {
        this.target = target;

        // mPositive and mRecommendGroup are plain View lookups; the rest pass their expected class
        // (TextView, RecyclerView, ImageView, LinearLayoutCompat) to requireViewAs.
        target.mPositive = ViewFinder.requireView(source, R.id.positive, "field 'mPositive'");
        target.mRecommendGroup = ViewFinder.requireView(source, R.id.recommend_group, "field 'mRecommendGroup'");
        target.mDialogRechargeTitle =
            ViewFinder.requireViewAs(source, R.id.dialog_recharge_title, "field 'mDialogRechargeTitle'", TextView.class);
        target.mDialogRechargeDesc =
            ViewFinder.requireViewAs(source, R.id.dialog_recharge_desc, "field 'mDialogRechargeDesc'", TextView.class);
        target.mRecommendTitle = ViewFinder.requireViewAs(source, R.id.recommend_title, "field 'mRecommendTitle'", TextView.class);
        target.mBookListView = ViewFinder.requireViewAs(source, R.id.book_list_view, "field 'mBookListView'", RecyclerView.class);
        target.mBannerImageView = ViewFinder.requireViewAs(source, R.id.banner_image_view, "field 'mBannerImageView'", ImageView.class);
        target.mRecommendDescGroup =
            ViewFinder.requireViewAs(source, R.id.recommend_desc_group, "field 'mRecommendDescGroup'", LinearLayoutCompat.class);
        target.mDialogRechargeCoin =
            ViewFinder.requireViewAs(source, R.id.dialog_recharge_coin, "field 'mDialogRechargeCoin'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeSuccessDialog target = this.target;
        // Each binder may be unbound only once: target is nulled before the fields, so a repeat
        // call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to the bound views.
        target.mPositive = null;
        target.mRecommendGroup = null;
        target.mDialogRechargeTitle = null;
        target.mDialogRechargeDesc = null;
        target.mRecommendTitle = null;
        target.mBookListView = null;
        target.mBannerImageView = null;
        target.mRecommendDescGroup = null;
        target.mDialogRechargeCoin = null;
    }

}
