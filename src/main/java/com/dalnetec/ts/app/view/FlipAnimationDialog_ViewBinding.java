/*
 * Assigns FlipAnimationDialog's three CheckedTextView fields from a source view, asking for each
 * by id with its expected class. The one-argument constructor searches the dialog window's decor
 * view, so it finds the rows only after setContentView has installed dialog_flip_animation.
 */
package com.dalnetec.ts.app.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class FlipAnimationDialog_ViewBinding implements Unbinder {
  public FlipAnimationDialog_ViewBinding(FlipAnimationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlipAnimationDialog_ViewBinding(FlipAnimationDialog target, View source) {
    target.mOverlay = PurchaseResult.findRequiredViewAsType(source, R.id.view_overlay, "field 'mOverlay'", CheckedTextView.class);
    target.mTranslation = PurchaseResult.findRequiredViewAsType(source, R.id.view_translation, "field 'mTranslation'", CheckedTextView.class);
    target.mTranslationVertical = PurchaseResult.findRequiredViewAsType(source, R.id.view_translation_vertical, "field 'mTranslationVertical'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
  }
}
