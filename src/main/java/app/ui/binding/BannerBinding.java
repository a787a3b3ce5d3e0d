/*
 * Wraps a BannerView layout whose root is itself the banner, so bind does no child lookup: it
 * casts the root once and stores the same object in both fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalnetec.ts.app.ui.widget.BannerView;

public final class BannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final BannerView rootView;

    @NonNull
    public final BannerView bannerView;

    public BannerBinding(@NonNull BannerView rootView, @NonNull BannerView bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView, while a root that is
        // not a BannerView fails instead with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        BannerView bannerView = (BannerView)rootView;

        return new BannerBinding((BannerView) rootView, bannerView);
    }
}
