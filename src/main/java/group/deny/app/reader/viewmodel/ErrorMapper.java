/*
 * Consumer2 adapter whose apply casts its argument to Throwable and returns the result of
 * mapError.
 */
package group.deny.app.reader.viewmodel;

import functions.Consumer2;

public final class ErrorMapper implements Consumer2 {
    @Override
    public final Object apply(Object obj) {
        return TimeReportingViewModel$actionReport$disposable$2.mapError((Throwable) obj);
    }
}
