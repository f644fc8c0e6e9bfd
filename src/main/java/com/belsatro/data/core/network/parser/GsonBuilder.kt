/*
 * Supplies the JSON setup used by the network layer: gson builds a Gson that knows the custom
 * server date types and two enum types, and gsonFactoryConverter wraps such a Gson for Retrofit.
 * Each gson call returns a new instance.
 */
package com.belsatro.data.core.network.parser

import com.belsatro.data.core.network.parser.date.FullDateMapper
import com.belsatro.data.core.network.parser.date.MediumDateMapper
import com.belsatro.data.core.network.parser.date.ShortDateMapper
import com.belsatro.data.core.network.parser.enums.AnamnesisFieldTypeMapper
import com.belsatro.data.core.network.parser.enums.NotificationPeriodTypeMapper
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.data.entity.common.date.ServerDateFull
import com.belsatro.data.entity.common.date.ServerDateMedium
import com.belsatro.data.entity.common.date.ServerDateShort
import com.belsatro.domain.model.user.FieldType
import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

object GsonBuilder {

    /**
     * registerTypeAdapter binds each mapper to exactly that class, not to its subclasses; the date
     * mappers both read and write since they implement serializer and deserializer.
     */
    fun gson(): Gson = com.google.gson.GsonBuilder()
            .registerTypeAdapter(ServerDateFull::class.java, FullDateMapper())
            .registerTypeAdapter(ServerDateMedium::class.java, MediumDateMapper())
            .registerTypeAdapter(ServerDateShort::class.java, ShortDateMapper())
            .registerTypeAdapter(FieldType::class.java, AnamnesisFieldTypeMapper())
            .registerTypeAdapter(NotificationPeriod::class.java, NotificationPeriodTypeMapper())
            .create()

    fun gsonFactoryConverter(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
}
