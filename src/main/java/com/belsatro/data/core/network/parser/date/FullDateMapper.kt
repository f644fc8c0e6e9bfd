/*
 * Reads and writes full timestamps with milliseconds; the trailing Z is matched as literal text,
 * so no zone offset is parsed from it.
 */
package com.belsatro.data.core.network.parser.date

import com.belsatro.data.entity.common.date.ServerDateFull
import java.util.Date

class FullDateMapper : AbstractDateMapper<ServerDateFull>(FULL_DATE_PATTERN) {

    companion object {
        const val FULL_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    override fun newInstance(date: Date): ServerDateFull {
        return ServerDateFull(date)
    }
}
