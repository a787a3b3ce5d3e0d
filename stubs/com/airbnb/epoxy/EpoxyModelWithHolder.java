// Stand-in for Epoxy's EpoxyModelWithHolder: a model bound to a holder made for its view rather than to the view.
package com.airbnb.epoxy;

import android.view.ViewParent;

public abstract class EpoxyModelWithHolder<T extends EpoxyHolder> extends EpoxyModel<T> {
    protected abstract T createNewHolder(ViewParent parent);

    /** The holder hooks under the holder type, the form the app's generated models override; each hands on to the typed hook. */
    @SuppressWarnings("unchecked")
    public void unbind(EpoxyHolder holder) {
        super.unbind((T) holder); // this method overrides the typed hook, so only super's ends the call
    }

    @SuppressWarnings("unchecked")
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (T) holder);
    }

    @SuppressWarnings("unchecked")
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (T) holder);
    }
}
