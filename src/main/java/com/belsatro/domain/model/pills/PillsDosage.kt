/*
 * Pairs a numeric dose amount with its Dosage unit.
 */
package com.belsatro.domain.model.pills

data class PillsDosage(
    val value: Int,
    val type: Dosage
)
