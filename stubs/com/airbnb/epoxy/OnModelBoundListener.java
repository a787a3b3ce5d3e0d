// Stand-in for Epoxy's OnModelBoundListener: told when a model is bound to its view.
package com.airbnb.epoxy;

public interface OnModelBoundListener<T extends EpoxyModel<?>, V> {
    void onModelBound(T model, V boundObject, int position);
}
