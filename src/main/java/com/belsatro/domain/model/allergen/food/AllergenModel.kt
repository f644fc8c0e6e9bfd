/*
 * Wraps one allergen name so it can be passed between Android components as a Parcelable.
 */
package com.belsatro.domain.model.allergen.food

import android.os.Parcel
import android.os.Parcelable

data class AllergenModel(
    val name: String
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel wrote; the !! throws if that value is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllergenModel> {
        override fun createFromParcel(parcel: Parcel): AllergenModel {
            return AllergenModel(parcel)
        }

        override fun newArray(size: Int): Array<AllergenModel?> {
            return arrayOfNulls(size)
        }
    }
}
