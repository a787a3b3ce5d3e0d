/*
 * Maps each Event constant's ordinal to a case number, BANNER 1 through ACT_CENTER 7, in a table
 * filled once when the class loads, so code can switch on a plain int.
 */
package com.dalnetec.ts.app.ui.exclusive;

import com.dalnetec.ts.app.ui.dynamicmodel.Event;

public abstract class ExclusiveEventSwitchMap {
    public static final int[] $SwitchMap$com$dmw11$ts$app$ui$dynamicmodel$Event;

    static {
        // The table is sized by values() at run time. Each try skips a constant that the loaded
        // Event lacks, which leaves that slot, and any unlisted ordinal, at 0.
        int[] is = new int[Event.values().length];
        try {
            is[Event.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Event.MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Event.BOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Event.BOOK_COLLECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Event.NAVIGATOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Event.TOPIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Event.ACT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dmw11$ts$app$ui$dynamicmodel$Event = is;
    }
}
