/*
 * Holds a card's title, text and deep link, made Parcelable so Android can pass it through a
 * Parcel.
 */
package com.vallelia.jio.jiosdk.cardcontent

import android.os.Parcel
import android.os.Parcelable

data class CardContent(
    var title: String?,
    var text: String?,
    var deepLink:String?
) : Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CardContent> {
        override fun createFromParcel(parcel: Parcel): CardContent {
            return CardContent(parcel)
        }

        override fun newArray(size: Int): Array<CardContent?> {
            return arrayOfNulls(size)
        }
    }
}
