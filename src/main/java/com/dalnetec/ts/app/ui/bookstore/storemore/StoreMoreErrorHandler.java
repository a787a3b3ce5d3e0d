/*
 * Maps a stream error to a store-more error state; input that is not a Throwable fails the cast.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore;

import functions.Consumer2;

public final class StoreMoreErrorHandler implements Consumer2 {
    @Override
    public final Object apply(final Object throwable) {
        return StoreMoreViewModel$observerBookStoreMore$disposable$1.toErrorState((Throwable) throwable);
    }
}
