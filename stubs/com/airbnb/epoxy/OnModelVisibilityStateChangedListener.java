// Stand-in for Epoxy's OnModelVisibilityStateChangedListener: told when a model's view becomes visible or not.
package com.airbnb.epoxy;

public interface OnModelVisibilityStateChangedListener<T extends EpoxyModel<?>, V> {
    void onVisibilityStateChanged(T model, V view, int visibilityState);
}
