/*
 * Request body that adds a therapy for a medication id, with year and day.
 */
package com.belsatro.data.entity.asit.request

class AddTherapyRequest(
    val medicationId: String,
    val year: Int,
    val day: Int
)
