package app.gaming.model

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.model.ContextCreateContent

/**
 * Rebuilds ContextCreateContent by handing the Parcel to its constructor, and newArray supplies an
 * array of the given size holding only nulls.
 */
class ContextCreateContentCreator : Parcelable.Creator<ContextCreateContent> {
    override fun createFromParcel(parcel: Parcel): ContextCreateContent {
        return ContextCreateContent(parcel)
    }

    override fun newArray(size: Int): Array<ContextCreateContent?> {
        return arrayOfNulls(size)
    }
}
