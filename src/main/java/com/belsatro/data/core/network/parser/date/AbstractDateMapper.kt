/*
 * Shares date conversion for the server date wrappers: each subclass fixes a SimpleDateFormat
 * pattern and builds its own wrapper in newInstance, which deserialize calls after parsing.
 */
package com.belsatro.data.core.network.parser.date

import com.belsatro.data.entity.common.date.IServerDate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

abstract class AbstractDateMapper<T : IServerDate>(private val pattern: String) : JsonDeserializer<T>, JsonSerializer<T> {

    /**
     * Locale.US keeps the month and digit forms independent of the device locale.
     */
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? =
            JsonPrimitive(SimpleDateFormat(pattern, Locale.US).format(src.date))

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): T? {
        // Created per call because SimpleDateFormat is not thread-safe.
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        try {
            json?.let {
                simpleDateFormat.parse(json.asString)?.let { date -> return newInstance(date) }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Pattern $pattern, date string is $json")
        }
        // Null input, non-string JSON and unparseable text all end here as null rather than an
        // exception.
        return null
    }

    abstract fun newInstance(date: Date): T
}
