/*
 * Binds a layout whose only required child is a ShapeableImageView banner under a ConstraintLayout
 * root. bind throws a NullPointerException naming the banner id when that view is absent, and
 * otherwise stores both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PaymentOperationBannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView bannerImage;

    public PaymentOperationBannerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentOperationBannerBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed, so the failure path sits inline.
        int id = R.id.payment_act_operation_banner;
        ShapeableImageView bannerImage = (ShapeableImageView) c_2.B(id, rootView);
        if (bannerImage == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new PaymentOperationBannerBinding((ConstraintLayout) rootView, bannerImage);
    }
}
