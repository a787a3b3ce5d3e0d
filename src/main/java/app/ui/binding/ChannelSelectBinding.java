/*
 * Binds a layout with the same four child IDs as the channel item, but with a ConstraintLayout as
 * root and no card. bind stores the root as both rootView and container. Lookups run in order, and
 * the first null result throws with that ID's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class ChannelSelectBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView when the instance is built by bind.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView channelIcon;

    @NonNull
    public final AppCompatImageView selectedIcon;

    @NonNull
    public final AppCompatTextView txExtraDiscount;

    @NonNull
    public final AppCompatTextView txName;

    /**
     * Parameters map by position: the first image view becomes channelIcon and the second
     * selectedIcon; the first text view becomes txExtraDiscount and the second txName.
     */
    public ChannelSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = rootView;
        this.container = constraintLayout;
        this.channelIcon = appCompatImageView;
        this.selectedIcon = appCompatImageView2;
        this.txExtraDiscount = appCompatTextView;
        this.txName = appCompatTextView2;
    }

    @NonNull
    public static ChannelSelectBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // even when every child is present.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        int i = R.id.iv_channel_icon;
        AppCompatImageView channelIcon = (AppCompatImageView) c_2.B(i, rootView);
        if (channelIcon != null) {
            i = R.id.iv_selected;
            AppCompatImageView selectedIcon = (AppCompatImageView) c_2.B(i, rootView);
            if (selectedIcon != null) {
                i = R.id.tv_channel_extra_discount;
                AppCompatTextView txExtraDiscount = (AppCompatTextView) c_2.B(i, rootView);
                if (txExtraDiscount != null) {
                    i = R.id.tv_channel_name;
                    AppCompatTextView txName = (AppCompatTextView) c_2.B(i, rootView);
                    if (txName != null) {
                        // rootView2 is passed for both the root and container parameters.
                        return new ChannelSelectBinding(rootView2, rootView2, channelIcon, selectedIcon, txExtraDiscount,
                                txName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
