package app.gaming.model

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.model.ContextSwitchContent

/**
 * Turns a Parcel back into ContextSwitchContent through its Parcel constructor, and newArray
 * allocates an all-null array of the given length.
 */
class ContextSwitchContentCreator : Parcelable.Creator<ContextSwitchContent> {
    override fun createFromParcel(parcel: Parcel): ContextSwitchContent {
        return ContextSwitchContent(parcel)
    }

    override fun newArray(size: Int): Array<ContextSwitchContent?> {
        return arrayOfNulls(size)
    }
}
