// Stand-in for Epoxy's EpoxyViewHolder: a row's view (or the holder made for it) and the model bound to it.
package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a model to its row's view, or to a holder made once from that view for holder models, runs
 * a generated model's hooks around each bind and unbinds the last model bound.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class EpoxyViewHolder extends RecyclerView.ViewHolder {
    private final Object objectToBind;
    private EpoxyModel model;

    public EpoxyViewHolder(ViewParent parent, View view, EpoxyModel<?> modelForHolder) {
        super(view);
        if (modelForHolder instanceof EpoxyModelWithHolder) {
            EpoxyHolder holder = ((EpoxyModelWithHolder<?>) modelForHolder).createNewHolder(parent);
            holder.bindView(view);
            objectToBind = holder;
        } else {
            objectToBind = view;
        }
    }

    public void bind(EpoxyModel<?> model, EpoxyModel<?> previouslyBoundModel, int position) {
        EpoxyModel m = model;
        if (m instanceof GeneratedModel) {
            ((GeneratedModel) m).handlePreBind(position, objectToBind);
        }
        if (previouslyBoundModel != null && previouslyBoundModel.getClass() == model.getClass()) {
            m.bind(objectToBind, previouslyBoundModel);
        } else {
            m.bind(objectToBind);
        }
        if (m instanceof GeneratedModel) {
            ((GeneratedModel) m).handlePostBind(objectToBind, position);
        }
        this.model = m;
    }

    public void unbind() {
        if (model != null) {
            model.unbind(objectToBind);
            model = null;
        }
    }

    public EpoxyModel<?> getModel() {
        return model;
    }
}
