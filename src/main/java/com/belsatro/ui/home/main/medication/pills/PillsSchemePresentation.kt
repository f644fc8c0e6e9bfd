/*
 * A Parcelable base type for a medication schedule, with two concrete forms: a repeat interval
 * made of a count and a Duration unit, and a set of weekday numbers. Each form writes its own
 * fields and has its own CREATOR, which reads them back in the same order. The base class writes
 * only a marker integer.
 */
package com.belsatro.ui.home.main.medication.pills

import android.os.Parcel
import android.os.Parcelable
import com.belsatro.domain.model.pills.Duration

open class PillsSchemePresentation : Parcelable {

    data class PillsSchemeIntervalPresentation(
        var value: Int = 1,
        var type: Duration = Duration.DAYS,
    ) : PillsSchemePresentation() {

        /**
         * The enum is stored by name, so valueOf in createFromParcel needs a Duration constant of
         * that name to exist when reading.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<PillsSchemeIntervalPresentation> {
            override fun createFromParcel(parcel: Parcel): PillsSchemeIntervalPresentation {
                return PillsSchemeIntervalPresentation(
                    value = parcel.readInt(),
                    type = Duration.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PillsSchemeIntervalPresentation?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class PillsSchemeDaysPresentation(
        var days: List<Int>,
    ) : PillsSchemePresentation() {

        /**
         * The count comes first so that createFromParcel knows how many day numbers follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(days.size)
            for (day in days) {
                dest.writeInt(day)
            }
        }

        companion object CREATOR : Parcelable.Creator<PillsSchemeDaysPresentation> {
            override fun createFromParcel(parcel: Parcel): PillsSchemeDaysPresentation {
                val size = parcel.readInt()
                val destination = ArrayList<Int>(size)
                var i = 0
                // Reads exactly the written count, so an empty list writes 0 and reads back empty.
                while (i != size) {
                    destination.add(parcel.readInt())
                    i++
                }
                return PillsSchemeDaysPresentation(destination)
            }

            override fun newArray(size: Int): Array<PillsSchemeDaysPresentation?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor()

    override fun describeContents() = 0

    /**
     * A base instance carries no data; the 1 is written only so that createFromParcel has a value
     * to read and discard.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PillsSchemePresentation> {
        override fun createFromParcel(parcel: Parcel): PillsSchemePresentation {
            parcel.readInt()
            return PillsSchemePresentation()
        }

        override fun newArray(size: Int): Array<PillsSchemePresentation?> {
            return arrayOfNulls(size)
        }
    }
}
