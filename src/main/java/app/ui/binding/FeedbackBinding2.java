/*
 * Binds a feedback layout rooted at a CoordinatorLayout to ten typed child fields. Among them are
 * an AppCompatEditText, a RecyclerView, a Toolbar, a GridFlowLayout, a LinearLayoutCompat and five
 * TextViews. bind checks all ten ids in a fixed order, casts each result to its field's type, and
 * constructs the binding only when none is null. The first null ends the checks and becomes a
 * NullPointerException carrying that id's resource name, so a partly filled binding is never
 * returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

import elritix.io.component.widget.GridFlowLayout;

public final class FeedbackBinding2 implements ViewBinding {

    /**
     * The same object as the rootView given to bind; getRoot returns it.
     */
    public final CoordinatorLayout root;

    public final TextView feedBackCount;

    public final AppCompatEditText feedBackInput;

    public final TextView feedBackSubmit;

    public final RecyclerView imgGrid;

    public final TextView imgGridCount;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    public final GridFlowLayout typeGridGroup;

    public final LinearLayoutCompat typeGroup;

    public final TextView typeTitle;

    /**
     * Parameters match field order one to one. Five of them are TextViews, so a swap among those
     * in bind still compiles but binds a field to the wrong view. Only the argument order ties
     * each of them to its id.
     */
    public FeedbackBinding2(
            CoordinatorLayout root,
            TextView feedBackCount,
            AppCompatEditText feedBackInput,
            TextView feedBackSubmit,
            RecyclerView imgGrid,
            TextView imgGridCount,
            Toolbar toolbar,
            TextView toolbarTitle,
            GridFlowLayout typeGridGroup,
            LinearLayoutCompat typeGroup,
            TextView typeTitle) {
        this.root = root;
        this.feedBackCount = feedBackCount;
        this.feedBackInput = feedBackInput;
        this.feedBackSubmit = feedBackSubmit;
        this.imgGrid = imgGrid;
        this.imgGridCount = imgGridCount;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.typeGridGroup = typeGridGroup;
        this.typeGroup = typeGroup;
        this.typeTitle = typeTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackBinding2 bind(@NonNull View rootView) {
        // Holds the id under check; after a break it names the view whose result was null.
        int id;
        // A failed null check at any depth skips the remaining ifs and the return, falling through
        // to the break at the end of this block.
        missingId:
        {
            // Checks run edit count, input, submit, image grid, grid count, toolbar, toolbar
            // title, type grid, type group, type title. Only the first null is reported.
            id = R.id.feed_back_edit_count;
            TextView feedBackCount =
                    (TextView) c_2.B(
                            R.id.feed_back_edit_count, rootView);
            if (feedBackCount != null) {
                id = R.id.feed_back_edit_input;
                AppCompatEditText feedBackInput =
                        (AppCompatEditText) c_2.B(
                                R.id.feed_back_edit_input, rootView);
                if (feedBackInput != null) {
                    id = R.id.feed_back_submit;
                    TextView feedBackSubmit =
                            (TextView) c_2.B(
                                    R.id.feed_back_submit, rootView);
                    if (feedBackSubmit != null) {
                        id = R.id.img_grid;
                        RecyclerView imgGrid =
                                (RecyclerView) c_2.B(
                                        R.id.img_grid, rootView);
                        if (imgGrid != null) {
                            id = R.id.img_grid_count;
                            TextView imgGridCount =
                                    (TextView) c_2.B(
                                            R.id.img_grid_count, rootView);
                            if (imgGridCount != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar =
                                        (Toolbar) c_2.B(
                                                R.id.toolbar, rootView);
                                if (toolbar != null) {
                                    id = R.id.toolbar_title;
                                    TextView toolbarTitle =
                                            (TextView) c_2.B(
                                                    R.id.toolbar_title, rootView);
                                    if (toolbarTitle != null) {
                                        // If the layout holds a different class under this id, the
                                        // cast to GridFlowLayout throws ClassCastException rather
                                        // than the missing-view error.
                                        id = R.id.type_grid_group;
                                        GridFlowLayout typeGridGroup =
                                                (GridFlowLayout) c_2.B(
                                                        R.id.type_grid_group, rootView);
                                        if (typeGridGroup != null) {
                                            id = R.id.type_group;
                                            LinearLayoutCompat typeGroup =
                                                    (LinearLayoutCompat) c_2.B(
                                                            R.id.type_group, rootView);
                                            if (typeGroup != null) {
                                                id = R.id.type_title;
                                                TextView typeTitle =
                                                        (TextView) c_2.B(
                                                                R.id.type_title, rootView);
                                                if (typeTitle != null) {
                                                    // Reached only after all ten checks pass. rootView
                                                    // is cast here, so a root that is not a
                                                    // CoordinatorLayout fails with ClassCastException.
                                                    return new FeedbackBinding2(
                                                            (CoordinatorLayout) rootView,
                                                            feedBackCount,
                                                            feedBackInput,
                                                            feedBackSubmit,
                                                            imgGrid,
                                                            imgGridCount,
                                                            toolbar,
                                                            toolbarTitle,
                                                            typeGridGroup,
                                                            typeGroup,
                                                            typeTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any path that did not return arrives here. For example, if the first five views are
            // found and R.id.toolbar is null, id stays at R.id.toolbar and the last four ids are
            // never checked.
            break missingId;
        }
        // The message gives the full resource name, for example "com.dalnetec.ts.app:id/type_title".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is raised instead of returning null, so bind's @NonNull result
        // holds on every path that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
