/*
 * Pairs a count with its Duration unit, for example 2 and WEEKS.
 */
package com.belsatro.domain.model.pills

data class PillsDuration(
    val value: Int,
    val type: Duration
)
