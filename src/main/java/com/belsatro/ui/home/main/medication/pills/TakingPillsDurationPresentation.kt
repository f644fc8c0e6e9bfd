/*
 * Carries a pill-taking duration, a count plus a Duration unit, through a Parcel by writing the
 * count as an int and the unit as its enum name.
 */
package com.belsatro.ui.home.main.medication.pills

import android.os.Parcel
import android.os.Parcelable
import com.belsatro.domain.model.pills.Duration

data class TakingPillsDurationPresentation(
    val value: Int,
    val type: Duration
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TakingPillsDurationPresentation> {
        override fun createFromParcel(parcel: Parcel): TakingPillsDurationPresentation {
            // Reads in the same order writeToParcel writes, int first, then name; valueOf throws
            // if the string names no Duration constant.
            return TakingPillsDurationPresentation(parcel.readInt(), Duration.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<TakingPillsDurationPresentation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(type.name)
    }
}
