/*
 * Binds a verification-code layout rooted at a ConstraintLayout to a SquarePinField and three
 * TextViews. bind checks the four ids in order and builds the binding only when all are non-null;
 * otherwise it throws a NullPointerException naming the first id whose result was null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.account.email.view.SquarePinField;

public final class VerifyCodeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final SquarePinField codeField;

    public final TextView codeAgain;

    public final TextView codeAgainTime;

    public final TextView verifyDesc;

    /**
     * Parameters follow field order. codeAgain, codeAgainTime and verifyDesc are all TextViews, so
     * a swap among them in bind compiles but ties a field to the wrong id.
     */
    public VerifyCodeBinding(
            ConstraintLayout root,
            SquarePinField codeField,
            TextView codeAgain,
            TextView codeAgainTime,
            TextView verifyDesc) {
        this.root = root;
        this.codeField = codeField;
        this.codeAgain = codeAgain;
        this.codeAgainTime = codeAgainTime;
        this.verifyDesc = verifyDesc;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static VerifyCodeBinding bind(@NonNull View rootView) {
        // Set before each check so it still holds the failing id once the labeled block is left.
        int id;
        missingId:
        {
            // A view of another class under R.id.edit_email_code fails the SquarePinField cast
            // with ClassCastException instead of the missing-view error.
            id = R.id.edit_email_code;
            SquarePinField codeField =
                    (SquarePinField) c_2.B(
                            R.id.edit_email_code, rootView);
            if (codeField != null) {
                id = R.id.email_code_again;
                TextView codeAgain =
                        (TextView) c_2.B(
                                R.id.email_code_again, rootView);
                if (codeAgain != null) {
                    id = R.id.email_code_again_time;
                    TextView codeAgainTime =
                            (TextView) c_2.B(
                                    R.id.email_code_again_time, rootView);
                    if (codeAgainTime != null) {
                        id = R.id.verify_code_des;
                        TextView verifyDesc =
                                (TextView) c_2.B(
                                        R.id.verify_code_des, rootView);
                        if (verifyDesc != null) {
                            return new VerifyCodeBinding(
                                    (ConstraintLayout) rootView,
                                    codeField,
                                    codeAgain,
                                    codeAgainTime,
                                    verifyDesc);
                        }
                    }
                }
            }
            // Any failed check lands here. For example, if the pin field and email_code_again are
            // found but email_code_again_time is null, id is R.id.email_code_again_time and
            // verify_code_des is never checked.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
