/*
 * Bottom sheet for picking one of three page flip animations. onCreate binds the three checkable
 * rows, checks the row matching the animation passed in, and wires the clicks: two through plain
 * listeners and the vertical option through an RxView click stream observed on
 * Schedulers.mainThread(). Every click leaves exactly one row checked. When a listener is set, it
 * gets the chosen FlipAnimation's ordinal as the which value, and the dialog is dismissed.
 */
package com.dalnetec.ts.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.ts.app.R;
import com.evbetor.app.common.config.FlipAnimation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cg.RxView;

import kotlin.Unit;

import mk.Schedulers;

public class FlipAnimationDialog extends Dialog {
  @BindView
  public CheckedTextView mOverlay;
  @BindView
  public CheckedTextView mTranslation;
  @BindView
  public CheckedTextView mTranslationVertical;

  public DialogInterface.OnClickListener clickListener;
  /**
   * Starting selection. If it is null or matches none of the three constants, no row starts
   * checked.
   */
  public FlipAnimation animation;

  public FlipAnimationDialog(Context context, FlipAnimation animation) {
    super(context, R.style.Theme_Dialog_Alert);
    this.animation = animation;
  }

  public void setClickListener(DialogInterface.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_flip_animation);
    ButterKnife.bind(this);

    // set Layout
    getWindow().setLayout(-1, -2);
    getWindow().setGravity(Gravity.BOTTOM);
    // A tap outside closes the dialog without calling clickListener.
    setCanceledOnTouchOutside(true);

    if (animation == FlipAnimation.OVERLAY) {
      mOverlay.setChecked(true);
    } else if (animation == FlipAnimation.TRANSLATION) {
      mTranslation.setChecked(true);
    } else if (animation == FlipAnimation.TRANSLATION_VERTICAL) {
      mTranslationVertical.setChecked(true);
    }
    mOverlay.setOnClickListener(view -> onOverlayClick(view));
    mTranslation.setOnClickListener(view -> onTranslationClick(view));
    RxView.clicks(mTranslationVertical)
        .observeOn(Schedulers.mainThread())
        .subscribe(unit -> onTranslationVerticalClick(unit));
  }

  @SensorsDataInstrumented
  private void onOverlayClick(View view) {
    mOverlay.setChecked(true);
    mTranslation.setChecked(false);
    mTranslationVertical.setChecked(false);
    animation = FlipAnimation.OVERLAY;
    // Without a listener, the checks change but the dialog stays open.
    if (clickListener != null) {
      // The ordinal follows the declaration order of FlipAnimation, so reordering its constants
      // changes the number the listener receives.
      clickListener.onClick(this, animation.ordinal());
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onTranslationClick(View view) {
    mOverlay.setChecked(false);
    mTranslationVertical.setChecked(false);
    mTranslation.setChecked(true);
    animation = FlipAnimation.TRANSLATION;
    if (clickListener != null) {
      clickListener.onClick(this, animation.ordinal());
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Runs from the click stream, not a View listener, so it gets a Unit instead of the view and
   * makes no click-tracking call.
   */
  private void onTranslationVerticalClick(Unit unit) throws Exception {
    mOverlay.setChecked(false);
    mTranslation.setChecked(false);
    mTranslationVertical.setChecked(true);
    if (clickListener != null) {
      clickListener.onClick(this, FlipAnimation.TRANSLATION_VERTICAL.ordinal());
      dismiss();
    }
  }
}
