/*
 * A time of day, made of an hour and a minute, that can travel in a Parcel; DateTimeUtils produces
 * its display text.
 */
package com.belsatro.ui.home.main.medication.pills

import android.os.Parcel
import android.os.Parcelable
import com.belsatro.utils.DateTimeUtils

data class PillsTimePresentation(
    var hour: Int,
    var minute: Int,
) : Parcelable {

    fun getTimeText(): String {
        return DateTimeUtils.getTimeText(hour, minute)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hour)
        parcel.writeInt(minute)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PillsTimePresentation> {
        /**
         * Fields are read in the order writeToParcel wrote them, hour before minute; changing the
         * order on either side would swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): PillsTimePresentation {
            return PillsTimePresentation(
                hour = parcel.readInt(),
                minute = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PillsTimePresentation?> {
            return arrayOfNulls(size)
        }
    }
}
