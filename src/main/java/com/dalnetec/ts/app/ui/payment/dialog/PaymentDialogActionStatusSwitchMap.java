/*
 * Turns ActionStatus ordinals into switch case numbers once, at class load: SUCCESS 1, USER_CANCEL
 * 2, NOT_LOGIN 3, PRODUCT_OWNED 4, UNKNOWN_ERROR 5. A status that is unlisted, or whose constant
 * throws NoSuchFieldError because the loaded enum lacks it, keeps slot value 0.
 */
package com.dalnetec.ts.app.ui.payment.dialog;

import group.deny.platform_api.payment.model.ActionStatus;

public abstract class PaymentDialogActionStatusSwitchMap {
    public static final int[] $SwitchMap$group$deny$platform_api$payment$model$ActionStatus;

    static {
        int[] is = new int[ActionStatus.values().length];
        try {
            is[ActionStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.USER_CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.NOT_LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.PRODUCT_OWNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.UNKNOWN_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$platform_api$payment$model$ActionStatus = is;
    }
}
