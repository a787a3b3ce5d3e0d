/*
 * Wraps boutique summaries as the list row of item type 1, which keeps it apart from content rows
 * of type 0.
 */
package com.dalnetec.ts.app.ui.boutique;

import app.model.BoutiqueSummary;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class BoutiqueHeaderItem implements MultiItemEntity {

    public List<BoutiqueSummary> items;

    @Override
    public final int getItemType() {
        return 1;
    }
}
