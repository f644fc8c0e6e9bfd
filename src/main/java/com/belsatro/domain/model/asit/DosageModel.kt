/*
 * Parcels a dosage as its id followed by its title. ContainerModel writes and reads these fields
 * inline within its own parcel.
 */
package com.belsatro.domain.model.asit

import android.os.Parcel
import android.os.Parcelable

data class DosageModel(
    override val id: String,
    override val title: String
) : Parcelable, SelectableItem {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DosageModel> {
        override fun createFromParcel(parcel: Parcel): DosageModel {
            // Arguments are evaluated left to right, so the first string read becomes the id.
            return DosageModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DosageModel?> {
            return arrayOfNulls(size)
        }
    }
}
