/*
 * Binds AboutActivity's toolbar, version text and logo as required views, and wires the terms and
 * privacy views, when present, to the activity's click methods. Those two views are kept in fields
 * so that unbind() can remove their listeners.
 */
package com.dalnetec.ts.app.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.ViewClickListener;
import v1.ViewFinder;

public class AboutActivity_ViewBinding implements Unbinder {

    /**
     * Stays null when the layout has no terms view; unbind() checks for that.
     */
    public View serviceTermsView;
    public View privacyPolicyView;

    public AboutActivity_ViewBinding(AboutActivity target){
      this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {

      target.toolbar = ViewFinder.findRequiredViewAsType(source
      ,R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.versionText = ViewFinder.findRequiredViewAsType(source
      ,R.id.about_version, "field 'versionText'", TextView.class);
      target.logoView = ViewFinder.findRequiredView(source
      ,R.id.about_logo, "field 'logoView'");
      View view;
      // A plain findViewById makes this view optional: with no match, no field is set and no
      // listener is added, unlike the required lookups above.
      view = source.findViewById(R.id.about_terms);
      if (view != null) {
      	serviceTermsView =view;
      	view.setOnClickListener(new ViewClickListener() {
          @Override
      	 	public void doClick(View v) {
      	 		target.clickServiceTerms(v);
          }
      	});
      }
      view = source.findViewById(R.id.about_privacy);
      if (view != null) {
      	privacyPolicyView =view;
      	view.setOnClickListener(new ViewClickListener() {
          @Override
      	 	public void doClick(View v) {
      	 		target.clickProvacyPolicy(v);
          }
      	});
      }
    }

	@Override
	@CallSuper
	public void unbind() {
      // Each listener is removed and its field nulled, so a repeated unbind() skips both blocks.
      // The required fields on the target are left as they are.
      if (serviceTermsView != null) {
      	serviceTermsView.setOnClickListener(null);
      	serviceTermsView =null;
      }
      if (privacyPolicyView != null) {
      	privacyPolicyView.setOnClickListener(null);
      	privacyPolicyView =null;
      }
	}
}
