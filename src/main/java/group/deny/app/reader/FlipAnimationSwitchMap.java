/*
 * Maps each FlipAnimation ordinal to a case number for switch statements: OVERLAY to 1,
 * TRANSLATION to 2, TRANSLATION_VERTICAL to 3, and any other constant to 0. Each entry has its own
 * try, so a constant missing at run time skips only that entry.
 */
package group.deny.app.reader;

import com.evbetor.app.common.config.FlipAnimation;

public abstract class FlipAnimationSwitchMap {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$FlipAnimation = new int[FlipAnimation.values().length];

    static {
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.OVERLAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.TRANSLATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.TRANSLATION_VERTICAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
