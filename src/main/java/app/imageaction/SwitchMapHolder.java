/*
 * Maps each ResultType ordinal to a small case number, RAW 1, AUTO 2 and BITMAP 3, for switches on
 * that enum; any other ordinal stays 0.
 */
package app.imageaction;

import sdk.image.loader.core.model.ResultType;

public abstract class SwitchMapHolder {

    // Ordinal lookup table for switches on ResultType.
    public static final int[] $SwitchMap$sdk$image$loader$core$model$ResultType = new int[ResultType.values().length];

    static {
        // Each entry is guarded so that a constant missing from the runtime enum leaves its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$sdk$image$loader$core$model$ResultType[ResultType.RAW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$sdk$image$loader$core$model$ResultType[ResultType.AUTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$sdk$image$loader$core$model$ResultType[ResultType.BITMAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
