/*
 * Flattens a medication course into an Android Parcel and rebuilds it from one, so it can be
 * passed between components. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The nullable duration and date are each preceded by an int marker,
 * the times list by its size, and enums travel as their constant names. CREATOR sends Android's
 * unparcelling to the Parcel constructor.
 */
package com.belsatro.ui.home.main.medication.pills

import android.os.Parcel
import android.os.Parcelable

import com.belsatro.domain.model.pills.Feature

data class PillsCoursePresentation(
    var id: String,
    var title: String?,
    var dosage: PillsDosagePresentation,
    var duration: TakingPillsDurationPresentation?,
    var feature: Feature,
    var times: List<PillsTimePresentation>,
    var scheme: PillsSchemePresentation,
    var note: String?,
    var date: Long?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        PillsDosagePresentation.CREATOR.createFromParcel(parcel),
        parcel.readInt().let {
            // A marker of 0 means duration was null; any other value means the duration's fields
            // follow directly in the parcel.
            if(it == 0) null; else TakingPillsDurationPresentation.CREATOR.createFromParcel(parcel)
        },
        Feature.valueOf(parcel.readString()!!),
        parcel.readInt().let { size ->
            ArrayList<PillsTimePresentation>(size).apply {
                for (i in 0 until size) add(PillsTimePresentation.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(PillsCoursePresentation::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt().let {
            if(it == 0) null; else parcel.readLong()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        dosage.writeToParcel(parcel, flags)
        duration.let {
            // Writes 0 for null, or 1 followed by the duration, to match the marker check in the
            // constructor.
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(feature.name)
        // Size followed by each element, without per-element null markers
        parcel.writeInt(times.size)
        for (time in times) {
            time.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(scheme, flags)
        parcel.writeString(note)
        date.let {
            // Uses the same 0 or 1 marker scheme as duration, with the long written only when
            // present.
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PillsCoursePresentation> {
        override fun createFromParcel(parcel: Parcel): PillsCoursePresentation {
            return PillsCoursePresentation(parcel)
        }

        override fun newArray(size: Int): Array<PillsCoursePresentation?> {
            return arrayOfNulls(size)
        }
    }
}
