/*
 * Fills CommonHintDialog's seven view fields from the inflated layout by resource id and nulls
 * them again on unbind. Each lookup passes the field's description, and the TextView lookup also
 * passes its expected class.
 */
package com.evbetor.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import viewbinder.ViewFinder;

public class CommonHintDialog_ViewBinding implements Unbinder {
  private CommonHintDialog target;

  public CommonHintDialog_ViewBinding(CommonHintDialog target, View source) {
      this.target = target;
      target.mLoginOther = ViewFinder.requireViewAs(source, R.id.login_other, "field 'mLoginOther'", TextView.class);
      target.mLoginFaceBookGroup = ViewFinder.requireView(source, R.id.login_facebook_group, "field 'mLoginFaceBookGroup'");
      target.mLoginGoogleGroup = ViewFinder.requireView(source, R.id.login_google_group, "field 'mLoginGoogleGroup'");
      target.mLoginFaceBookProgress = ViewFinder.requireView(source, R.id.login_facebook_progress, "field 'mLoginFaceBookProgress'");
      target.mLoginGoogleProgress = ViewFinder.requireView(source, R.id.login_google_progress, "field 'mLoginGoogleProgress'");
      target.mLoginFaceBook = ViewFinder.requireView(source, R.id.login_facebook, "field 'mLoginFaceBook'");
      target.mLoginGoogle = ViewFinder.requireView(source, R.id.login_google, "field 'mLoginGoogle'");
    }

  @Override
  public void unbind() {
    CommonHintDialog target = this.target;
    // A second unbind returns quietly; target is cleared first so later calls see null here.
    if (target == null) return;
    this.target = null;

    target.mLoginOther = null;
    target.mLoginFaceBookGroup = null;
    target.mLoginGoogleGroup = null;
    target.mLoginFaceBookProgress = null;
    target.mLoginGoogleProgress = null;
    target.mLoginFaceBook = null;
    target.mLoginGoogle = null;
  }

}
