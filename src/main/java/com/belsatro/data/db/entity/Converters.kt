/*
 * Room type converters storing a List<Int> column as JSON text with Gson.
 */
package com.belsatro.data.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromString(value: String?): List<Int> {
        // A null column reads back as an empty list, so a stored null does not survive a round
        // trip.
        if (value == null)
            return emptyList()
        val listType = object : TypeToken<List<Int>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<Int>?): String? {
        if (list == null)
            return null
        val gson = Gson()
        return gson.toJson(list)
    }
}
