/*
 * Checks the app's Gson setup for the three server date types. Each type reads and writes its own
 * pattern. A date in any other format becomes null while the rest of the object still parses.
 */
package com.belsatro

import com.belsatro.data.core.network.parser.GsonBuilder
import com.belsatro.data.entity.common.date.ServerDateFull
import com.belsatro.data.entity.common.date.ServerDateMedium
import com.belsatro.data.entity.common.date.ServerDateShort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ServerDateParsingTest {
    private class Dates(val full: ServerDateFull?, val medium: ServerDateMedium?, val short: ServerDateShort?)

    private val gson = GsonBuilder.gson()

    @Test
    fun eachServerDateTypeReadsAndWritesItsOwnPattern() {
        val json = """{"full":"2024-03-05T10:20:30.400Z","medium":"2024-03-05T10:20:30+0300","short":"2024-03-05"}"""
        val dates = gson.fromJson(json, Dates::class.java)

        /**
         * 10:20:30 at +0300 is 07:20:30 UTC on 2024-03-05, which is 1709623230000 ms since the
         * epoch.
         */
        assertEquals(1709623230000L, dates.medium!!.date.time)
        val written = gson.toJsonTree(dates).asJsonObject
        /**
         * The full form keeps its milliseconds and the Z; the short form writes the date alone.
         */
        assertEquals("2024-03-05T10:20:30.400Z", written["full"].asString)
        assertEquals("2024-03-05", written["short"].asString)
    }

    @Test
    fun aDateInAnotherFormatReadsAsNullAndTheRestOfTheResponseStays() {
        // "05.03.2024" fits no pattern, so only full is lost.
        val dates = gson.fromJson("""{"full":"05.03.2024","short":"2024-03-05"}""", Dates::class.java)

        assertNull(dates.full)
        assertEquals("2024-03-05", gson.toJsonTree(dates).asJsonObject["short"].asString)
    }
}
