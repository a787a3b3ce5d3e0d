/*
 * Tells whether an editor action id is IME_ACTION_SEARCH and returns a boxed Boolean; the input
 * must be a non-null Integer, or the cast or unboxing throws.
 */
package com.dalnetec.ts.app.ui.search;

import android.view.inputmethod.EditorInfo;

import kotlin.jvm.functions.Function1;

public final class SearchImeActionFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        boolean matches = true;
        Integer actionId = (Integer) obj;
        if (actionId.intValue() != EditorInfo.IME_ACTION_SEARCH) {
            matches = false;
        }
        return matches;
    }
}
