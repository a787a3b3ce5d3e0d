/*
 * Binds SearchActivity's search field, toolbar, cancel view and search action by id. The cancel
 * view is looked up with no expected class, unlike the other three.
 */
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
     * Searches from the window's decor view, so the content view must already be in place.
     */
    public SearchActivity_ViewBinding(SearchActivity target){
      this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {

      target.searchView = PurchaseResult.findRequiredViewAsType(source
      ,R.id.central_search_text, "field 'searchView'", EditText.class);
      target.toolbar = PurchaseResult.findRequiredViewAsType(source
      ,R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.searchViewCancel = PurchaseResult.findRequiredView(source
      ,R.id.label_central_search, "field 'searchViewCancel'");
      target.actionSearch = PurchaseResult.findRequiredViewAsType(source
      ,R.id.action_central_search, "field 'actionSearch'", TextView.class);
    }

	/**
	 * No body, so nothing is cleared when unbinding.
	 */
	@Override
	@CallSuper
	public void unbind() {
      
	}
}
