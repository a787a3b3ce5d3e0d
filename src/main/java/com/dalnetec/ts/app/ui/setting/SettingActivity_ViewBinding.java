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
     * Binds against the decor view, so the activity's content view must be set before this is
     * called.
     */
    public SettingActivity_ViewBinding(SettingActivity target){
      this(target, target.getWindow().getDecorView());
    }

    /**
     * Every setting row is required. Rows stored as a plain View are used only for clicks, while
     * the typed fields show a value, a switch or a progress indicator.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {

      target.mToolbar = ViewFinder.findRequiredViewAsType(source
      ,R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mAbout = ViewFinder.findRequiredView(source
      ,R.id.setting_about, "field 'mAbout'");
      target.mAutoSubscribe = ViewFinder.findRequiredView(source
      ,R.id.setting_auto, "field 'mAutoSubscribe'");
      target.mFlipAnimation = ViewFinder.findRequiredView(source
      ,R.id.setting_flip_animation, "field 'mFlipAnimation'");
      target.mFlipValue = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_flip_value, "field 'mFlipValue'", TextView.class);
      target.mClearImageCache = ViewFinder.findRequiredView(source
      ,R.id.setting_image, "field 'mClearImageCache'");
      target.mClearBookCahce = ViewFinder.findRequiredView(source
      ,R.id.setting_book, "field 'mClearBookCahce'");
      target.mUpdate = ViewFinder.findRequiredView(source
      ,R.id.setting_update, "field 'mUpdate'");
      target.mReceivePush = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_receive_book, "field 'mReceivePush'", SwitchCompat.class);
      // The progress bar and the two cache-size labels sit next to the rows they belong to, but
      // they are bound here as separate fields.
      target.mCheckUpdateProgress = ViewFinder.findRequiredViewAsType(source
      ,R.id.check_update_progress, "field 'mCheckUpdateProgress'", ProgressBar.class);
      target.mImageCacheSize = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_image_cache_size, "field 'mImageCacheSize'", TextView.class);
      target.mBookCacheSize = ViewFinder.findRequiredViewAsType(source
      ,R.id.setting_book_cache_size, "field 'mBookCacheSize'", TextView.class);
      target.mGoogleId = ViewFinder.findRequiredViewAsType(source
      ,R.id.tv_google_id, "field 'mGoogleId'", TextView.class);
    }

	/**
	 * No listeners are set in this binding, so unbind has nothing to undo.
	 */
	@Override
	@CallSuper
	public void unbind() {
      
	}
}
