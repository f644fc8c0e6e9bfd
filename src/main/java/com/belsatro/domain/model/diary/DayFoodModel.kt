/*
 * Holds one food diary entry (meal kind, time, food, allergen, symptoms and their severity) and
 * writes it to and reads it from an Android Parcel. The nullable id and kind are written as an int
 * flag (0 absent, 1 present) followed by the value. Strings are written directly, and enums travel
 * by name. CREATOR must read fields in exactly the order writeToParcel writes them.
 */
package com.belsatro.domain.model.diary

import android.os.Parcel
import android.os.Parcelable

import com.belsatro.domain.model.common.NutritionKind
import com.belsatro.domain.model.common.SymptomsSeverity

data class DayFoodModel(
    val id: Int?,
    val kind: NutritionKind?,
    val time: String?,
    val food: String?,
    val allergen: String?,
    val symptoms: String?,
    val symptomTime: String?,
    val comment: String?,
    val severity: SymptomsSeverity
) : Parcelable {
    companion object {
        /**
         * Builds a blank entry for the given meal kind: the id and every text field are null, and
         * severity starts at SYMPTOMS_SEVERITY_NONE.
         */
        fun empty(kind: NutritionKind): DayFoodModel {
            return DayFoodModel(
                id = null,
                kind = kind,
                time = null,
                food = null,
                allergen = null,
                symptoms = null,
                symptomTime = null,
                comment = null,
                severity = SymptomsSeverity.SYMPTOMS_SEVERITY_NONE
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DayFoodModel> = object : Parcelable.Creator<DayFoodModel> {
            // Each first readInt consumes the presence flag, so for id=5 the parcel holds 1 then
            // 5; reordering any read shifts every later field.
            override fun createFromParcel(parcel: Parcel): DayFoodModel = DayFoodModel(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                kind = if (parcel.readInt() == 0) null else NutritionKind.valueOf(parcel.readString()!!),
                time = parcel.readString(),
                food = parcel.readString(),
                allergen = parcel.readString(),
                symptoms = parcel.readString(),
                symptomTime = parcel.readString(),
                comment = parcel.readString(),
                severity = SymptomsSeverity.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<DayFoodModel?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "SingleDiaryFoodNutritionModel(id=$id, kind=$kind, time=$time, food=$food, allergen=$allergen, " +
            "symptoms=$symptoms, symptomTime=$symptomTime, comment=$comment, severity=$severity)"

    override fun describeContents(): Int = 0

    /**
     * Severity is non-null and written by name last, so valueOf on the read side throws if the
     * name matches no SymptomsSeverity constant.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (kind == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(kind.name)
        }
        parcel.writeString(time)
        parcel.writeString(food)
        parcel.writeString(allergen)
        parcel.writeString(symptoms)
        parcel.writeString(symptomTime)
        parcel.writeString(comment)
        parcel.writeString(severity.name)
    }
}
