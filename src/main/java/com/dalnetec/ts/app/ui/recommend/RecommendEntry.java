package com.dalnetec.ts.app.ui.recommend;

import app.data.observe.DataSetHolder;

/**
 * Pairs a recommend payload with its index. Neither can change after construction.
 */
public final class RecommendEntry extends DataSetHolder {
    public final int index;
    public final Object data;

    public RecommendEntry(Object data, int index) {
        super();
        this.index = index;
        this.data = data;
    }
}
