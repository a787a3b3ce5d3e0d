/*
 * Adapts one Function1 to both Consumer and Consumer2, with the kind fixed at construction
 * choosing which search callback accept runs and what type apply casts its result to.
 */
package com.elritix.data.search;

import androidx.work.impl.f0_2;

import functions.Consumer;
import functions.Consumer2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import model.SearchModel;

public final class SearchResultDispatcher implements Consumer, Consumer2 {
    public final int kind;
    public final Function1 function;

    public SearchResultDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object p0) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kinds 0 and 1 pick the two hot-word handlers; every other value, negative included, goes
        // to the placeholder-list handler.
        switch (kind) {
            case 0:
                SearchDataRepository$searchHotWord$1.accept(function, p0);
                return;
            case 1:
                SearchDataRepository$searchHotWordNew$1.accept(function, p0);
                return;
            default:
                SearchDataRepository$searchPlaceholderList$1.accept(function, p0);
                return;
        }
    }

    @Override
    public Object apply(Object p0) {
        int kind = this.kind;
        Function1 function = this.function;
        // Each branch makes the same f0_2.o call; kind only picks the cast, SearchModel for 0 to 3
        // and List otherwise, and a mismatched result fails there with ClassCastException.
        switch (kind) {
            case 0:
                return (SearchModel) f0_2.o(function, "$tmp0", p0, "p0", p0);
            case 1:
                return (SearchModel) f0_2.o(function, "$tmp0", p0, "p0", p0);
            case 2:
                return (SearchModel) f0_2.o(function, "$tmp0", p0, "p0", p0);
            case 3:
                return (SearchModel) f0_2.o(function, "$tmp0", p0, "p0", p0);
            default:
                return (List) f0_2.o(function, "$tmp0", p0, "p0", p0);
        }
    }
}
