// Stand-in for the Facebook gaming services' ContextChooseContent: a gaming-context request, carried in a Parcel (no gaming service here).
package com.facebook.gamingservices.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContextChooseContent implements Parcelable {
    private final String payload;

    public ContextChooseContent(Parcel parcel) {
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
