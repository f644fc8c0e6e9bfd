/*
 * Reads and writes second-precision timestamps whose zone offset is taken from the string itself
 * via the Z pattern letters.
 */
package com.belsatro.data.core.network.parser.date

import com.belsatro.data.entity.common.date.ServerDateMedium
import java.util.Date

class MediumDateMapper : AbstractDateMapper<ServerDateMedium>(MEDIUM_DATE_PATTERN) {

    companion object {
        const val MEDIUM_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    }

    override fun newInstance(date: Date): ServerDateMedium {
        return ServerDateMedium(date)
    }
}
