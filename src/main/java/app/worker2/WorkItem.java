/*
 * Mutable holder for a count, flags, string values, an item holder, a label and a source.
 */
package app.worker2;

import sdk.base.core.api.impl.internal.common.model.ItemHolder;

public abstract class WorkItem {

    public int count;
    public int flags;
    public String[] values;
    public ItemHolder holder;
    public String label;
    public String source;
}
