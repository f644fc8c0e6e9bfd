/*
 * Parcels a dose amount and its Dosage unit as an int followed by the enum name, and reads them
 * back in the same order.
 */
package com.belsatro.ui.home.main.medication.pills

import android.os.Parcel
import android.os.Parcelable

import com.belsatro.domain.model.pills.Dosage

data class PillsDosagePresentation(
    val value: Int,
    val type: Dosage,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Dosage.valueOf(parcel.readString()!!)
    )

    /**
     * Written in place with no marker or class name, which is why PillsCoursePresentation reads it
     * straight through CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PillsDosagePresentation> {
        override fun createFromParcel(parcel: Parcel): PillsDosagePresentation {
            return PillsDosagePresentation(parcel)
        }

        override fun newArray(size: Int): Array<PillsDosagePresentation?> {
            return arrayOfNulls(size)
        }
    }
}
