/*
 * Implements the store click listener for a scroll grid. It keeps the owning section and the grid
 * view holder as final fields, set once at construction.
 */
package app.click;

import app.click.holder.ScrollGridViewHolder;
import viewholder.StoreClickListener;

public final class ProxyJob implements StoreClickListener {
    public final RecommendScrollSection owner;
    public final ScrollGridViewHolder callback;

    public ProxyJob(RecommendScrollSection section, ScrollGridViewHolder callback) {
        this.owner = section;
        this.callback = callback;
    }
}
