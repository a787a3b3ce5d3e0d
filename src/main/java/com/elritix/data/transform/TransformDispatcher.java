/*
 * Adapts one Function1 to Consumer and Consumer2 for the refresh-balance transforms, with the kind
 * fixed at construction choosing whether the flowable, observable or single variant handles each
 * call.
 */
package com.elritix.data.transform;

import androidx.work.impl.f0_2;

import functions.Consumer;
import functions.Consumer2;

import kotlin.jvm.functions.Function1;

import reactive.SingleSource;

public final class TransformDispatcher implements Consumer, Consumer2 {
    public final int kind;
    public final Function1 function;

    public TransformDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object p0) {
        int kind = this.kind;
        Function1 function = this.function;
        // 0 is flowable and 1 observable; any other kind, 3 and up included, uses the single
        // handler.
        switch (kind) {
            case 0:
                ApiTransform$flowableRefreshBalance$1$1.accept(function, p0);
                return;
            case 1:
                ApiTransform$observableRefreshBalance$1$1.accept(function, p0);
                return;
            default:
                ApiTransform$singleRefreshBalance$1$1.accept(function, p0);
                return;
        }
    }

    @Override
    public Object apply(Object p0) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kinds 0 to 2 map through their variant's mapResult; 3 and every other value make the
        // same f0_2.o call and cast to SingleSource, so they behave identically.
        switch (kind) {
            case 0:
                return ApiTransform$flowableRefreshBalance$1$1.mapResult(function, p0);
            case 1:
                return ApiTransform$observableRefreshBalance$1$1.mapResult(function, p0);
            case 2:
                return ApiTransform$singleRefreshBalance$1$1.mapResult(function, p0);
            case 3:
                return (SingleSource) f0_2.o(function, "$tmp0", p0, "p0", p0);
            default:
                return (SingleSource) f0_2.o(function, "$tmp0", p0, "p0", p0);
        }
    }
}
