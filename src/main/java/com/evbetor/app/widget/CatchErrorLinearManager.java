package com.evbetor.app.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * IndexOutOfBoundsException during layout is printed instead of thrown, as in
 * CatchErrorGridManager.
 */
public class CatchErrorLinearManager extends LinearLayoutManager {

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignore) {
            ignore.printStackTrace();
        }
    }
}
