// Stand-in for vlayout's DelegateAdapter: joins several adapters, each with its own LayoutHelper, into one list.
package com.alibaba.android.vlayout;

import android.util.Pair;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays several section adapters end to end: updateRanges gives each a start position and its
 * LayoutHelper a range for the VirtualLayoutManager, and calls at a joined position are passed on,
 * shifted into the adapter that indexOf finds.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistentItemViewType;
    private final List<Adapter> adapters = new ArrayList<>();
    /** Global view type -> (adapter, its own view type), for adapters whose types may collide. */
    private final List<Pair<Adapter, Integer>> viewTypes = new ArrayList<>();
    private final List<Adapter> adapterForConsistentType = new ArrayList<>();
    private final List<Integer> consistentTypes = new ArrayList<>();
    // Any change in any section reruns updateRanges and redraws the whole list, where vlayout
    // gives each adapter an observer that shifts the change by that adapter's start and reports
    // only that range.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistentItemViewType) {
        this.layoutManager = layoutManager;
        this.hasConsistentItemViewType = hasConsistentItemViewType;
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        adapter.registerAdapterDataObserver(observer);
        updateRanges();
    }

    public void clear() {
        for (Adapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        updateRanges();
    }

    private void updateRanges() {
        List<LayoutHelper> helpers = new ArrayList<>();
        int start = 0;
        for (Adapter adapter : adapters) {
            LayoutHelper helper = adapter.getLayoutHelper();
            int count = adapter.getItemCount();
            helper.setItemCount(count);
            helper.setRange(start, start + count - 1);
            adapter.startPosition = start;
            helpers.add(helper);
            start += count;
        }
        layoutManager.setLayoutHelpers(helpers);
    }

    private int indexOf(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            Adapter adapter = adapters.get(i);
            if (position >= adapter.startPosition && position < adapter.startPosition + adapter.getItemCount()) {
                return i;
            }
        }
        return -1;
    }

    /** The adapter that shows the item at a position of the joined list (first: no observer is given out). */
    public Pair<RecyclerView.AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        int index = indexOf(position);
        return index < 0 ? null : new Pair<RecyclerView.AdapterDataObserver, Adapter>(observer, adapters.get(index));
    }

    /** The position within its own adapter of the item at a position of the joined list. */
    public int findOffsetPosition(int absolutePosition) {
        int index = indexOf(absolutePosition);
        return index < 0 ? -1 : absolutePosition - adapters.get(index).startPosition;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = indexOf(position);
        if (index < 0) {
            return RecyclerView.INVALID_TYPE;
        }
        Adapter adapter = adapters.get(index);
        int subType = adapter.getItemViewType(position - adapter.startPosition);
        if (hasConsistentItemViewType) {
            int at = consistentTypes.indexOf(subType);
            if (at < 0) {
                consistentTypes.add(subType);
                adapterForConsistentType.add(adapter);
            } else {
                adapterForConsistentType.set(at, adapter);
            }
            return subType;
        }
        // Joined view types here are list indexes in the order first seen, where vlayout computes
        // them from the type and adapter index by Cantor pairing.
        for (int i = 0; i < viewTypes.size(); i++) {
            Pair<Adapter, Integer> pair = viewTypes.get(i);
            if (pair.first == adapter && pair.second == subType) {
                return i;
            }
        }
        viewTypes.add(new Pair<>(adapter, subType));
        return viewTypes.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (hasConsistentItemViewType) {
            Adapter adapter = adapterForConsistentType.get(consistentTypes.indexOf(viewType));
            return adapter.onCreateViewHolder(parent, viewType);
        }
        Pair<Adapter, Integer> pair = viewTypes.get(viewType);
        return pair.first.onCreateViewHolder(parent, pair.second);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = adapters.get(indexOf(position));
        int offset = position - adapter.startPosition;
        adapter.onBindViewHolder(holder, offset);
        adapter.onBindViewHolderWithOffset(holder, offset, position);
    }

    @Override
    public long getItemId(int position) {
        int index = indexOf(position);
        if (index < 0) {
            return RecyclerView.NO_ID;
        }
        Adapter adapter = adapters.get(index);
        long subId = adapter.getItemId(position - adapter.startPosition);
        // The adapter index is mixed in by a 40-bit shift and xor, not by the Cantor pairing
        // vlayout uses.
        return subId == RecyclerView.NO_ID ? RecyclerView.NO_ID : ((long) index << 40) ^ subId;
    }

    /** An adapter of one section, with the LayoutHelper that lays it out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        int startPosition;
        private LayoutHelper layoutHelper;

        public abstract LayoutHelper onCreateLayoutHelper();

        final LayoutHelper getLayoutHelper() {
            if (layoutHelper == null) {
                layoutHelper = onCreateLayoutHelper();
            }
            return layoutHelper;
        }

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {}
    }
}
