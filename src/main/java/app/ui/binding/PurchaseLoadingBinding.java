/*
 * Binds a small layout rooted in a FrameLayout, keeping only the purchase container and the status
 * layout. bind requires four ids in order; two of them, a LoadingView and an AppCompatTextView,
 * are type-checked and then dropped. The first null result aborts with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.widget.LoadingView;
import com.evbetor.app.widget.NewStatusLayout;

public final class PurchaseLoadingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoadingPurchase;

  @NonNull
  public final NewStatusLayout productPageState;

  /**
   * Takes the root and the two kept children; the other two required views never reach the
   * constructor.
   */
  public PurchaseLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoadingPurchase, @NonNull NewStatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // Must exist as a LoadingView for binding to succeed, though callers cannot reach it through
      // this binding.
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) com.bumptech.glide.c_2.B(id, rootView);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout productPageState = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = (AppCompatTextView) com.bumptech.glide.c_2.B(id, rootView);
      if (tvPurchase == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, after all four child checks.
      return new PurchaseLoadingBinding((FrameLayout) rootView, flLoadingPurchase, productPageState);
    }
    // Reports the id that was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
