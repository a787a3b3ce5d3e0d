/*
 * Dialog whose layout and close button are supplied through public fields. Both must be set before
 * the dialog is created, because onCreate uses contentView as the content and attaches a
 * SwitchClickListener to closeButton.
 */
package com.dalnetec.ts.app.ui.welfare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener;

/**
 * 福利页面弹框
 */
public final class WelfareDialog extends Dialog {

    public static final int DEFAULT_STYLE = 0;
    public View contentView;
    public View closeButton;


    public WelfareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        SwitchClickListener listener = new SwitchClickListener(this, 26);
        closeButton.setOnClickListener(listener);
    }


}
