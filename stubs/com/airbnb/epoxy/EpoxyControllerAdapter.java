// Stand-in for Epoxy's adapter: shows a controller's built models in a RecyclerView, one row per shown model.
package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps only the shown models of each build as its rows and redraws all of them with
 * notifyDataSetChanged, where Epoxy's adapter diffs old and new models and reports only the
 * changes.
 */
public final class EpoxyControllerAdapter extends RecyclerView.Adapter<EpoxyViewHolder> {
    private static final Map<Class<?>, Integer> VIEW_TYPES_BY_CLASS = new HashMap<>();
    private final Map<Integer, EpoxyModel<?>> modelForViewType = new HashMap<>();
    private List<EpoxyModel<?>> models = new ArrayList<>();
    private int spanCount = 1;

    EpoxyControllerAdapter() {
        setHasStableIds(true);
    }

    void setModels(List<EpoxyModel<?>> newModels) {
        List<EpoxyModel<?>> shown = new ArrayList<>();
        for (EpoxyModel<?> model : newModels) {
            if (model.isShown()) {
                shown.add(model);
            }
        }
        models = shown;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public EpoxyModel<?> getModelAtPosition(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return models.get(position).id();
    }

    @Override
    public int getItemViewType(int position) {
        EpoxyModel<?> model = models.get(position);
        int viewType = model.getViewType();
        if (viewType == 0) {
            synchronized (VIEW_TYPES_BY_CLASS) {
                Integer generated = VIEW_TYPES_BY_CLASS.get(model.getClass());
                if (generated == null) {
                    generated = -VIEW_TYPES_BY_CLASS.size() - 1;
                    VIEW_TYPES_BY_CLASS.put(model.getClass(), generated);
                }
                viewType = generated;
            }
        }
        modelForViewType.put(viewType, model);
        return viewType;
    }

    @Override
    public EpoxyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpoxyModel<?> model = modelForViewType.get(viewType);
        View view = model.buildView(parent);
        return new EpoxyViewHolder(parent, view, model);
    }

    @Override
    public void onBindViewHolder(EpoxyViewHolder holder, int position) {
        EpoxyModel<?> previous = holder.getModel();
        if (previous != null) {
            holder.unbind();
        }
        holder.bind(models.get(position), previous, position);
    }

    @Override
    public void onViewRecycled(EpoxyViewHolder holder) {
        holder.unbind();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return models.get(position).spanSize(grid.getSpanCount(), position, models.size());
                }
            });
        }
    }

    public int getSpanCount() {
        return spanCount;
    }
}
