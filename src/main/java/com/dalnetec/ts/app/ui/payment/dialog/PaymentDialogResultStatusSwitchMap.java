/*
 * Builds an ActionStatus ordinal-to-case table with the same numbering as
 * PaymentDialogActionStatusSwitchMap, SUCCESS 1 through UNKNOWN_ERROR 5, so either table gives the
 * same case for a status. A constant missing at run time is skipped, and its slot stays 0.
 */
package com.dalnetec.ts.app.ui.payment.dialog;

import group.deny.platform_api.payment.model.ActionStatus;

public abstract class PaymentDialogResultStatusSwitchMap {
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
