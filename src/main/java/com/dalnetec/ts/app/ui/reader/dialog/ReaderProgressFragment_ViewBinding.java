/*
 * Fills the three view fields of ReaderProgressFragment by id from the inflated layout. Each
 * lookup gets a label naming its field, and the TextView lookup also gets its expected class.
 * unbind() leaves those fields untouched.
 */
package com.dalnetec.ts.app.ui.reader.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class ReaderProgressFragment_ViewBinding implements Unbinder {
    public ReaderProgressFragment_ViewBinding(ReaderProgressFragment target, View source) {

      target.mProgressHint = PurchaseResult.findRequiredViewAsType(source
      ,R.id.progress_reader_hint, "field 'mProgressHint'", TextView.class);
      target.mNegativeButton = PurchaseResult.findRequiredView(source
      ,R.id.progress_reader_negative, "field 'mNegativeButton'");
      target.mPositiveButton = PurchaseResult.findRequiredView(source
      ,R.id.progress_reader_positive, "field 'mPositiveButton'");
    }

	@Override
	@CallSuper
	public void unbind() {
      
	}
}
