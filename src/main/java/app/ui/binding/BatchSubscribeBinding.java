/*
 * Wraps an inflated layout whose root is a LinearLayout and which must contain fifteen child IDs.
 * bind passes each ID with the root to c_2.B in a fixed order and throws on the first null result,
 * so a layout missing any of them is rejected before an object exists. Only the root and the
 * batch_subscribe_status FrameLayout are kept as fields; the other fourteen results are checked
 * for presence and then dropped. getRoot hands back the root to meet the ViewBinding contract, and
 * callers read the two public fields directly after bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class BatchSubscribeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot; it is set from the constructor's
     * batchSubscribeView argument.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The only child kept after bind: the batch_subscribe_status view, which bind requires to be
     * non-null before it builds an object.
     */
    @NonNull
    public final FrameLayout batchSubscribeStatus;

    /**
     * Stores both views as given, with no checks; bind is the path that enforces the required
     * children.
     */
    public BatchSubscribeBinding(@NonNull LinearLayout batchSubscribeView, @NonNull FrameLayout batchSubscribeStatus) {
        this.rootView = batchSubscribeView;
        this.batchSubscribeStatus = batchSubscribeStatus;
    }

    @NonNull
    public static BatchSubscribeBinding bind(@NonNull View view) {
        // Each level of nesting checks one ID, and its matching throw sits at the same depth
        // further down, so the nesting order is the order in which failures are reported. For
        // example, if balance and balance_label resolve but batch_subscribe_chapter does not, the
        // exception names batch_subscribe_chapter and none of the later IDs are tried.
        int i = R.id.batch_subscribe_balance;
        if (((TextView) c_2.B(i, view)) != null) {
            int i2 = R.id.batch_subscribe_balance_label;
            if (((TextView) c_2.B(i2, view)) != null) {
                int i3 = R.id.batch_subscribe_chapter;
                if (((TextView) c_2.B(i3, view)) != null) {
                    int i4 = R.id.batch_subscribe_chapter_label;
                    if (((TextView) c_2.B(i4, view)) != null) {
                        int i5 = R.id.batch_subscribe_close;
                        if (((ImageView) c_2.B(i5, view)) != null) {
                            int i6 = R.id.batch_subscribe_detail;
                            if (((ConstraintLayout) c_2.B(i6, view)) != null) {
                                int i7 = R.id.batch_subscribe_discount_label;
                                if (((TextView) c_2.B(i7, view)) != null) {
                                    int i8 = R.id.batch_subscribe_idle;
                                    if (((TextView) c_2.B(i8, view)) != null) {
                                        int i9 = R.id.batch_subscribe_list;
                                        if (((RecyclerView) c_2.B(i9, view)) != null) {
                                            int i10 = R.id.batch_subscribe_price;
                                            if (((TextView) c_2.B(i10, view)) != null) {
                                                int i11 = R.id.batch_subscribe_price_discount;
                                                if (((TextView) c_2.B(i11, view)) != null) {
                                                    int i12 = R.id.batch_subscribe_price_label;
                                                    if (((TextView) c_2.B(i12, view)) != null) {
                                                        int i13 = R.id.batch_subscribe_progress;
                                                        if (((ProgressBar) c_2.B(i13, view)) != null) {
                                                            int i14 = R.id.batch_subscribe_status;
                                                            // The status result is the only one held in a local
                                                            // variable, because it goes into the constructor;
                                                            // every other result is compared with null and then
                                                            // discarded.
                                                            FrameLayout batchSubscribeStatus = (FrameLayout) c_2.B(i14, view);
                                                            if (batchSubscribeStatus != null) {
                                                                if (((TextView) c_2.B(R.id.batch_subscribe_submit, view)) != null) {
                                                                    // The root is cast only after all fifteen checks
                                                                    // pass, so a root that is not a LinearLayout
                                                                    // surfaces as a ClassCastException rather than as
                                                                    // the missing-view message.
                                                                    return new BatchSubscribeBinding((LinearLayout) view, batchSubscribeStatus);
                                                                }
                                                                // The message joins the fixed prefix with
                                                                // getResourceName, which yields the full
                                                                // "package:id/entry" form of the ID, so the log
                                                                // shows which entry of the layout is absent.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.batch_subscribe_submit)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i13)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i12)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i9)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i8)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i7)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i6)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i5)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
        // Reached when the very first ID, batch_subscribe_balance, has no match; the throws above
        // it unwind in reverse order of the checks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same LinearLayout that was passed to the constructor, not a fresh lookup.
        return this.rootView;
    }
}
