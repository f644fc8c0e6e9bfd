/*
 * Repeat periods for therapy notifications, each carrying a display title.
 */
package com.belsatro.data.entity.asit

enum class NotificationPeriod(val title: String) {

    ASIT_THERAPY_NOTIFICATION_PERIOD_DAY("Ежедневно"),
    ASIT_THERAPY_NOTIFICATION_PERIOD_UNKNOWN("Неизвестный");

    companion object {

        /**
         * Every constant except UNKNOWN, for offering choices. It is recomputed on each access.
         */
        val values: List<NotificationPeriod>
            get() = values().filterNot { it == ASIT_THERAPY_NOTIFICATION_PERIOD_UNKNOWN }

    }

}
