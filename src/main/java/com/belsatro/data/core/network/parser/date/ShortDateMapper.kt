/*
 * Handles date-only values in year-month-day form; parsing yields midnight in the default time
 * zone and writing drops the time.
 */
package com.belsatro.data.core.network.parser.date

import com.belsatro.data.entity.common.date.ServerDateShort
import java.util.Date

class ShortDateMapper : AbstractDateMapper<ServerDateShort>(SHORT_DATE_PATTERN) {

    companion object {
        const val SHORT_DATE_PATTERN = "yyyy-MM-dd"
    }

    override fun newInstance(date: Date): ServerDateShort {
        return ServerDateShort(date)
    }
}
