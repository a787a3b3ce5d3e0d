/*
 * Binds a layout whose root is a NewStatusLayout holding a RecyclerView with ID bind_list. bind
 * checks that one child and stores the root twice, once as rootView for getRoot and once as
 * statusLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

public final class BindListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final NewStatusLayout rootView;

    @NonNull
    public final RecyclerView bindList;

    /**
     * Same object as rootView whenever the instance comes from bind.
     */
    @NonNull
    public final NewStatusLayout statusLayout;

    public BindListBinding(@NonNull NewStatusLayout statusLayout, @NonNull RecyclerView bindList,
            @NonNull NewStatusLayout statusLayout2) {
        this.rootView = statusLayout;
        this.bindList = bindList;
        this.statusLayout = statusLayout2;
    }

    @NonNull
    public static BindListBinding bind(@NonNull View view) {
        RecyclerView bindList = (RecyclerView) c_2.B(R.id.bind_list, view);
        if (bindList != null) {
            // The cast happens only after bind_list is found, so a root of another type throws
            // ClassCastException instead of the missing-view message.
            NewStatusLayout statusLayout = (NewStatusLayout) view;
            return new BindListBinding(statusLayout, bindList, statusLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bind_list)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
