/*
 * Maps a Throwable to a fallback value for the refresh-balance streams: kind 0 uses the flowable
 * handler, 1 the observable one, and any other value the single one, each given target and the
 * error.
 */
package com.elritix.data.transform;

import functions.Consumer2;

public final class RefreshBalanceErrorMapper implements Consumer2 {
    public final int kind;
    public final Object target;

    public RefreshBalanceErrorMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p0) {
        int kind = this.kind;
        Object target = this.target;
        // A non-Throwable input fails here with ClassCastException.
        Throwable error = (Throwable) p0;
        switch (kind) {
            case 0:
                return ApiTransform$flowableRefreshBalance$1$1.onErrorReturn(target, error);
            case 1:
                return ApiTransform$observableRefreshBalance$1$1.onErrorReturn(target, error);
            default:
                return ApiTransform$singleRefreshBalance$1$1.onErrorReturn(target, error);
        }
    }
}
