/*
 * Casts each error to Throwable and returns what the end-page fetch's errorToSingle makes of it.
 */
package com.dalnetec.ts.app.ui.reader.endpage;

import functions.Function;

public final class EndPageErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return EndPageViewModel$fetchEndPageBook$disposable$1.errorToSingle((Throwable) obj);
    }
}
