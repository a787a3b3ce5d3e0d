/*
 * Binds the thirteen view fields of SettingActivity by id from its view tree, using ViewFinder
 * lookups. Six fields are fetched with no expected class: the about, subscribe, flip animation,
 * image cache, book cache and update items. The other seven are fetched as their declared classes.
 * No listeners are set here, and unbind() clears nothing.
 */
package com.dalnetec.ts.app.ui.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.ViewFinder;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Takes the window's decor view as the root, so it must run after the content view is set.
     */
    public SettingActivity_ViewBinding(SettingActivity target){
      this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {

      target.toolbar = ViewFinder.findRequiredViewAsType(source
      ,R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.aboutItem = ViewFinder.findRequiredView(source
      ,R.id.setting_about, "field 'aboutItem'");
      // The field name and the id differ here (subscribeItem and setting_auto), as they do for
      // pushSwitch and setting_receive_book. Renaming an id in the layout means changing it in
      // these lookups too.
      target.subscribeItem = ViewFinder.findRequiredView(source
      ,R.id.setting_auto, "field 'subscribeItem'");
      target.flipAnimationItem = ViewFinder.findRequiredView(source
      ,R.id.setting_flip_animation, "field 'flipAnimationItem'");
      target.flipValueText = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_flip_value, "field 'flipValueText'", TextView.class);
      target.clearImageCacheItem = ViewFinder.findRequiredView(source
      ,R.id.setting_image, "field 'clearImageCacheItem'");
      target.clearBookCacheItem = ViewFinder.findRequiredView(source
      ,R.id.setting_book, "field 'clearBookCacheItem'");
      target.updateItem = ViewFinder.findRequiredView(source
      ,R.id.setting_update, "field 'updateItem'");
      target.pushSwitch = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_receive_book, "field 'pushSwitch'", SwitchCompat.class);
      target.updateProgress = ViewFinder.findRequiredViewAsType(source
      ,R.id.check_update_progress, "field 'updateProgress'", ProgressBar.class);
      target.imageCacheSizeText = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_image_cache_size, "field 'imageCacheSizeText'", TextView.class);
      target.bookCacheSizeText = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_book_cache_size, "field 'bookCacheSizeText'", TextView.class);
      target.googleIdText = ViewFinder.findRequiredViewAsType(source
      ,R.id.tv_google_id, "field 'googleIdText'", TextView.class);
    }

	/**
	 * Empty, so all thirteen fields still point at their views after unbinding.
	 */
	@Override
	@CallSuper
	public void unbind() {
      
	}
}
