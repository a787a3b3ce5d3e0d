// Stand-in for Epoxy's GeneratedModel: hooks that a generated model runs before and after each bind.
package com.airbnb.epoxy;

public interface GeneratedModel<T> {
    void handlePreBind(int position, T object);

    void handlePostBind(T object, int position);
}
