package com.dalnetec.ts.app.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view, so this must run after the activity has set its content view.
     */
    public SearchActivity_ViewBinding(SearchActivity target){
      this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {

      target.mEditText = PurchaseResult.findRequiredViewAsType(source
      ,R.id.central_search_text, "field 'mEditText'", EditText.class);
      target.mViewToolbar = PurchaseResult.findRequiredViewAsType(source
      ,R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
      // Stored as a plain View because only its clicks are used, not a particular widget type.
      target.mViewCancel = PurchaseResult.findRequiredView(source
      ,R.id.label_central_search, "field 'mViewCancel'");
      target.mActionSearch = PurchaseResult.findRequiredViewAsType(source
      ,R.id.action_central_search, "field 'mActionSearch'", TextView.class);
    }

	/**
	 * No listeners are attached here, so unbind leaves the fields as they are.
	 */
	@Override
	@CallSuper
	public void unbind() {
      
	}
}
