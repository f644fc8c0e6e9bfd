/*
 * Carries a selectable container and its optional dosage list across Android parcels.
 * writeToParcel writes five strings, then a presence flag, then the dosages. CREATOR reads them
 * back in the same order, so the two methods must change together.
 */
package com.belsatro.domain.model.asit

import android.os.Parcel
import android.os.Parcelable

data class ContainerModel(
    override val id: String,
    override val title: String,
    override val description: String,
    override val image: String,
    val kind: String,
    val dosages: List<DosageModel>?
) : Parcelable, FullSelectableItem {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(kind)
        // A 0 flag marks a null list. A flag of 1 followed by a count of 0 keeps an empty list
        // distinct from null.
        if (dosages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dosages.size)
            // Each dosage writes its fields inline, so reading must call DosageModel's creator
            // once per counted item.
            dosages.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContainerModel> {
        override fun createFromParcel(parcel: Parcel): ContainerModel {
            // The !! throws if a slot held null, so every string field must be written non-null.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val image = parcel.readString()!!
            val kind = parcel.readString()!!
            var dosages: ArrayList<DosageModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                dosages = ArrayList(size)
                for (i in 0 until size) {
                    dosages.add(DosageModel.createFromParcel(parcel))
                }
            }
            return ContainerModel(id, title, description, image, kind, dosages)
        }

        override fun newArray(size: Int): Array<ContainerModel?> {
            return arrayOfNulls(size)
        }
    }
}
