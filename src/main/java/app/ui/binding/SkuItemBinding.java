/*
 * Binds a SKU item rooted in a ConstraintLayout and keeps its price, title, badge and prize text
 * views along with a nested ConstraintLayout under gp_sku_root. bind checks six ids in order and
 * builds the binding only when all are non-null; otherwise it throws with the id of the first null
 * lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class SkuItemBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final TextView gpSkuPrice;
    /**
     * gpSkuRoot is a separate child found by id, distinct from rootView, though both have the
     * ConstraintLayout type.
     */
    public final ConstraintLayout gpSkuRoot;
    public final TextView gpSkuTitle;
    public final TextView itemProductBadge;
    public final TextView itemProductPrize;

    public SkuItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, TextView gpSkuPrice,
            ConstraintLayout gpSkuRoot, TextView gpSkuTitle, TextView itemProductBadge, TextView itemProductPrize) {
        this.rootView = rootView;
        this.gpSkuPrice = gpSkuPrice;
        this.gpSkuRoot = gpSkuRoot;
        this.gpSkuTitle = gpSkuTitle;
        this.itemProductBadge = itemProductBadge;
        this.itemProductPrize = itemProductPrize;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SkuItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.gp_sku_price;
        TextView gpSkuPrice = (TextView) c_2.B(id, rootView);
        if (gpSkuPrice != null) {
            id = R.id.gp_sku_root;
            ConstraintLayout gpSkuRoot = (ConstraintLayout) c_2.B(id, rootView);
            if (gpSkuRoot != null) {
                id = R.id.gp_sku_title;
                TextView gpSkuTitle = (TextView) c_2.B(id, rootView);
                if (gpSkuTitle != null) {
                    id = R.id.gp_sku_title_group;
                    // The title group is required for binding but is not kept in a field.
                    LinearLayoutCompat gpSkuTitleGroup = (LinearLayoutCompat) c_2.B(id, rootView);
                    if (gpSkuTitleGroup != null) {
                        id = R.id.item_product_badge;
                        TextView itemProductBadge = (TextView) c_2.B(id, rootView);
                        if (itemProductBadge != null) {
                            id = R.id.item_product_prize;
                            TextView itemProductPrize = (TextView) c_2.B(id, rootView);
                            if (itemProductPrize != null) {
                                // The constructor takes four TextView parameters; price, title,
                                // badge and prize must stay in this order, because a swap would
                                // still compile.
                                return new SkuItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, gpSkuPrice, gpSkuRoot, gpSkuTitle, itemProductBadge, itemProductPrize);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
