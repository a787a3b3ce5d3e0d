/*
 * Binds a subscription panel rooted in a ConstraintLayout, holding a title, ad title, batch button
 * and divider, checkbox, price and surplus labels, hints, summary and submit label. bind checks
 * thirteen ids alphabetically by resource name. Ten of the found views go to the constructor with
 * the root. The first null result breaks out of the labeled block, and its id's resource name
 * becomes the message of a NullPointerException. Any of the thirteen, including those not kept as
 * fields, can make bind fail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

import elritix.io.component.widget.IconTextView;

public final class SubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adsTitle;

  @NonNull
  public final IconTextView subscribeBatchButton;

  /**
   * Typed as plain View, so this field accepts whatever view class the layout uses for the
   * divider.
   */
  @NonNull
  public final View subscribeBatchButtonDivider;

  @NonNull
  public final AppCompatCheckBox subscribeCheckbox;

  @NonNull
  public final TextView subscribeDisplayPrice;

  @NonNull
  public final TextView subscribeDisplaySurplus;

  @NonNull
  public final TextView subscribeHint;

  @NonNull
  public final TextView subscribeSubmit;

  @NonNull
  public final TextView subscribeSummary;

  @NonNull
  public final TextView subscribeTitle;

  public SubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsTitle,
      @NonNull IconTextView subscribeBatchButton, @NonNull View subscribeBatchButtonDivider,
      @NonNull AppCompatCheckBox subscribeCheckbox, @NonNull TextView subscribeDisplayPrice,
      @NonNull TextView subscribeDisplaySurplus, @NonNull TextView subscribeHint,
      @NonNull TextView subscribeSubmit, @NonNull TextView subscribeSummary,
      @NonNull TextView subscribeTitle) {
    this.rootView = rootView;
    this.adsTitle = adsTitle;
    this.subscribeBatchButton = subscribeBatchButton;
    this.subscribeBatchButtonDivider = subscribeBatchButtonDivider;
    this.subscribeCheckbox = subscribeCheckbox;
    this.subscribeDisplayPrice = subscribeDisplayPrice;
    this.subscribeDisplaySurplus = subscribeDisplaySurplus;
    this.subscribeHint = subscribeHint;
    this.subscribeSubmit = subscribeSubmit;
    this.subscribeSummary = subscribeSummary;
    this.subscribeTitle = subscribeTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Reassigned before every one of the thirteen checks; after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ads_title;
      TextView adsTitle = (TextView) c_2.B(id, rootView);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_batch_button;
      IconTextView subscribeBatchButton = (IconTextView) c_2.B(id, rootView);
      if (subscribeBatchButton == null) {
        break missingId;
      }

      id = R.id.subscribe_batch_button_divider;
      // No cast is applied here, so only presence is checked and the divider's view class does not
      // matter.
      View subscribeBatchButtonDivider = c_2.B(id, rootView);
      if (subscribeBatchButtonDivider == null) {
        break missingId;
      }

      id = R.id.subscribe_checkbox;
      AppCompatCheckBox subscribeCheckbox = (AppCompatCheckBox) c_2.B(id, rootView);
      if (subscribeCheckbox == null) {
        break missingId;
      }

      // The discount price id must resolve to a TextView, or bind fails at this step even though
      // no field holds it.
      id = R.id.subscribe_discount_price;
      TextView subscribeDiscountPrice = (TextView) c_2.B(id, rootView);
      if (subscribeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_display_price;
      TextView subscribeDisplayPrice = (TextView) c_2.B(id, rootView);
      if (subscribeDisplayPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_display_surplus;
      TextView subscribeDisplaySurplus = (TextView) c_2.B(id, rootView);
      if (subscribeDisplaySurplus == null) {
        break missingId;
      }

      // The surplus name label is required at this point in the order, right after the surplus
      // value it sits beside in the id list.
      id = R.id.subscribe_display_surplus_name;
      TextView subscribeDisplaySurplusName = (TextView) c_2.B(id, rootView);
      if (subscribeDisplaySurplusName == null) {
        break missingId;
      }

      id = R.id.subscribe_hint;
      TextView subscribeHint = (TextView) c_2.B(id, rootView);
      if (subscribeHint == null) {
        break missingId;
      }

      // The second hint is checked right after the first; its absence stops bind before the
      // submit, summary and title checks.
      id = R.id.subscribe_hint_2;
      TextView subscribeHint2 = (TextView) c_2.B(id, rootView);
      if (subscribeHint2 == null) {
        break missingId;
      }

      id = R.id.subscribe_submit;
      TextView subscribeSubmit = (TextView) c_2.B(id, rootView);
      if (subscribeSubmit == null) {
        break missingId;
      }

      id = R.id.subscribe_summary;
      TextView subscribeSummary = (TextView) c_2.B(id, rootView);
      if (subscribeSummary == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = (TextView) c_2.B(id, rootView);
      if (subscribeTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The arguments match the constructor's
      // parameter order, which follows the field declarations.
      return new SubscribeBinding((ConstraintLayout) rootView, adsTitle, subscribeBatchButton,
          subscribeBatchButtonDivider, subscribeCheckbox, subscribeDisplayPrice,
          subscribeDisplaySurplus, subscribeHint, subscribeSubmit, subscribeSummary, subscribeTitle);
    }
    // Runs only when a check broke out, and turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
