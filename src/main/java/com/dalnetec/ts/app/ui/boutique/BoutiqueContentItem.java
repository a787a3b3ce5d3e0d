/*
 * Wraps a list of boutique summaries as a multi-type list row of item type 0; items stays null
 * until assigned.
 */
package com.dalnetec.ts.app.ui.boutique;

import app.model.BoutiqueSummary;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class BoutiqueContentItem implements MultiItemEntity {

    public List<BoutiqueSummary> items;

    @Override
    public final int getItemType() {
        return 0;
    }
}
