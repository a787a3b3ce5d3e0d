/*
 * Implements the section click listener for a scroll list. It keeps the owning section and the
 * list view holder as final fields, set once at construction.
 */
package app.click;

import app.click.holder.ScrollListViewHolder;
import viewholder.SectionClickListener;

public final class ProxyTask implements SectionClickListener {
    public final RecommendListSection owner;
    public final ScrollListViewHolder callback;

    public ProxyTask(RecommendListSection section, ScrollListViewHolder callback) {
        this.owner = section;
        this.callback = callback;
    }
}
