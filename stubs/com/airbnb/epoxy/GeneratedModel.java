// Stand-in for Epoxy's GeneratedModel: hooks that a generated model runs before and after each bind.
package com.airbnb.epoxy;

public interface GeneratedModel<T> {
    default void handlePreBind(int position, T object) {
        a(object, position);
    }

    default void handlePostBind(T object, int position) {
        b(position, object);
    }

    /** The check before a bind, under the name the app's generated models give it. */
    default void a(T object, int position) {
    }

    /** The check and work after a bind, under the name the app's generated models give it. */
    default void b(int position, T object) {
    }
}
