// Stand-in for Epoxy's EpoxyModelWithHolder: a model bound to a holder made for its view rather than to the view.
package com.airbnb.epoxy;

import android.view.ViewParent;

public abstract class EpoxyModelWithHolder<T extends EpoxyHolder> extends EpoxyModel<T> {
    protected abstract T createNewHolder(ViewParent parent);
}
