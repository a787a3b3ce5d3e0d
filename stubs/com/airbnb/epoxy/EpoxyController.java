// Stand-in for Epoxy's EpoxyController: buildModels() adds the models to show, and its adapter shows them.
package com.airbnb.epoxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs buildModels() at once and hands the added models to its adapter, where Epoxy posts the
 * build; a request made during a build repeats the build here, while Epoxy throws.
 */
public abstract class EpoxyController implements ModelCollector {
    private final EpoxyControllerAdapter adapter = new EpoxyControllerAdapter();
    private List<EpoxyModel<?>> modelsBeingBuilt;
    private boolean rebuildRequested;

    protected abstract void buildModels();

    public EpoxyControllerAdapter getAdapter() {
        return adapter;
    }

    /** Builds the models now; a request made while building runs once the build is done. */
    public void requestModelBuild() {
        if (modelsBeingBuilt != null) {
            rebuildRequested = true;
            return;
        }
        do {
            rebuildRequested = false;
            modelsBeingBuilt = new ArrayList<>();
            List<EpoxyModel<?>> built;
            try {
                buildModels();
            } finally {
                built = modelsBeingBuilt;
                modelsBeingBuilt = null;
            }
            adapter.setModels(built);
        } while (rebuildRequested);
    }

    public boolean isBuildingModels() {
        return modelsBeingBuilt != null;
    }

    void addInternal(EpoxyModel<?> model) {
        if (modelsBeingBuilt == null) {
            throw new IllegalStateException("Models can only be added inside buildModels(): " + model);
        }
        modelsBeingBuilt.add(model);
    }

    @Override
    public void add(EpoxyModel<?> model) {
        model.addTo(this);
    }

    protected void add(EpoxyModel<?>... models) {
        for (EpoxyModel<?> model : models) {
            add(model);
        }
    }

    protected void add(List<? extends EpoxyModel<?>> models) {
        for (EpoxyModel<?> model : models) {
            add(model);
        }
    }

    public int getSpanCount() {
        return adapter.getSpanCount();
    }
}
