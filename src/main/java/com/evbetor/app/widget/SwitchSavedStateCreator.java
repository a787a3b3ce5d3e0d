/*
 * Rebuilds a SwitchButton$SavedState from a parcel: its constructor reads its own fields first,
 * then onText and offText follow, so the reads must match the write order.
 */
package com.evbetor.app.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class SwitchSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        SwitchButton$SavedState state = new SwitchButton$SavedState(in);
        state.onText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        state.offText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);

        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SwitchButton$SavedState[size];
    }
}
