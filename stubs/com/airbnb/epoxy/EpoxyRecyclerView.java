// Stand-in for Epoxy's EpoxyRecyclerView: a RecyclerView (vertical list by default) that shows a controller's models.
package com.airbnb.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Gives itself a vertical LinearLayoutManager when built and shows either a given controller's
 * models or a plain list, which setModels copies and builds through a private controller made on
 * first use.
 */
public class EpoxyRecyclerView extends RecyclerView {
    private EpoxyController epoxyController;

    public EpoxyRecyclerView(Context context) {
        this(context, null);
    }

    public EpoxyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpoxyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(createLayoutManager());
    }

    protected LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public void setController(EpoxyController controller) {
        epoxyController = controller;
        setAdapter(controller.getAdapter());
    }

    public EpoxyController getController() {
        return epoxyController;
    }

    /** Shows the given models through a controller of its own. */
    public void setModels(List<? extends EpoxyModel<?>> models) {
        final List<EpoxyModel<?>> copy = models == null ? new ArrayList<EpoxyModel<?>>() : new ArrayList<EpoxyModel<?>>(models);
        if (!(epoxyController instanceof ModelListController)) {
            setController(new ModelListController());
        }
        ((ModelListController) epoxyController).models = copy;
        epoxyController.requestModelBuild();
    }

    /** Removes every model shown. */
    public void clear() {
        setModels(null);
    }

    public void requestModelBuild() {
        if (epoxyController != null) {
            epoxyController.requestModelBuild();
        }
    }

    private static final class ModelListController extends EpoxyController {
        List<EpoxyModel<?>> models = new ArrayList<>();

        @Override
        protected void buildModels() {
            add(models);
        }
    }
}
