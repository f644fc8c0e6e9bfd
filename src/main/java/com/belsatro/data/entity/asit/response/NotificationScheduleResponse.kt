/*
 * Turns a server notification schedule into the domain model, reducing its full date to an "HH:mm"
 * time.
 */
package com.belsatro.data.entity.asit.response

import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.data.entity.common.date.ServerDateFull
import com.belsatro.domain.model.asit.NotificationScheduleModel
import com.belsatro.utils.extensions.formatDate

class NotificationScheduleResponse(
    private val period: NotificationPeriod,
    private val time: ServerDateFull
) {

    /**
     * Only hours and minutes survive, which is the string form that
     * NotificationScheduleRequest.fromModel parses back.
     */
    fun toModel(): NotificationScheduleModel {
        return NotificationScheduleModel(
            period = period,
            time = time.date.formatDate(true, "HH:mm")
        )
    }

}
