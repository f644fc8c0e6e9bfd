/*
 * Holds a therapy being edited, with the chosen container and dosage ids, the containers to pick
 * from and an optional notification schedule, and moves it through Android parcels. The parcel
 * holds six strings, then a container count with each container written inline, then a 0/1 flag
 * before the schedule. createFromParcel must read this exact sequence.
 */
package com.belsatro.domain.model.asit

import android.os.Parcel
import android.os.Parcelable

data class EditTherapyModel(
    val id: String,
    val image: String,
    val title: String,
    val description: String,
    val containerId: String,
    val dosageId: String,
    val containers: List<ContainerModel>,
    val notificationSchedule: NotificationScheduleModel?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(containerId)
        parcel.writeString(dosageId)
        // containers is non-null, so only a bare count is written, with no presence flag, unlike
        // ContainerModel's dosages.
        parcel.writeInt(containers.size)
        containers.forEach { it.writeToParcel(parcel, flags) }

        if (notificationSchedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notificationSchedule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditTherapyModel> {
        override fun createFromParcel(parcel: Parcel): EditTherapyModel {
            val id = parcel.readString()!!
            val image = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val containerId = parcel.readString()!!
            val dosageId = parcel.readString()!!

            // The count pre-sizes the list. For example, a count of 2 causes two ContainerModel
            // reads before the schedule flag is read.
            val containersSize = parcel.readInt()
            val containers = ArrayList<ContainerModel>(containersSize)
            for (i in 0 until containersSize) {
                containers += ContainerModel.createFromParcel(parcel)
            }
            // Any nonzero flag reads a schedule, and only 0 gives null.
            val notificationSchedule = if (parcel.readInt() == 0) null else NotificationScheduleModel.createFromParcel(parcel)

            return EditTherapyModel(id, image, title, description, containerId, dosageId, containers, notificationSchedule)
        }

        override fun newArray(size: Int): Array<EditTherapyModel?> {
            return arrayOfNulls(size)
        }
    }
}
