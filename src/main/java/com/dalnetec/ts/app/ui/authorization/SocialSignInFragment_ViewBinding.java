/*
 * Assigns the eight bound views of SocialSignInFragment from the source view by resource id. It
 * attaches no listeners, because the fragment wires clicks through its own streams, and unbind
 * leaves the fields as they are.
 */
package com.dalnetec.ts.app.ui.authorization;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.c_2;

public class SocialSignInFragment_ViewBinding implements Unbinder {
  public SocialSignInFragment_ViewBinding(SocialSignInFragment target, View source) {

    target.mFacebook = c_2.b(source, R.id.facebook, "field 'mFacebook'");
    target.mTwitter = c_2.b(source, R.id.twitter, "field 'mTwitter'");
    target.mLine = c_2.b(source, R.id.line, "field 'mLine'");
    target.mGoogle = c_2.b(source, R.id.google, "field 'mGoogle'");
    target.mWechat = c_2.b(source, R.id.wechat, "field 'mWechat'");
    target.mHint = c_2.c(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mLatestLogin = c_2.c(source, R.id.latest_login, "field 'mLatestLogin'", TextView.class);
    target.mEmail = c_2.b(source, R.id.email, "field 'mEmail'");
  }

  @Override
  public void unbind() {
  }
}
