package app.gaming.model

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.model.ContextChooseContent

/**
 * Recreates ContextChooseContent from a Parcel through its Parcel constructor, and newArray
 * returns a null-filled array of the requested size.
 */
class ContextChooseContentCreator : Parcelable.Creator<ContextChooseContent> {
    override fun createFromParcel(parcel: Parcel): ContextChooseContent {
        return ContextChooseContent(parcel)
    }

    override fun newArray(size: Int): Array<ContextChooseContent?> {
        return arrayOfNulls(size)
    }
}
