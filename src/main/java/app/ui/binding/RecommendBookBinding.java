/*
 * Binds a ConstraintLayout root holding a close image button and a RecyclerView with ID
 * rv_recommend_book_list. bind looks them up in that order and throws on the first null result,
 * naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class RecommendBookBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final RecyclerView rvRecommendBookList;

    public RecommendBookBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnClose,
            @NonNull RecyclerView rvRecommendBookList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rvRecommendBookList = rvRecommendBookList;
    }

    @NonNull
    public static RecommendBookBinding bind(@NonNull View rootView) {
        // i tracks the ID being checked, so one throw covers both lookups; if btn_close is found
        // but the list is not, the message names rv_recommend_book_list.
        int i = R.id.btn_close;
        AppCompatImageButton btnClose = (AppCompatImageButton) c_2.B(i, rootView);
        if (btnClose != null) {
            i = R.id.rv_recommend_book_list;
            RecyclerView rvRecommendBookList = (RecyclerView) c_2.B(i, rootView);
            if (rvRecommendBookList != null) {
                // The root is cast only after both children are found, so a wrong root type gives
                // ClassCastException rather than the missing-view message.
                return new RecommendBookBinding((ConstraintLayout) rootView, btnClose, rvRecommendBookList);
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
