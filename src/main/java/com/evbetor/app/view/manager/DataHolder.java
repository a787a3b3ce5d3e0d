/*
 * Wraps one UserActionDialog reference, fixed when the holder is constructed.
 */
package com.evbetor.app.view.manager;

public final class DataHolder {
    public final UserActionDialog data;

    public DataHolder(UserActionDialog dialog) {
        this.data = dialog;
    }
}
