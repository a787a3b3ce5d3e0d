// Stand-in for Epoxy's OnModelUnboundListener: told when a model leaves its view.
package com.airbnb.epoxy;

public interface OnModelUnboundListener<T extends EpoxyModel<?>, V> {
    void onModelUnbound(T model, V view);
}
