/*
 * Accumulator for AboutActivity's logo-click scan: it returns the next count from the running
 * count and a Boolean reset flag.
 */
package com.dalnetec.ts.app.ui.setting;

public final class AboutRetryFunction implements io.reactivex.functions.BiFunction {
    public final AboutActivity activity;

    public AboutRetryFunction(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public final Object apply(Object t1, Object t2) {
        Integer count = (Integer) t1;
        Boolean reset = (Boolean) t2;
        Integer result;
        // A reset signal restarts the count at one
        if (reset) {
            activity.retryPending = false;
            result = 1;
        } else {
            // Without a reset the count grows by one, so 4 becomes 5; a null flag throws when it
            // is unboxed in the if above.
            result = count.intValue() + 1;
        }
        return result;
    }
}
