/*
 * Binds the product page: a FrameLayout root holding a purchase loading overlay, a product
 * RecyclerView and a status layout. bind checks five ids in order; two of them, the progress bar
 * and the purchase text, are not stored in the binding but must still be present. The root is
 * stored twice, as rootView and as container, so both fields refer to the same FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

public final class ProductPageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout purchaseLoadingLayout;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final NewStatusLayout pageStatusLayout;

    /**
     * This field is set from the same root view as rootView, so it is not a separate child layout.
     */
    @NonNull
    public final FrameLayout container;

    public ProductPageBinding(@NonNull FrameLayout rootView,
        @NonNull ConstraintLayout purchaseLoadingLayout, @NonNull RecyclerView productList,
        @NonNull NewStatusLayout pageStatusLayout, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.purchaseLoadingLayout = purchaseLoadingLayout;
        this.productList = productList;
        this.pageStatusLayout = pageStatusLayout;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductPageBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fl_loading_purchase;
            ConstraintLayout purchaseLoadingLayout = (ConstraintLayout) c_2.B(id, rootView);
            if (purchaseLoadingLayout == null) {
                break missingId;
            }

            // Required for bind to succeed even though no field keeps it; removing this view from
            // the layout makes bind throw.
            id = R.id.lv_loading;
            ProgressBar lvLoading = (ProgressBar) c_2.B(id, rootView);
            if (lvLoading == null) {
                break missingId;
            }

            id = R.id.product_list;
            RecyclerView productList = (RecyclerView) c_2.B(id, rootView);
            if (productList == null) {
                break missingId;
            }

            id = R.id.product_page_state;
            NewStatusLayout pageStatusLayout = (NewStatusLayout) c_2.B(id, rootView);
            if (pageStatusLayout == null) {
                break missingId;
            }

            // container is the root itself, so it needs no lookup or null check; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            // Checked after the root cast, so a root that is not a FrameLayout fails before this
            // id is ever looked up.
            id = R.id.tv_purchase;
            AppCompatTextView tvPurchase = (AppCompatTextView) c_2.B(id, rootView);
            if (tvPurchase == null) {
                break missingId;
            }

            return new ProductPageBinding((FrameLayout) rootView, purchaseLoadingLayout,
                productList, pageStatusLayout, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
