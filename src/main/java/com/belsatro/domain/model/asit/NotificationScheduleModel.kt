/*
 * Pairs a notification period with a time string. Parcels them as the period's enum name followed
 * by the time.
 */
package com.belsatro.domain.model.asit

import android.os.Parcel
import android.os.Parcelable
import com.belsatro.data.entity.asit.NotificationPeriod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class NotificationScheduleModel(
    val period: NotificationPeriod,
    val time: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period.name)
        parcel.writeString(time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationScheduleModel> {
        override fun createFromParcel(parcel: Parcel): NotificationScheduleModel {
            // valueOf throws if the stored name matches no NotificationPeriod constant, and !!
            // throws on a null string.
            return NotificationScheduleModel(NotificationPeriod.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationScheduleModel?> {
            return arrayOfNulls(size)
        }

        fun empty(): NotificationScheduleModel {
            val locale = Locale.getDefault()
            // The default time is the current moment, formatted as 24-hour HH:mm in the default
            // locale. For example, quarter past two in the afternoon gives 14:15.
            val time = SimpleDateFormat("HH:mm", locale).format(Date())
            return NotificationScheduleModel(NotificationPeriod.ASIT_THERAPY_NOTIFICATION_PERIOD_DAY, time)
        }
    }
}
