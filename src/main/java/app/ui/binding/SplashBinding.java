/*
 * Binds a splash layout rooted at a ConstraintLayout to typed fields for a ConstraintLayout, a
 * TextView, a RelativeLayout, a FrameLayout and an ImageView. bind checks seven ids in order. Two
 * of them, R.id.splash_logo and R.id.splash_logo_image, must be present but are not stored. bind
 * returns a binding only when no result is null; otherwise it throws a NullPointerException naming
 * the first id that failed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class SplashBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Bound from R.id.splash_ad_viewport. It is checked first, so a layout without it fails before
     * any other id is checked.
     */
    public final ConstraintLayout splashViewport;

    public final TextView chronometer;

    public final RelativeLayout logoBottom;

    public final FrameLayout normalViewport;

    public final ImageView subjectImage;

    /**
     * Parameters follow field order. root and splashViewport are both ConstraintLayouts, so
     * swapping them compiles. The other children have distinct types, so misordering them would
     * not compile.
     */
    public SplashBinding(
            ConstraintLayout root,
            ConstraintLayout splashViewport,
            TextView chronometer,
            RelativeLayout logoBottom,
            FrameLayout normalViewport,
            ImageView subjectImage) {
        this.root = root;
        this.splashViewport = splashViewport;
        this.chronometer = chronometer;
        this.logoBottom = logoBottom;
        this.normalViewport = normalViewport;
        this.subjectImage = subjectImage;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Holds the id under check; after the break it names the first view whose result was null.
        int id;
        missingId:
        {
            id = R.id.splash_ad_viewport;
            ConstraintLayout splashViewport =
                    (ConstraintLayout) c_2.B(
                            R.id.splash_ad_viewport, rootView);
            if (splashViewport != null) {
                id = R.id.splash_chronometer;
                TextView chronometer =
                        (TextView) c_2.B(
                                R.id.splash_chronometer, rootView);
                if (chronometer != null) {
                    // Required but not kept, like R.id.splash_logo_image below: each reference is
                    // dropped after its null check, yet a layout missing either view makes bind
                    // throw.
                    id = R.id.splash_logo;
                    AppCompatImageView splashLogo =
                            (AppCompatImageView) c_2.B(
                                    R.id.splash_logo, rootView);
                    if (splashLogo != null) {
                        id = R.id.splash_logo_bottom;
                        RelativeLayout logoBottom =
                                (RelativeLayout) c_2.B(
                                        R.id.splash_logo_bottom, rootView);
                        if (logoBottom != null) {
                            id = R.id.splash_logo_image;
                            ImageView splashLogoImage =
                                    (ImageView) c_2.B(
                                            R.id.splash_logo_image, rootView);
                            if (splashLogoImage != null) {
                                id = R.id.splash_normal_viewport;
                                FrameLayout normalViewport =
                                        (FrameLayout) c_2.B(
                                                R.id.splash_normal_viewport, rootView);
                                if (normalViewport != null) {
                                    id = R.id.splash_subject_image;
                                    ImageView subjectImage =
                                            (ImageView) c_2.B(
                                                    R.id.splash_subject_image, rootView);
                                    if (subjectImage != null) {
                                        // Reached only when all seven checks pass. The root cast
                                        // throws ClassCastException if the top view is not a
                                        // ConstraintLayout.
                                        return new SplashBinding(
                                                (ConstraintLayout) rootView,
                                                splashViewport,
                                                chronometer,
                                                logoBottom,
                                                normalViewport,
                                                subjectImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed check ends here. For example, if the first three views are found but
            // splash_logo_bottom is null, id is R.id.splash_logo_bottom and the last three ids are
            // never checked.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
