/*
 * A LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException from the standard
 * layout and prints its stack trace, so the pass ends early and the error does not propagate.
 * Other exception types still propagate.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CatchErrorLinearManager extends LinearLayoutManager {

    public CatchErrorLinearManager(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignore) {
            ignore.printStackTrace();
        }
    }
}
