/*
 * Maps each OptionConfig.LANG ordinal to a switch case number: ZH_CN to 1, ZH_TW to 2, and any
 * other language to 0. The array is filled locally and assigned to the field once complete.
 */
package group.deny.app.reader;

import group.deny.reader.config.OptionConfig;

public abstract class LangSwitchMap {
    public static final int[] $SwitchMap$group$deny$reader$config$OptionConfig$LANG;

    static {
        int[] iArr = new int[OptionConfig.LANG.values().length];
        try {
            iArr[OptionConfig.LANG.ZH_CN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OptionConfig.LANG.ZH_TW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$group$deny$reader$config$OptionConfig$LANG = iArr;
    }
}
