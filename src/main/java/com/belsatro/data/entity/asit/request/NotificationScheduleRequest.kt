/*
 * Builds the server form of a notification schedule from the domain model, turning its "HH:mm"
 * time string into a full date.
 */
package com.belsatro.data.entity.asit.request

import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.data.entity.common.date.ServerDateMedium
import com.belsatro.domain.model.asit.NotificationScheduleModel
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

class NotificationScheduleRequest(
    private val period: NotificationPeriod,
    private val time: ServerDateMedium
) {

    companion object {

        /**
         * The time is placed on today's date in the device's default zone, so "08:30" becomes
         * today at 08:30 local time. A string without a colon, with non-numeric parts or with
         * out-of-range hours or minutes throws. Parts after the second colon are ignored.
         */
        fun fromModel(model: NotificationScheduleModel): NotificationScheduleRequest {
            val (hours, minutes) = model.time.split(":")
            val time = LocalDateTime.now().with(LocalTime.of(hours.toInt(), minutes.toInt()))
            val date = Date.from(time.atZone(ZoneId.systemDefault()).toInstant())

            return NotificationScheduleRequest(
                period = model.period,
                time = ServerDateMedium(date)
            )
        }

    }

}
