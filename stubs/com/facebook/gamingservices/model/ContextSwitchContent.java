// Stand-in for the Facebook gaming services' ContextSwitchContent: a gaming-context request, carried in a Parcel (no gaming service here).
package com.facebook.gamingservices.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContextSwitchContent implements Parcelable {
    private final String payload;

    public ContextSwitchContent(Parcel parcel) {
        this.payload = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
