/*
 * Lets a static Throwable handler serve as a Consumer2 by casting the argument first; an argument
 * of any other type throws ClassCastException.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist;

import functions.Consumer2;

public final class TopicErrorHandler implements Consumer2 {
    @Override
    public final Object apply(Object obj) {
        return TopicViewModel$observertopic$disposable$1.b((Throwable) obj);
    }
}
