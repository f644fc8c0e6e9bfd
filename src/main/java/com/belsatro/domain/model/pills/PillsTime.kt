/*
 * Holds an hour and minute pair; both can be changed after creation.
 */
package com.belsatro.domain.model.pills

data class PillsTime(var hour: Int, var minute: Int)
