/*
 * Adapts a static Throwable handler to the Consumer2 interface by casting its argument and passing
 * it on.
 */
package com.dalnetec.ts.app.ui.booktopic;

import functions.Consumer2;

public final class BookSelectionErrorHandler implements Consumer2 {
    @Override
    public final Object apply(Object obj) {
        return BookTopicViewModel$observerBookSelection$disposable$1.a((Throwable) obj);
    }
}
