/*
 * Binds a list item whose root is a MaterialCardView containing a ConstraintLayout, two image
 * views and two text views. bind looks them up in order and holds the current ID in i, so a single
 * throw names whichever lookup returned null. The root is stored twice, as rootView and as
 * cardView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ChannelItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * Same MaterialCardView as rootView when the instance is built by bind.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView channelIcon;

    @NonNull
    public final AppCompatImageView selectedIcon;

    @NonNull
    public final AppCompatTextView txExtraDiscount;

    @NonNull
    public final AppCompatTextView txName;

    public ChannelItemBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout clContainer,
            @NonNull MaterialCardView cardView, @NonNull AppCompatImageView channelIcon,
            @NonNull AppCompatImageView selectedIcon, @NonNull AppCompatTextView txExtraDiscount,
            @NonNull AppCompatTextView txName) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.cardView = cardView;
        this.channelIcon = channelIcon;
        this.selectedIcon = selectedIcon;
        this.txExtraDiscount = txExtraDiscount;
        this.txName = txName;
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        int i = R.id.cl_container;
        ConstraintLayout clContainer = (ConstraintLayout) c_2.B(i, rootView);
        if (clContainer != null) {
            // This cast runs after cl_container is found but before the other lookups. A root that
            // is not a MaterialCardView therefore fails here with ClassCastException, ahead of any
            // missing-view error for the later IDs.
            MaterialCardView cardView = (MaterialCardView) rootView;
            i = R.id.iv_channel_icon;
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
                            // The root is cast again here and also passed as cardView, so both
                            // fields hold the same view.
                            return new ChannelItemBinding((MaterialCardView) rootView, clContainer, cardView, channelIcon,
                                    selectedIcon, txExtraDiscount, txName);
                        }
                    }
                }
            }
        }
        // Example: if iv_selected returns null, i was last set to R.id.iv_selected, so the message
        // ends with that entry's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
