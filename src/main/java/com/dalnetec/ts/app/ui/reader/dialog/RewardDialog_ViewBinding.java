/*
 * Assigns RewardDialog's five bound views from the inflated sheet layout, with one required lookup
 * per field. Each lookup gets the field's label and its expected class. unbind() has no body, so
 * the fields keep their views after it is called.
 */
package com.dalnetec.ts.app.ui.reader.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

import elritix.io.component.widget.GridFlowLayout;

public class RewardDialog_ViewBinding implements Unbinder {
    public RewardDialog_ViewBinding(RewardDialog target, View source) {

      // Each lookup is independent and writes a different field, so their order does not matter.
      target.mCover = PurchaseResult.findRequiredViewAsType(source
      ,R.id.dialog_reward_cover, "field 'mCover'", ImageView.class);
      target.mSubject = PurchaseResult.findRequiredViewAsType(source
      ,R.id.dialog_believe_subject, "field 'mSubject'", TextView.class);
      target.mSummery = PurchaseResult.findRequiredViewAsType(source
      ,R.id.dialog_believe_summery, "field 'mSummery'", TextView.class);
      target.mValueView = PurchaseResult.findRequiredViewAsType(source
      ,R.id.dialog_believe_grid_level, "field 'mValueView'", GridFlowLayout.class);
      target.mProgressBar = PurchaseResult.findRequiredViewAsType(source
      ,R.id.dialog_believe_progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    }

	@Override
	@CallSuper
	public void unbind() {
      
	}
}
