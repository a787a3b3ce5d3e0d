/*
 * View binding for a dialog layout with a banner, a button, a title, a recommendation list and
 * sign-day texts. bind looks up each required child of the given root by id. If all are present,
 * it returns an object holding direct references to them. The first missing view stops the lookup,
 * and its resource name is reported in a NullPointerException. The root itself must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class DialogSignBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView banner;

    public final TextView positiveButton;

    public final TextView title;

    public final RecyclerView recommendList;

    public final TextView recommendTitle;

    public final ConstraintLayout recommendTitleGroup;

    public final TextView signDay;

    public final TextView signPremiumNext;

    public DialogSignBinding(ConstraintLayout rootView, AppCompatImageView banner,
            TextView positiveButton, TextView title, RecyclerView recommendList,
            TextView recommendTitle, ConstraintLayout recommendTitleGroup, TextView signDay,
            TextView signPremiumNext) {
        this.rootView = rootView;
        this.banner = banner;
        this.positiveButton = positiveButton;
        this.title = title;
        this.recommendList = recommendList;
        this.recommendTitle = recommendTitle;
        this.recommendTitleGroup = recommendTitleGroup;
        this.signDay = signDay;
        this.signPremiumNext = signPremiumNext;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null, the
        // error names that view.
        int id = R.id.dialog_banner_cover;
        AppCompatImageView banner = (AppCompatImageView) c_2.B(R.id.dialog_banner_cover, rootView);
        if (banner != null) {
            id = R.id.dialog_common_button_positive;
            TextView positiveButton = (TextView) c_2.B(R.id.dialog_common_button_positive, rootView);
            if (positiveButton != null) {
                id = R.id.dialog_common_title;
                TextView title = (TextView) c_2.B(R.id.dialog_common_title, rootView);
                if (title != null) {
                    id = R.id.dialog_hint_group;
                    // The hint group must be present for binding to succeed, but no field keeps a
                    // reference to it.
                    LinearLayout hintGroup = (LinearLayout) c_2.B(R.id.dialog_hint_group, rootView);
                    if (hintGroup != null) {
                        id = R.id.dialog_recommend_list;
                        RecyclerView recommendList = (RecyclerView) c_2.B(R.id.dialog_recommend_list, rootView);
                        if (recommendList != null) {
                            id = R.id.dialog_recommend_title;
                            TextView recommendTitle = (TextView) c_2.B(R.id.dialog_recommend_title, rootView);
                            if (recommendTitle != null) {
                                id = R.id.dialog_recommend_title_group;
                                ConstraintLayout recommendTitleGroup = (ConstraintLayout) c_2.B(R.id.dialog_recommend_title_group, rootView);
                                if (recommendTitleGroup != null) {
                                    id = R.id.dialog_sign_day;
                                    TextView signDay = (TextView) c_2.B(R.id.dialog_sign_day, rootView);
                                    if (signDay != null) {
                                        id = R.id.dialog_sign_premium_next;
                                        TextView signPremiumNext = (TextView) c_2.B(R.id.dialog_sign_premium_next, rootView);
                                        if (signPremiumNext != null) {
                                            // Reached only when all eight lookups succeed. The
                                            // root passed in must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            return new DialogSignBinding((ConstraintLayout) rootView, banner, positiveButton, title, recommendList, recommendTitle, recommendTitleGroup, signDay, signPremiumNext);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. For example, if dialog_sign_day is absent,
        // id is R.id.dialog_sign_day and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
