/*
 * Enumerates the time units a course duration value is counted in.
 */
package com.belsatro.domain.model.pills

enum class Duration {
    DAYS, WEEKS, MONTHS, YEARS
}
