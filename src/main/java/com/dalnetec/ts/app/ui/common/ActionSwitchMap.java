/*
 * Builds, when the class loads, a table that maps Action ordinals to case numbers 1 to 4 so a
 * switch can branch on an int. If a constant is missing at run time, its NoSuchFieldError is
 * swallowed and that slot stays 0, as does any ordinal not listed.
 */
package com.dalnetec.ts.app.ui.common;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$com$dmw11$ts$app$ui$common$Action;

    static {
        int[] is = new int[Action.values().length];
        try {
            is[Action.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Action.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Action.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Action.REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dmw11$ts$app$ui$common$Action = is;
    }
}
