// Stand-in for Epoxy's OnModelVisibilityChangedListener: told how much of a model's view is visible.
package com.airbnb.epoxy;

public interface OnModelVisibilityChangedListener<T extends EpoxyModel<?>, V> {
    void onVisibilityChanged(T model, V view, float percentVisibleHeight, float percentVisibleWidth,
                             int heightVisible, int widthVisible);
}
