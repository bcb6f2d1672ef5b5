/*
 * A Parcelable base type that carries no state: writeToParcel writes nothing and the parcel
 * constructor reads nothing.
 */
package org.galsavik.meet.contacts.model

import android.os.Parcel
import android.os.Parcelable

open class SelectedItemModel():Parcelable {
    constructor(parcel: Parcel) : this() {
    }

    /**
     * Zero means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * This creator always returns the base class, so a subclass needs its own CREATOR to keep its
     * type.
     */
    companion object CREATOR : Parcelable.Creator<SelectedItemModel> {
        override fun createFromParcel(parcel: Parcel): SelectedItemModel {
            return SelectedItemModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectedItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
