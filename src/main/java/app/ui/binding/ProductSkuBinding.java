/*
 * Binds a product SKU row rooted in a ConstraintLayout, holding the badge and local price text, a
 * selector view, the SKU title, and voucher text views with their LinearLayoutCompat group. bind
 * walks eight ids as a nested chain in which each level runs only when the previous result was
 * non-null, and the innermost level constructs the binding. A null at any level drops out of the
 * chain to the single exception, which names the id being tried.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class ProductSkuBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final TextView itemProductBadge;
    public final TextView itemProductLocalPrice;
    public final View skuContainerSelector;
    public final AppCompatTextView tvSkuTitle;
    public final AppCompatTextView tvSkuVouchers;
    public final AppCompatTextView tvSkuVouchersPrize;
    public final LinearLayoutCompat tvSkuVouchersPrizeGroup;

    public ProductSkuBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, TextView itemProductBadge,
            TextView itemProductLocalPrice, View skuContainerSelector, AppCompatTextView tvSkuTitle,
            AppCompatTextView tvSkuVouchers, AppCompatTextView tvSkuVouchersPrize,
            LinearLayoutCompat tvSkuVouchersPrizeGroup) {
        this.rootView = rootView;
        this.itemProductBadge = itemProductBadge;
        this.itemProductLocalPrice = itemProductLocalPrice;
        this.skuContainerSelector = skuContainerSelector;
        this.tvSkuTitle = tvSkuTitle;
        this.tvSkuVouchers = tvSkuVouchers;
        this.tvSkuVouchersPrize = tvSkuVouchersPrize;
        this.tvSkuVouchersPrizeGroup = tvSkuVouchersPrizeGroup;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductSkuBinding bind(@NonNull View rootView) {
        // id is updated before each lookup; if tv_sku_vouchers returns null, for example, id
        // equals R.id.tv_sku_vouchers when the exception message is built.
        int id;
        id = R.id.guide1;
        // The guide1 Guideline is required for binding to succeed but is not passed to the
        // constructor.
        Guideline guide = (Guideline) c_2.B(id, rootView);
        if (guide != null) {
            id = R.id.item_product_badge;
            TextView itemProductBadge = (TextView) c_2.B(id, rootView);
            if (itemProductBadge != null) {
                id = R.id.item_product_local_price;
                TextView itemProductLocalPrice = (TextView) c_2.B(id, rootView);
                if (itemProductLocalPrice != null) {
                    // The root is cast here, after three successful lookups. A root of the wrong
                    // type raises ClassCastException only once the guideline, badge and local
                    // price are found; a missing earlier view is reported as a missing id instead.
                    androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
                    id = R.id.sku_container_selector;
                    // The selector is kept as a plain View, so no cast is applied to it.
                    View skuContainerSelector = c_2.B(id, rootView);
                    if (skuContainerSelector != null) {
                        id = R.id.tv_sku_title;
                        AppCompatTextView tvSkuTitle = (AppCompatTextView) c_2.B(id, rootView);
                        if (tvSkuTitle != null) {
                            id = R.id.tv_sku_vouchers;
                            AppCompatTextView tvSkuVouchers = (AppCompatTextView) c_2.B(id, rootView);
                            if (tvSkuVouchers != null) {
                                id = R.id.tv_sku_vouchers_prize;
                                AppCompatTextView tvSkuVouchersPrize = (AppCompatTextView) c_2.B(id, rootView);
                                if (tvSkuVouchersPrize != null) {
                                    id = R.id.tv_sku_vouchers_prize_group;
                                    LinearLayoutCompat tvSkuVouchersPrizeGroup = (LinearLayoutCompat) c_2.B(id, rootView);
                                    if (tvSkuVouchersPrizeGroup != null) {
                                        // Argument order must match the constructor signature; the
                                        // three AppCompatTextView parameters share a type, so a
                                        // swap would compile.
                                        return new ProductSkuBinding(constraintLayout, itemProductBadge, itemProductLocalPrice, skuContainerSelector, tvSkuTitle, tvSkuVouchers, tvSkuVouchersPrize, tvSkuVouchersPrizeGroup);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
