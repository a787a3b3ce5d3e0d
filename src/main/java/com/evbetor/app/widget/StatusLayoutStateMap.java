/*
 * Builds, once at class load, a table from NewStatusLayout.State ordinals to fixed case numbers 1
 * to 5; any state not assigned keeps 0.
 */
package com.evbetor.app.widget;

/**
 * Maps NewStatusLayout.State ordinals to switch case indices.
 */
public abstract class StatusLayoutStateMap {
    public static final int[] $SwitchMap$com$evbetor$app$widget$NewStatusLayout$State;

    static {
        int[] map = new int[NewStatusLayout.State.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime leaves only its
        // slot at 0.
        try {
            map[NewStatusLayout.State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NewStatusLayout.State.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NewStatusLayout.State.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NewStatusLayout.State.CONTENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NewStatusLayout.State.EMPTY_RECOMMEND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$widget$NewStatusLayout$State = map;
    }
}
