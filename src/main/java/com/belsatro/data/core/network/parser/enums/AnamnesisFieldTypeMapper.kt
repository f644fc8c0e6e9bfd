/*
 * Gson deserializer mapping a JSON string to the FieldType constant with that exact name, using
 * FIELD_TYPE_UNKNOWN for names valueOf rejects.
 */
package com.belsatro.data.core.network.parser.enums

import com.belsatro.domain.model.user.FieldType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class AnamnesisFieldTypeMapper : JsonDeserializer<FieldType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FieldType =
        try {
            // A null element is replaced by the unknown constant's string form before the lookup.
            FieldType.valueOf(json?.asString ?: FieldType.FIELD_TYPE_UNKNOWN.toString())
        } catch (_: IllegalArgumentException) {
            FieldType.FIELD_TYPE_UNKNOWN
        }
}
