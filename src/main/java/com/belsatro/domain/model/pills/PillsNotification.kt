/*
 * Holds one pill notification; only time can change, and course defaults to null.
 */
package com.belsatro.domain.model.pills

data class PillsNotification(
    val id: String,
    var time: Long,
    val delayedTime: Long?,
    val finished: Boolean,
    val skipped: Boolean,
    val course: PillsCourse? = null,
)
