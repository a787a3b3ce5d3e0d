/*
 * Binds SubscribeSettingActivity's toolbar, subscription list and status layout by id with their
 * expected classes, using ViewFinder lookups from the activity's view tree.
 */
package com.dalnetec.ts.app.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import v1.ViewFinder;

public class SubscribeSettingActivity_ViewBinding implements Unbinder {
    public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity target){
      // Roots the lookups at the window's decor view, which holds the views only after the content
      // view is set.
      this(target, target.getWindow().getDecorView());
    }

    public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity target, View source) {

      target.toolbar = ViewFinder.findRequiredViewAsType(source
      ,R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.subscribeList = ViewFinder.findRequiredViewAsType(source
      ,R.id.recycler_book_subscribe, "field 'subscribeList'", RecyclerView.class);
      target.statusLayout = ViewFinder.findRequiredViewAsType(source
      ,R.id.list_subscribe_status, "field 'statusLayout'", NewStatusLayout.class);
    }

	/**
	 * No body, so the three fields are not cleared when unbinding.
	 */
	@Override
	@CallSuper
	public void unbind() {
      
	}
}
