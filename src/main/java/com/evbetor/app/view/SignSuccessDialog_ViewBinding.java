/*
 * Assigns each of SignSuccessDialog's bound view fields by looking up its id in a source view
 * through ViewFinder. The typed lookups cast the views to TextView, ImageView or RecyclerView,
 * while the confirm button and the recommendation group stay plain Views. The one-argument
 * constructor uses the dialog window's decor view as the source.
 */
package com.evbetor.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import binding.ViewFinder;

public class SignSuccessDialog_ViewBinding implements Unbinder {
  public SignSuccessDialog_ViewBinding(SignSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignSuccessDialog_ViewBinding(SignSuccessDialog target, View source) {
    // Each lookup passes the field's name along with its id.
    target.mPositive = ViewFinder.findRequiredView(source, R.id.dialog_positive, "field 'mPositive'");
    target.mRecommendGroup = ViewFinder.findRequiredView(source, R.id.recommend_group, "field 'mRecommendGroup'");
    target.mDialogCommonTitle = ViewFinder.findRequiredViewAsType(source, R.id.dialog_common_title, "field 'mDialogCommonTitle'", TextView.class);
    target.mDialogSignDay = ViewFinder.findRequiredViewAsType(source, R.id.dialog_sign_day, "field 'mDialogSignDay'", TextView.class);
    target.mPremiumNext = ViewFinder.findRequiredViewAsType(source, R.id.sign_premium_next, "field 'mPremiumNext'", TextView.class);
    target.mRecommendTitle = ViewFinder.findRequiredViewAsType(source, R.id.recommend_title, "field 'mRecommendTitle'", TextView.class);
    target.mBannerImageView = ViewFinder.findRequiredViewAsType(source, R.id.recommend_banner, "field 'mBannerImageView'", ImageView.class);
    target.mBookListView = ViewFinder.findRequiredViewAsType(source, R.id.recommend_book_list, "field 'mBookListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
