/*
 * Holds direct references to the views of the account center screen, so callers can reach them
 * without searching the hierarchy again. The static bind method is the entry point: it checks each
 * required id under the supplied root in a fixed order, and only when every check passes does it
 * call the constructor, which just stores the references. A null result for any id stops the
 * checks and raises a NullPointerException that names that id's resource entry. getRoot hands back
 * the root layout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountCenterBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * This is the same object as the View given to bind, cast to ConstraintLayout, and getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView coinExplainText;

    @NonNull
    public final LinearLayout costGroup;

    @NonNull
    public final CircleImageView headerAvatar;

    @NonNull
    public final TextView headerIdText;

    @NonNull
    public final LinearLayoutCompat headerLoginGroup;

    @NonNull
    public final CircleImageView headerLoginLogo;

    @NonNull
    public final TextView headerNickText;

    @NonNull
    public final ConstraintLayout headerNickGroup;

    @NonNull
    public final TextView headerVipText;

    @NonNull
    public final LinearLayout lotteryGroup;

    @NonNull
    public final TextView premiumText;

    @NonNull
    public final TextView premiumExplainText;

    @NonNull
    public final LinearLayout premiumGroup;

    @NonNull
    public final TextView signText;

    @NonNull
    public final ImageView signImage;

    @NonNull
    public final ConstraintLayout userGroup;

    public AccountCenterBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView coinText,
        @NonNull TextView coinExplainText, @NonNull LinearLayout costGroup,
        @NonNull CircleImageView headerAvatar, @NonNull TextView headerIdText,
        @NonNull LinearLayoutCompat headerLoginGroup, @NonNull CircleImageView headerLoginLogo,
        @NonNull TextView headerNickText, @NonNull ConstraintLayout headerNickGroup,
        @NonNull TextView headerVipText, @NonNull LinearLayout lotteryGroup,
        @NonNull TextView premiumText, @NonNull TextView premiumExplainText,
        @NonNull LinearLayout premiumGroup, @NonNull TextView signText, @NonNull ImageView signImage,
        @NonNull ConstraintLayout userGroup) {
        this.rootView = rootView;
        this.coinText = coinText;
        this.coinExplainText = coinExplainText;
        this.costGroup = costGroup;
        this.headerAvatar = headerAvatar;
        this.headerIdText = headerIdText;
        this.headerLoginGroup = headerLoginGroup;
        this.headerLoginLogo = headerLoginLogo;
        this.headerNickText = headerNickText;
        this.headerNickGroup = headerNickGroup;
        this.headerVipText = headerVipText;
        this.lotteryGroup = lotteryGroup;
        this.premiumText = premiumText;
        this.premiumExplainText = premiumExplainText;
        this.premiumGroup = premiumGroup;
        this.signText = signText;
        this.signImage = signImage;
        this.userGroup = userGroup;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout and must contain every id checked below; each call
     * builds a new binding.
     */
    @NonNull
    public static AccountCenterBinding2 bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The labeled block sends each failed check straight to the error path below with id still
        // holding the id that failed, so one throw site serves every lookup.
        missingId: {
            // The checks run in this order and only the first missing view is reported. If the
            // coin text is found but the coin explain text is not, id is left as
            // R.id.account_center_coin_explain and the later ids are never checked.
            id = R.id.account_center_coin;
            TextView coinText = (TextView) c_2.B(id, rootView);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.account_center_coin_explain;
            TextView coinExplainText = (TextView) c_2.B(id, rootView);
            if (coinExplainText == null) {
                break missingId;
            }

            id = R.id.account_center_cost_group;
            LinearLayout costGroup = (LinearLayout) c_2.B(id, rootView);
            if (costGroup == null) {
                break missingId;
            }

            // The cost view must be present for bind to succeed; it is checked like the others but
            // is not passed to the constructor.
            id = R.id.account_center_cost_view;
            LinearLayout costView = (LinearLayout) c_2.B(id, rootView);
            if (costView == null) {
                break missingId;
            }

            // This cast comes after four lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException once those four views were found, and never with the
            // missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.account_center_header_avatar;
            CircleImageView headerAvatar = (CircleImageView) c_2.B(id, rootView);
            if (headerAvatar == null) {
                break missingId;
            }

            id = R.id.account_center_header_id;
            TextView headerIdText = (TextView) c_2.B(id, rootView);
            if (headerIdText == null) {
                break missingId;
            }

            id = R.id.account_center_header_login;
            LinearLayoutCompat headerLoginGroup = (LinearLayoutCompat) c_2.B(id, rootView);
            if (headerLoginGroup == null) {
                break missingId;
            }

            id = R.id.account_center_header_login_logo;
            CircleImageView headerLoginLogo = (CircleImageView) c_2.B(id, rootView);
            if (headerLoginLogo == null) {
                break missingId;
            }

            id = R.id.account_center_header_nick;
            TextView headerNickText = (TextView) c_2.B(id, rootView);
            if (headerNickText == null) {
                break missingId;
            }

            id = R.id.account_center_header_nick_group;
            ConstraintLayout headerNickGroup = (ConstraintLayout) c_2.B(id, rootView);
            if (headerNickGroup == null) {
                break missingId;
            }

            id = R.id.account_center_header_vip;
            TextView headerVipText = (TextView) c_2.B(id, rootView);
            if (headerVipText == null) {
                break missingId;
            }

            id = R.id.account_center_lottery;
            LinearLayout lotteryGroup = (LinearLayout) c_2.B(id, rootView);
            if (lotteryGroup == null) {
                break missingId;
            }

            id = R.id.account_center_premium;
            TextView premiumText = (TextView) c_2.B(id, rootView);
            if (premiumText == null) {
                break missingId;
            }

            id = R.id.account_center_premium_explain;
            TextView premiumExplainText = (TextView) c_2.B(id, rootView);
            if (premiumExplainText == null) {
                break missingId;
            }

            id = R.id.account_center_premium_group;
            LinearLayout premiumGroup = (LinearLayout) c_2.B(id, rootView);
            if (premiumGroup == null) {
                break missingId;
            }

            id = R.id.account_center_sign;
            TextView signText = (TextView) c_2.B(id, rootView);
            if (signText == null) {
                break missingId;
            }

            id = R.id.account_center_sign_image;
            ImageView signImage = (ImageView) c_2.B(id, rootView);
            if (signImage == null) {
                break missingId;
            }

            // This is the last required view, so reaching the return means every check above
            // produced a non-null result.
            id = R.id.account_center_user;
            ConstraintLayout userGroup = (ConstraintLayout) c_2.B(id, rootView);
            if (userGroup == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order, because several
            // neighbouring views share a type (TextView, LinearLayout) and a swap would still
            // compile.
            return new AccountCenterBinding2(rootLayout, coinText, coinExplainText,
                costGroup, headerAvatar, headerIdText, headerLoginGroup, headerLoginLogo,
                headerNickText, headerNickGroup, headerVipText, lotteryGroup, premiumText,
                premiumExplainText, premiumGroup, signText, signImage, userGroup);
        }
        // getResourceName turns the numeric id into its full resource name (package:type/entry),
        // so the message identifies the layout entry rather than a raw number; it can itself throw
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is the signal a caller gets for a layout that lacks a required
        // view; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
