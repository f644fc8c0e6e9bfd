/*
 * Groups a day's food entries under one date, works out the highest symptom severity among them,
 * and parcels the whole day. The date is written as a Serializable, then the entry count, then
 * each DayFoodModel in list order through its own writeToParcel. The CREATOR reads them back in
 * the same sequence, using the count to size the list.
 */
package com.belsatro.domain.model.diary

import android.os.Parcel
import android.os.Parcelable

import com.belsatro.domain.model.common.SymptomsSeverity

import java.time.LocalDate

class DiaryFoodModel(
    val date: LocalDate,
    val entries: List<DayFoodModel>
) : Parcelable {
    /**
     * Starts from SYMPTOMS_SEVERITY_UNDEFINED and keeps whichever severity has a strictly greater
     * severityLevel, so an empty list yields UNDEFINED and a tie keeps the earlier entry.
     */
    val maximalSeverity: SymptomsSeverity
        get() = entries.fold(SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED) { severity, entry ->
            return@fold if (entry.severity.severityLevel > severity.severityLevel) {
                entry.severity
            } else {
                severity
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeInt(entries.size)
        entries.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiaryFoodModel> =
            object : Parcelable.Creator<DiaryFoodModel> {
                override fun createFromParcel(parcel: Parcel): DiaryFoodModel {
                    val date = parcel.readSerializable() as LocalDate
                    return DiaryFoodModel(
                        date = date,
                        entries = List(parcel.readInt()) {
                            DayFoodModel.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<DiaryFoodModel?> = arrayOfNulls(size)
            }
    }
}
