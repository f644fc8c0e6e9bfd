/*
 * Gson deserializer that reads a JSON string as the NotificationPeriod constant with that exact,
 * case-sensitive name, turning valueOf's IllegalArgumentException into
 * ASIT_THERAPY_NOTIFICATION_PERIOD_UNKNOWN.
 */
package com.belsatro.data.core.network.parser.enums

import com.belsatro.data.entity.asit.NotificationPeriod
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class NotificationPeriodTypeMapper : JsonDeserializer<NotificationPeriod> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NotificationPeriod =
        try {
            // For example, a null element looks up the unknown constant's string form, and a
            // lowercase spelling of a valid name misses and is caught.
            NotificationPeriod.valueOf(
                json?.asString ?: NotificationPeriod.ASIT_THERAPY_NOTIFICATION_PERIOD_UNKNOWN.toString()
            )
        } catch (_: IllegalArgumentException) {
            NotificationPeriod.ASIT_THERAPY_NOTIFICATION_PERIOD_UNKNOWN
        }
}
