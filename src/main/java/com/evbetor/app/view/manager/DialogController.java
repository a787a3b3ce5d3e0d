/*
 * Declares the calls a dialog manager answers. BaseDialogManager implements dismiss, show,
 * setLogTag and setCanceledOnTouchOutside, and leaves the data and DispatchClickListener setters
 * to its subclasses.
 */
package com.evbetor.app.view.manager;

import com.dalnetec.ts.app.DispatchClickListener;

import app.popup.UserActionPopActionDetail;

public interface DialogController {
    void dismiss();

    void show();

    void setData(UserActionPopActionDetail data);

    void setLogTag(String tag);

    void setParentDialog(DispatchClickListener dialog);

    void setDialog(DispatchClickListener dialog);

    void setCanceledOnTouchOutside(boolean canceledOnTouchOutside);
}
